// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type){ this(type, 1, (short)0); }
	public ItemStack(Material type, int amount, short durability){ this.type = type; this.amount = amount; this.durability = durability; }

	public Material getType(){ return type; }
	public int getAmount(){ return amount; }
	public void setAmount(int amount){ this.amount = amount; }
	public short getDurability(){ return durability; }
	public boolean hasItemMeta(){ return meta != null; }
	/**
	 * This gives a meta even for air, where Bukkit gives null.
	 */
	public ItemMeta getItemMeta(){ return copy(meta == null ? new ItemMeta() : meta); }
	public void setItemMeta(ItemMeta meta){ this.meta = meta == null ? null : copy(meta); }
	public ItemStack clone(){ return deserialize(serialize()); }

	private static ItemMeta copy(ItemMeta from){
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(from.getDisplayName());
		meta.setLore(from.getLore());
		return meta;
	}

	public boolean isSimilar(ItemStack other){
		if(other == null){
			return false;
		}
		Map<String, Object> mine = serialize(), theirs = other.serialize();
		mine.remove("amount");
		theirs.remove("amount");
		return mine.equals(theirs);
	}

	/**
	 * Unlike Bukkit, which leaves out an amount of one and nests name and lore in a meta entry,
	 * this writes every key at top level.
	 */
	public Map<String, Object> serialize(){
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("==", "ItemStack");
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("damage", durability);
		map.put("name", getItemMeta().getDisplayName());
		map.put("lore", getItemMeta().getLore());
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map){
		ItemStack item = new ItemStack(Material.valueOf((String)map.get("type")), (Integer)map.get("amount"), ((Number)map.get("damage")).shortValue());
		if(map.get("name") != null || map.get("lore") != null){
			item.meta = new ItemMeta();
			item.meta.setDisplayName((String)map.get("name"));
			item.meta.setLore((List<String>)map.get("lore"));
		}
		return item;
	}
}
