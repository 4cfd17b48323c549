// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory{
	/**
	 * The material is ignored here, while Bukkit gives null for air.
	 */
	public ItemMeta getItemMeta(Material material){ return new ItemMeta(); }
}
