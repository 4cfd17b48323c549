package me.TorsaTec.keycard.API;

import me.TorsaTec.keycard.KeyCard;

import org.bukkit.inventory.ItemStack;

public class APIUtils{

	public static KeyCard MainPlugin;

	/** Another plug-in's item that places a scanner too. */
	public static void registerScannerItem(ItemStack item){
		MainPlugin.potentialScanners.add(item);
	}
}
