// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Rotation;
import org.bukkit.inventory.ItemStack;

public class ItemFrame extends Entity{
	private ItemStack item;
	private Rotation rotation = Rotation.NONE;

	public ItemFrame(Location location){ super(location); }

	public ItemStack getItem(){ return item == null ? new ItemStack(Material.AIR) : item; }
	public void setItem(ItemStack item){ this.item = item; }
	public Rotation getRotation(){ return rotation; }
	public void setRotation(Rotation rotation){ this.rotation = rotation; }
}
