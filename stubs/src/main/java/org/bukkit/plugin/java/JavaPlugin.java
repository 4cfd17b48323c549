// Bukkit API stand-in: a plug-in's name, data folder (plugins/<name>/) and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin{
	/** Its plugin.yml, known before the plug-in's own fields are made. */
	public final Map<String, Object> description = Bukkit.getPluginManager().loading;
	private final File dataFolder = new File(Bukkit.server.folder, "plugins/"+getName());
	private YamlConfiguration config;

	public String getName(){ return (String)description.get("name"); }
	public File getDataFolder(){ return dataFolder; }
	public Logger getLogger(){ return Logger.getLogger(getName()); }
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){ return false; }

	/** A file that ships beside the plug-in's plugin.yml. */
	public InputStream getResource(String name) throws IOException{ return new URL((URL)description.get("url"), name).openStream(); }

	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		try(InputStream in = getResource("config.yml")){
			if(!file.exists()){
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	/** The data folder's config.yml over the one that ships. */
	public ConfigurationSection getConfig(){
		if(config == null){
			config = new YamlConfiguration();
			File file = new File(dataFolder, "config.yml");
			try{
				config.load(getResource("config.yml"));
				if(file.exists()){
					config.load(new FileInputStream(file));
				}
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
