/*
 * Lets other plug-ins add items that KeyCard then treats as scanners when they are placed.
 */
package me.TorsaTec.keycard.API;

import me.TorsaTec.keycard.KeyCard;

import org.bukkit.inventory.ItemStack;

public class APIUtils{

	/**
	 * Must be assigned before registerScannerItem runs, because that method dereferences it.
	 */
	public static KeyCard MainPlugin;

	public static void registerScannerItem(ItemStack item){
		MainPlugin.potentialScanners.add(item);
	}
}
