// Minecraft server stand-in (the host): one world, one player, the plug-ins of every plugin.yml on the class
// path, and the player's chat lines read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.map.MapView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server{
	public final File folder;
	public final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final List<World> worlds = new ArrayList<World>();
	public final List<MapView> maps = new ArrayList<MapView>();
	public final Player player;

	public Server(File folder) throws Exception{
		this.folder = folder;
		Bukkit.server = this;
		worlds.add(new World("world"));
		player = new Player("Steve", new Location(worlds.get(0), 0, 64, 0));
		pluginManager.loadPlugins();
	}

	/** A line the player types: a command when it starts with '/'. */
	public void chat(String line){
		if(!line.startsWith("/")){
			System.out.println("<"+player.getName()+"> "+line);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
		pluginManager.callEvent(event);
		if(event.isCancelled()){
			return;
		}
		String[] words = event.getMessage().substring(1).split(" ");
		for(JavaPlugin plugin : pluginManager.plugins.values()){
			Map<?, ?> commands = (Map<?, ?>)plugin.description.get("commands");
			for(Map.Entry<?, ?> command : commands == null ? new ArrayList<Map.Entry<?, ?>>() : commands.entrySet()){
				List<?> aliases = command.getValue() == null ? null : (List<?>)((Map<?, ?>)command.getValue()).get("aliases");
				if(words[0].equalsIgnoreCase((String)command.getKey()) || aliases != null && aliases.contains(words[0].toLowerCase())){
					plugin.onCommand(player, new Command((String)command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
					return;
				}
			}
		}
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			server.chat(line);
		}
		server.pluginManager.disablePlugins();
	}
}
