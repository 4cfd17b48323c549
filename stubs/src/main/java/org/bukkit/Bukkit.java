// Bukkit API stand-in: static access to the running stand-in server.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.map.MapView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit{
	public static Server server;

	public static PluginManager getPluginManager(){ return server.pluginManager; }
	public static BukkitScheduler getScheduler(){ return server.scheduler; }
	public static List<World> getWorlds(){ return server.worlds; }
	public static CommandSender getConsoleSender(){ return System.out::println; }
	public static ItemFactory getItemFactory(){ return new ItemFactory(); }

	public static World getWorld(String name){
		for(World world : server.worlds){
			if(world.getName().equals(name)){
				return world;
			}
		}
		return null;
	}

	public static MapView createMap(World world){
		MapView view = new MapView((short)server.maps.size());
		server.maps.add(view);
		return view;
	}

	// The stand-in keeps no world data on disk: a map id that an earlier run made is made again.
	public static MapView getMap(short id){
		while(server.maps.size() <= id){
			createMap(null);
		}
		return server.maps.get(id);
	}
}
