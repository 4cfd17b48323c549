// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World{
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name){ this.name = name; }

	public String getName(){ return name; }
	public UUID getUID(){ return UUID.nameUUIDFromBytes(name.getBytes()); }
	public List<Entity> getEntities(){ return entities; }
	/**
	 * No random offset, unlike Bukkit's dropItemNaturally.
	 */
	public Item dropItemNaturally(Location loc, ItemStack item){ return dropItem(loc, item); }

	public Block getBlockAt(Location loc){
		String key = loc.getBlockX()+","+loc.getBlockY()+","+loc.getBlockZ();
		blocks.putIfAbsent(key, new Block(loc));
		return blocks.get(key);
	}

	// Only item frames are spawned.
	public Entity spawnEntity(Location loc, EntityType type){
		entities.add(new ItemFrame(loc));
		return entities.get(entities.size()-1);
	}

	public Item dropItem(Location loc, ItemStack item){
		entities.add(new Item(loc, item.clone()));
		return (Item)entities.get(entities.size()-1);
	}
}
