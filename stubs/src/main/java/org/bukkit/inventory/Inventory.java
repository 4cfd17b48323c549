// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class Inventory{
	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title){ contents = new ItemStack[size]; this.title = title; }

	public String getTitle(){ return title; }
	public ItemStack[] getContents(){ return contents.clone(); }
	public ItemStack getItem(int slot){ return contents[slot]; }
	public void setItem(int slot, ItemStack item){ contents[slot] = item; }

	/**
	 * Unlike Bukkit, stack size is ignored: the whole amount joins the last similar stack, or else
	 * the first empty slot.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack item){
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		int empty = -1;
		for(int i=contents.length-1;i>=0;i--){
			if(contents[i] != null && contents[i].isSimilar(item)){
				contents[i].setAmount(contents[i].getAmount() + item.getAmount());
				return left;
			}
			empty = contents[i] == null || contents[i].getType() == Material.AIR || contents[i].getAmount() < 1 ? i : empty;
		}
		if(empty >= 0){
			contents[empty] = item.clone();
		}
		else{
			left.put(0, item);
		}
		return left;
	}
}
