// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.*;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event implements Cancellable{
	private final Inventory inventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Inventory inventory, int slot){ this.inventory = inventory; this.slot = slot; }

	public Inventory getInventory(){ return inventory; }
	public int getSlot(){ return slot; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
