/*
 * YAML configuration bound to one file in the plug-in's data folder. It is loaded in the
 * constructor when the file exists and written back by save(), and I/O failures are rethrown as
 * UncheckedIOException.
 */
package me.TorsaTec.keycard.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginFile extends YamlConfiguration{

	private final File file;

	public PluginFile(JavaPlugin plugin, String name){
		file = new File(plugin.getDataFolder(), name);
		try{
			// A missing file leaves this configuration empty instead of failing; the first save()
			// creates the file.
			if(file.exists()){
				load(new FileInputStream(file));
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public void save(){
		try{
			save(file);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
