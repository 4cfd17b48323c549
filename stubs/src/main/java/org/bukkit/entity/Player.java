// Bukkit API stand-in: the one player, whose messages are printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender{
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<String>();
	/** The block that the host says the player looks at; null for none. */
	public Block target;
	public Inventory openInventory;

	public Player(String name, Location location){
		super(location);
		this.name = name;
	}

	public String getName(){ return name; }
	public PlayerInventory getInventory(){ return inventory; }
	public void setItemInHand(ItemStack item){ inventory.setItem(0, item); }
	public void openInventory(Inventory inventory){ openInventory = inventory; }
	public Block getTargetBlock(Set<Material> transparent, int maxDistance){ return target == null ? new Block(getLocation()) : target; }

	public ItemStack getItemInHand(){
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void sendMessage(String message){
		messages.add(message);
		System.out.println(message);
	}
}
