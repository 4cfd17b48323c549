// Bukkit API stand-in: a configuration read from and written to YAML, item stacks included.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection{

	/** Reads the YAML over what this configuration already holds. */
	public void load(InputStream in) throws IOException{
		try(InputStream stream = in){
			read(this, new Yaml().load(stream));
		}
	}

	public void save(File file) throws IOException{
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)){
			new Yaml().dump(write(this), out);
		}
	}

	@SuppressWarnings("unchecked")
	private static void read(ConfigurationSection section, Object yaml){
		if(!(yaml instanceof Map)){
			return;
		}
		for(Map.Entry<?, ?> entry : ((Map<?, ?>)yaml).entrySet()){
			String key = String.valueOf(entry.getKey());
			Object value = entry.getValue();
			if(value instanceof Map && ((Map<?, ?>)value).containsKey("==")){
				section.set(key, ItemStack.deserialize((Map<String, Object>)value));
			}
			else if(value instanceof Map){
				if(section.getConfigurationSection(key) == null){
					section.set(key, new ConfigurationSection());
				}
				read(section.getConfigurationSection(key), value);
			}
			else{
				section.set(key, value);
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
