// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor{
	GOLD, GRAY, RESET;

	public String toString(){ return "\u00a7"+"67r".charAt(ordinal()); }
}
