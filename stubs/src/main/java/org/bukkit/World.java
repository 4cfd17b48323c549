// Bukkit API stand-in: a world of blocks and entities, kept in memory.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.inventory.ItemStack;

public class World{
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name){ this.name = name; }

	public String getName(){ return name; }
	public UUID getUID(){ return UUID.nameUUIDFromBytes(name.getBytes()); }
	public List<Entity> getEntities(){ return entities; }

	public Block getBlockAt(Location loc){
		String key = loc.getBlockX()+","+loc.getBlockY()+","+loc.getBlockZ();
		if(!blocks.containsKey(key)){
			blocks.put(key, new Block(new Location(this, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ())));
		}
		return blocks.get(key);
	}

	// Item frames are the one type that the stand-in spawns.
	public Entity spawnEntity(Location loc, EntityType type){
		Entity entity = new ItemFrame(loc);
		entities.add(entity);
		return entity;
	}

	public Item dropItem(Location loc, ItemStack item){
		Item entity = new Item(loc, item.clone());
		entities.add(entity);
		return entity;
	}

	public Item dropItemNaturally(Location loc, ItemStack item){ return dropItem(loc, item); }
}
