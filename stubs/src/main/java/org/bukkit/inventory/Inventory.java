// Bukkit API stand-in: numbered slots of item stacks.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory{
	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title){
		contents = new ItemStack[size];
		this.title = title;
	}

	public String getTitle(){ return title; }
	public ItemStack[] getContents(){ return contents.clone(); }
	public ItemStack getItem(int slot){ return contents[slot]; }
	public void setItem(int slot, ItemStack item){ contents[slot] = item; }

	/** Fills similar stacks up to 64 first, then empty slots. */
	public void addItem(ItemStack... items){
		for(ItemStack item : items){
			int left = item.getAmount();
			for(int i=0;i<contents.length && left > 0;i++){
				if(contents[i] != null && contents[i].isSimilar(item) && contents[i].getAmount() > 0){
					int added = Math.min(left, 64 - contents[i].getAmount());
					contents[i].setAmount(contents[i].getAmount() + added);
					left -= added;
				}
			}
			for(int i=0;i<contents.length && left > 0;i++){
				if(contents[i] == null || contents[i].getType() == Material.AIR || contents[i].getAmount() < 1){
					contents[i] = item.clone();
					contents[i].setAmount(left);
					left = 0;
				}
			}
		}
	}
}
