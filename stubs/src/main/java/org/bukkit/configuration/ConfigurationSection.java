// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class ConfigurationSection{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Object get(String path){
		String[] keys = path.split("\\.", 2);
		Object value = values.get(keys[0]);
		return keys.length == 1 ? value : value instanceof ConfigurationSection ? ((ConfigurationSection)value).get(keys[1]) : null;
	}

	public void set(String path, Object value){
		String[] keys = path.split("\\.", 2);
		if(keys.length == 2){
			values.putIfAbsent(keys[0], new ConfigurationSection());
			getConfigurationSection(keys[0]).set(keys[1], value);
		}
		else if(value == null){
			values.remove(path);
		}
		else{
			values.put(path, value);
		}
	}

	public boolean contains(String path){ return get(path) != null; }
	public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }
	public String getString(String path){ return contains(path) ? get(path).toString() : null; }
	/**
	 * A missing path throws here, where Bukkit returns 0.
	 */
	public int getInt(String path){ return ((Number)get(path)).intValue(); }
	/**
	 * A value that is not an item throws ClassCastException here, while Bukkit returns null.
	 */
	public ItemStack getItemStack(String path){ return (ItemStack)get(path); }
	public ConfigurationSection getConfigurationSection(String path){ return (ConfigurationSection)get(path); }
	// Only shallow keys are asked for.
	public Set<String> getKeys(boolean deep){ return new LinkedHashSet<String>(values.keySet()); }

	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		for(Object o : contains(path) ? (List<?>)get(path) : list){
			list.add(String.valueOf(o));
		}
		return list;
	}
}
