/*
 * Cancellable event for a player pairing a placed scanner with a key card. A listener can call off
 * the pairing or change the texture source. That source is a URL string that ImageRenderer reads
 * for the map image shown in the scanner's frame.
 */
package me.TorsaTec.keycard.API;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class ScannerPairEvent extends Event implements Cancellable{

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final ItemStack scannerItem;
	private final Location location;
	/**
	 * Not final, so listeners can swap it. The tests expect a source set here, such as
	 * file:other.png, to get its own map id in the plug-in's per-world map table.
	 */
	private String textureSource;
	private boolean cancelled = false;

	public ScannerPairEvent(Player player, ItemStack scannerItem, Location location, String textureSource){
		this.player = player;
		this.scannerItem = scannerItem;
		this.location = location;
		this.textureSource = textureSource;
	}

	public Player getPlayer(){ return player; }
	public ItemStack getScannerItem(){ return scannerItem; }
	public Location getLocation(){ return location; }
	public String getTextureSource(){ return textureSource; }
	public void setTextureSource(String textureSource){ this.textureSource = textureSource; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
	public HandlerList getHandlers(){ return handlers; }
	public static HandlerList getHandlerList(){ return handlers; }
}
