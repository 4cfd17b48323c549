// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class ItemFrame extends Entity{
	private ItemStack item = new ItemStack(Material.AIR);
	private Rotation rotation = Rotation.NONE;

	public ItemFrame(Location location){ super(location); }

	public ItemStack getItem(){ return item; }
	public void setItem(ItemStack item){ this.item = item; }
	public Rotation getRotation(){ return rotation; }
	public void setRotation(Rotation rotation){ this.rotation = rotation; }
}
