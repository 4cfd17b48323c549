// Bukkit API stand-in: the player's 36 slots; slot 0 is the held one.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory{
	public PlayerInventory(){ super(36, "Inventory"); }
}
