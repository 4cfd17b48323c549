// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block{
	private final Location location;
	private Material type = Material.AIR;

	public Block(Location location){ this.location = location; }

	public Location getLocation(){ return location; }
	public Material getType(){ return type; }
	public void setType(Material type){ this.type = type; }
}
