package me.TorsaTec.keycard.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class StringUtils{

	public static String makeColors(String s){
		// Only color and format codes convert: "&a" becomes "§a", while "&z" stays as it is.
		return s.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}

	// "world,x,y,z": no '.', as it stands inside configuration paths. Only (loc, false, false, null) is called.
	public static String toLocString(Location loc, boolean b1, boolean b2, String s){
		return loc.getWorld().getName()+","+loc.getBlockX()+","+loc.getBlockY()+","+loc.getBlockZ();
	}

	/**
	 * Reads the toLocString form; an unknown world name gives a Location whose world is null.
	 */
	public static Location fromLocString(String locString, boolean b){
		String[] parts = locString.split(",");
		return new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
	}

	// A '\u00a7' before each character hides the text in game.
	public static String encodeString(String s){
		return s.replaceAll("(.)", "\u00a7$1");
	}

	/**
	 * False for an empty string, since at least one '§' pair is required.
	 */
	public static boolean hasHiddenString(String s){
		return s.matches("(\u00a7.)+");
	}

	public static String extractHiddenString(String s){
		return s.replaceAll("\u00a7(.)", "$1");
	}
}
