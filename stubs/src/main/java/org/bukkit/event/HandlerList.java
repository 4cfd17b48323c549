// Bukkit API stand-in: events are handed to their handlers by the PluginManager.
package org.bukkit.event;

public class HandlerList{
}
