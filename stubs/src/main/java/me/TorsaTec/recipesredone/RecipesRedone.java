// RecipesRedone plug-in stand-in.
package me.TorsaTec.recipesredone;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class RecipesRedone extends JavaPlugin implements Listener{
	public static final List<ModernRecipe> recipes = new ArrayList<ModernRecipe>();
	static final List<Integer> buttons = Arrays.asList(13, 22, 31, 40);

	// Ingredients in the left three columns, rewards in the right three, buttons and filler between.
	public static class Gui extends Inventory{
		Gui(String title){ super(54, title); }
	}

	public void onEnable(){
		recipes.clear();
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	public static Inventory getCustomGui(String title, ItemStack filler, ItemStack craft1, ItemStack craft16, ItemStack craft32, ItemStack craft64){
		Inventory gui = new Gui(title);
		List<ItemStack> crafts = Arrays.asList(craft1, craft16, craft32, craft64);
		for(int slot=3;slot<54;slot+=slot%9 == 5 ? 7 : 1){
			gui.setItem(slot, buttons.contains(slot) ? crafts.get(buttons.indexOf(slot)) : filler);
		}
		return gui;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e){
		if(e.getInventory() instanceof Gui && e.getSlot()%9 > 2 && e.getSlot()%9 < 6){
			e.setCancelled(true);
			int button = buttons.indexOf(e.getSlot());
			for(int n=0;button >= 0 && n<new int[]{1, 16, 32, 64}[button];n++){
				for(ModernRecipe recipe : recipes){
					if(recipe.craft(e.getInventory())){
						break;
					}
				}
			}
		}
	}
}
