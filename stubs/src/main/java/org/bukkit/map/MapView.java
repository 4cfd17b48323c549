// Bukkit API stand-in: a map id and the renderers that draw it.
package org.bukkit.map;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class MapView{
	private final short id;
	private final List<MapRenderer> renderers = new ArrayList<MapRenderer>();

	public MapView(short id){
		this.id = id;
		// The world's own picture; the stand-in has no terrain to draw.
		renderers.add(new MapRenderer(){
			public void render(MapView map, MapCanvas canvas, Player player){}
		});
	}

	public short getId(){ return id; }
	public List<MapRenderer> getRenderers(){ return new ArrayList<MapRenderer>(renderers); }
	public void addRenderer(MapRenderer renderer){ renderers.add(renderer); }
	public boolean removeRenderer(MapRenderer renderer){ return renderers.remove(renderer); }

	/** What the player sees on this map: every renderer drawn on a fresh canvas. */
	public MapCanvas render(Player player){
		MapCanvas canvas = new MapCanvas();
		for(MapRenderer renderer : renderers){
			renderer.render(this, canvas, player);
		}
		return canvas;
	}
}
