// Bukkit API stand-in: slot 0 is held.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory{
	public PlayerInventory(){ super(36, "Inventory"); }
}
