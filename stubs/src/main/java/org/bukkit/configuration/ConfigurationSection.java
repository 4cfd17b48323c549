// Bukkit API stand-in: values under dotted paths, kept in memory.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSection{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Object get(String path){
		int dot = path.indexOf('.');
		if(dot < 0){
			return values.get(path);
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot+1));
	}

	/** A null value removes the path. */
	public void set(String path, Object value){
		int dot = path.indexOf('.');
		if(dot < 0){
			if(value == null){
				values.remove(path);
			}
			else{
				values.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		if(getConfigurationSection(key) == null){
			values.put(key, new ConfigurationSection());
		}
		getConfigurationSection(key).set(path.substring(dot+1), value);
	}

	public boolean contains(String path){ return get(path) != null; }
	public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }

	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}

	/** A new list on each call. */
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if(value instanceof List){
			for(Object o : (List<?>)value){
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	public ItemStack getItemStack(String path){
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack)value : null;
	}

	public ConfigurationSection getConfigurationSection(String path){
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection)value : null;
	}

	/** The keys of this section alone; the plug-ins ask for no deeper keys. */
	public Set<String> getKeys(boolean deep){ return new LinkedHashSet<String>(values.keySet()); }
}
