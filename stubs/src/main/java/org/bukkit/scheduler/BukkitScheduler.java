// Bukkit API stand-in: there are no ticks, so a task runs at once.
package org.bukkit.scheduler;

public class BukkitScheduler{
	public int scheduleSyncDelayedTask(Object plugin, Runnable task, long delay){ task.run(); return 0; }
}
