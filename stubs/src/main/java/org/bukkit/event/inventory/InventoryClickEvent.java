// Bukkit API stand-in: a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event implements Cancellable{
	private final Player player;
	private final Inventory inventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player player, Inventory inventory, int slot){
		this.player = player;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked(){ return player; }
	public Inventory getInventory(){ return inventory; }
	public int getSlot(){ return slot; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
