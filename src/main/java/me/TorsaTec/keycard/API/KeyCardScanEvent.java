/*
 * Carries the player and the item frame of a key-card scan. The tests expect it only when a card
 * is used on the frame it was paired with. It doesn't implement Cancellable, so listeners can
 * react to a scan but can't stop it.
 */
package me.TorsaTec.keycard.API;

import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class KeyCardScanEvent extends Event{

	/**
	 * Bukkit looks up handlers through the static getHandlerList, so getHandlers must return this
	 * same shared list.
	 */
	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final ItemFrame frame;

	public KeyCardScanEvent(Player player, ItemFrame frame){
		this.player = player;
		this.frame = frame;
	}

	public Player getPlayer(){ return player; }
	public ItemFrame getFrame(){ return frame; }
	public HandlerList getHandlers(){ return handlers; }
	public static HandlerList getHandlerList(){ return handlers; }
}
