// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends Entity implements CommandSender{
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<String>();
	// What the host says the player looks at (null: nothing), and what it opened.
	public Block target;
	public Inventory openInventory;

	public Player(Location location){ super(location); }

	public String getName(){ return "Steve"; }
	public PlayerInventory getInventory(){ return inventory; }
	/**
	 * Slot 0 is always the hand here, while Bukkit uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand(){ return inventory.getItem(0) == null ? new ItemStack(Material.AIR) : inventory.getItem(0); }
	public void setItemInHand(ItemStack item){ inventory.setItem(0, item); }
	public void openInventory(Inventory inventory){ openInventory = inventory; }
	public Block getTargetBlock(Set<Material> transparent, int maxDistance){ return target == null ? new Block(getLocation()) : target; }

	public void sendMessage(String message){
		messages.add(message);
		System.out.println(message);
	}
}
