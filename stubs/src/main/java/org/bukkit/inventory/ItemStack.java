// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type){ this(type, 1, (short)0); }

	public ItemStack(Material type, int amount, short durability){
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType(){ return type; }
	public int getAmount(){ return amount; }
	public void setAmount(int amount){ this.amount = amount; }
	public short getDurability(){ return durability; }
	public boolean hasItemMeta(){ return meta != null; }
	public ItemMeta getItemMeta(){ return meta == null ? new ItemMeta() : meta.clone(); }
	public void setItemMeta(ItemMeta meta){ this.meta = meta == null ? null : meta.clone(); }

	/** The same item but for the amount. */
	public boolean isSimilar(ItemStack other){
		ItemMeta a = getItemMeta(), b = other == null ? null : other.getItemMeta();
		return b != null && type == other.type && durability == other.durability && Objects.equals(a.getDisplayName(), b.getDisplayName()) && Objects.equals(a.getLore(), b.getLore());
	}

	public ItemStack clone(){
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}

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
		ItemStack item = new ItemStack(Material.valueOf((String)map.get("type")), (Integer)map.get("amount"), ((Integer)map.get("damage")).shortValue());
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName((String)map.get("name"));
		meta.setLore((List<String>)map.get("lore"));
		item.setItemMeta(meta);
		return item;
	}
}
