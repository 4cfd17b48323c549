// Bukkit API stand-in: the stand-in server has no ticks, so a delayed task runs at once.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler{
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		task.run();
		return 0;
	}
}
