// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection{

	public void load(InputStream in) throws IOException{
		try(InputStream stream = in){
			read("", new Yaml().load(stream));
		}
	}

	public void save(File file) throws IOException{
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)){
			new Yaml().dump(write(this), out);
		}
	}

	@SuppressWarnings("unchecked")
	private void read(String path, Map<String, Object> yaml){
		for(String key : yaml.keySet()){
			Object value = yaml.get(key);
			// Every map with a '==' key becomes an ItemStack here, whereas Bukkit deserializes any
			// registered serializable type.
			if(value instanceof Map && !((Map<?, ?>)value).containsKey("==")){
				read(path+key+".", (Map<String, Object>)value);
			}
			else{
				set(path+key, value instanceof Map ? ItemStack.deserialize((Map<String, Object>)value) : value);
			}
		}
	}

	private static Object write(Object value){
		if(value instanceof ItemStack){
			return ((ItemStack)value).serialize();
		}
		if(!(value instanceof ConfigurationSection)){
			return value;
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for(String key : ((ConfigurationSection)value).getKeys(false)){
			map.put(key, write(((ConfigurationSection)value).get(key)));
		}
		return map;
	}
}
