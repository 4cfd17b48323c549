// Bukkit API stand-in.
package org.bukkit.map;

import java.util.*;
import org.bukkit.entity.Player;

public class MapView{
	private final short id;
	// The default renderer: there is no terrain to draw.
	private final List<MapRenderer> renderers = new ArrayList<MapRenderer>(Arrays.asList(new MapRenderer(){
		public void render(MapView map, MapCanvas canvas, Player player){}
	}));

	public MapView(short id){ this.id = id; }

	public short getId(){ return id; }
	public List<MapRenderer> getRenderers(){ return new ArrayList<MapRenderer>(renderers); }
	public void addRenderer(MapRenderer renderer){ renderers.add(renderer); }
	public boolean removeRenderer(MapRenderer renderer){ return renderers.remove(renderer); }

	public MapCanvas render(Player player){
		MapCanvas canvas = new MapCanvas();
		for(MapRenderer renderer : renderers){
			renderer.render(this, canvas, player);
		}
		return canvas;
	}
}
