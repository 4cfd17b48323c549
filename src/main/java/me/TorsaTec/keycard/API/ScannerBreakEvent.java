/*
 * Cancellable event for a player breaking a paired scanner frame. Listeners may veto the break or
 * replace the item dropped in the scanner's place.
 */
package me.TorsaTec.keycard.API;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class ScannerBreakEvent extends Event implements Cancellable{

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private ItemStack scannerItem;
	private final Location location;
	/**
	 * Set only by setScannerItem. The plug-in can then tell a listener's replacement drop from the
	 * default, even when the same stack is passed back.
	 */
	private boolean customScannerItem = false;
	private boolean cancelled = false;

	public ScannerBreakEvent(Player player, ItemStack scannerItem, Location location){
		this.player = player;
		this.scannerItem = scannerItem;
		this.location = location;
	}

	public Player getPlayer(){ return player; }
	public ItemStack getScannerItem(){ return scannerItem; }
	public Location getLocation(){ return location; }
	public boolean usingCustomScannerItem(){ return customScannerItem; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
	public HandlerList getHandlers(){ return handlers; }
	public static HandlerList getHandlerList(){ return handlers; }

	/**
	 * Besides swapping the drop, this flips customScannerItem. In the tests, a five-paper stack
	 * set here drops as five items.
	 */
	public void setScannerItem(ItemStack scannerItem){
		this.scannerItem = scannerItem;
		customScannerItem = true;
	}
}
