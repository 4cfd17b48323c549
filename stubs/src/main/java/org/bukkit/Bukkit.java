// Minecraft server stand-in (the host) behind Bukkit's static calls; main reads the player's chat from stdin.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.map.MapView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit{
	public static File folder;
	public static PluginManager pluginManager;
	public static List<World> worlds;
	public static List<MapView> maps;
	public static Player player;

	public static PluginManager getPluginManager(){ return pluginManager; }
	public static BukkitScheduler getScheduler(){ return new BukkitScheduler(); }
	public static List<World> getWorlds(){ return worlds; }
	/**
	 * Only the first world is checked, unlike Bukkit, which finds any loaded world by name.
	 */
	public static World getWorld(String name){ return worlds.get(0).getName().equals(name) ? worlds.get(0) : null; }
	public static CommandSender getConsoleSender(){ return System.out::println; }
	public static ItemFactory getItemFactory(){ return new ItemFactory(); }

	public static MapView createMap(World world){
		maps.add(new MapView((short)maps.size()));
		return maps.get(maps.size()-1);
	}

	// No world data is saved: a map id that an earlier run made is made again.
	public static MapView getMap(short id){
		// Unknown ids are created here, whereas Bukkit returns null for a map id that doesn't
		// exist.
		while(maps.size() <= id){
			createMap(null);
		}
		return maps.get(id);
	}

	public static void start(File serverFolder) throws Exception{
		folder = serverFolder;
		pluginManager = new PluginManager();
		worlds = Arrays.asList(new World("world"));
		maps = new ArrayList<MapView>();
		player = new Player(new Location(worlds.get(0), 0, 64, 0));
		pluginManager.loadPlugins();
	}

	public static void chat(String line){
		if(!line.startsWith("/")){
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
		pluginManager.callEvent(event);
		if(event.isCancelled()){
			return;
		}
		String[] words = line.substring(1).split(" ");
		for(JavaPlugin plugin : pluginManager.plugins.values()){
			Map<?, ?> commands = (Map<?, ?>)plugin.description.getOrDefault("commands", new HashMap<Object, Object>());
			for(Object name : commands.keySet()){
				Object aliases = ((Map<?, ?>)commands.get(name)).get("aliases");
				if(words[0].equalsIgnoreCase((String)name) || aliases != null && ((List<?>)aliases).contains(words[0].toLowerCase())){
					plugin.onCommand(player, new Command((String)name), words[0], Arrays.copyOfRange(words, 1, words.length));
				}
			}
		}
	}

	public static void main(String[] args) throws Exception{
		start(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			chat(line);
		}
		pluginManager.disablePlugins();
	}
}
