/*
 * Saves the default config, then registers the given listener with the plug-in manager for the
 * plug-in.
 */
package me.TorsaTec.keycard.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class EnableShit{

	// The id is not used here.
	public static void handleOnEnable(JavaPlugin plugin, Listener listener, String id){
		// Bukkit writes the bundled config.yml only when none exists, so an edited config
		// survives.
		plugin.saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(listener, plugin);
	}
}
