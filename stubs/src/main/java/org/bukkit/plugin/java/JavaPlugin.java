// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin{
	public final Map<String, Object> description = Bukkit.getPluginManager().loading;
	private final File dataFolder = new File(Bukkit.folder, "plugins/"+getName()), configFile = new File(dataFolder, "config.yml");
	private YamlConfiguration config;

	public String getName(){ return (String)description.get("name"); }
	public File getDataFolder(){ return dataFolder; }
	public Logger getLogger(){ return Logger.getLogger(getName()); }
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){ return false; }

	/**
	 * Unlike Bukkit, which gives null for a missing resource, this throws an IOException.
	 */
	public InputStream getResource(String name) throws IOException{ return new URL((URL)description.get("url"), name).openStream(); }

	public void saveDefaultConfig(){
		if(configFile.exists()){
			return;
		}
		try(InputStream in = getResource("config.yml")){
			dataFolder.mkdirs();
			Files.copy(in, configFile.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public YamlConfiguration getConfig(){
		try{
			if(config == null){
				config = new YamlConfiguration();
				// The bundled file loads as values here, not as defaults as in Bukkit.
				config.load(getResource("config.yml"));
				if(configFile.exists()){
					config.load(new FileInputStream(configFile));
				}
			}
			return config;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
