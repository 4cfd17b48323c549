// RecipesRedone plug-in stand-in.
package me.TorsaTec.recipesredone.Utils;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreator{

	public static ItemStack createItemFromConfiguration(ConfigurationSection section){
		ItemStack item = new ItemStack(Material.valueOf(section.getString("material")));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(section.getString("name").replace('&', '\u00a7'));
		item.setItemMeta(meta);
		return item;
	}
}
