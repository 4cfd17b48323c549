// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

public class ItemMeta{
	private String name;
	private List<String> lore;

	public String getDisplayName(){ return name; }
	public void setDisplayName(String name){ this.name = name; }
	public boolean hasDisplayName(){ return name != null; }
	public boolean hasLore(){ return lore != null; }
	public List<String> getLore(){ return lore == null ? null : new ArrayList<String>(lore); }
	public void setLore(List<String> lore){ this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore); }
}
