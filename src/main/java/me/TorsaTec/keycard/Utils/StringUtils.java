package me.TorsaTec.keycard.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class StringUtils{

	/** '&' colour codes to the server's '§' codes. */
	public static String makeColors(String s){
		return s.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}

	/**
	 * A block location as "world,x,y,z". It holds no '.', so it can stand inside a configuration
	 * path. Only the form (loc, false, false, null) is used.
	 */
	public static String toLocString(Location loc, boolean b1, boolean b2, String s){
		return loc.getWorld().getName()+","+loc.getBlockX()+","+loc.getBlockY()+","+loc.getBlockZ();
	}

	public static Location fromLocString(String locString, boolean b){
		String[] parts = locString.split(",");
		return new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
	}

	/** A '§' before each character: the text is there but not shown in game. */
	public static String encodeString(String s){
		return s.replaceAll("(.)", "\u00a7$1");
	}

	public static boolean hasHiddenString(String s){
		return s.matches("(\u00a7.)+");
	}

	public static String extractHiddenString(String s){
		return s.replaceAll("\u00a7(.)", "$1");
	}
}
