// RecipesRedone plug-in stand-in: keeps the recipes and crafts them in its six-row menu.
package me.TorsaTec.recipesredone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class RecipesRedone extends JavaPlugin implements Listener{
	public static final List<ModernRecipe> recipes = new ArrayList<ModernRecipe>();
	/** The slots of the craft 1, 16, 32 and 64 buttons, in the middle column. */
	static final List<Integer> buttons = Arrays.asList(13, 22, 31, 40);
	static final int[] times = {1, 16, 32, 64};

	/** The crafting menu: ingredients in the left three columns, rewards in the right three. */
	public static class Gui extends Inventory{
		Gui(String title){ super(54, title); }
	}

	public void onEnable(){
		recipes.clear();
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	public static Inventory getCustomGui(String title, ItemStack filler, ItemStack craft1, ItemStack craft16, ItemStack craft32, ItemStack craft64){
		Inventory gui = new Gui(title);
		for(int row=0;row<6;row++){
			for(int column=3;column<6;column++){
				gui.setItem(row*9+column, filler);
			}
		}
		ItemStack[] crafts = {craft1, craft16, craft32, craft64};
		for(int i=0;i<4;i++){
			gui.setItem(buttons.get(i), crafts[i]);
		}
		return gui;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e){
		int column = e.getSlot() % 9;
		if(!(e.getInventory() instanceof Gui) || column < 3 || column > 5){
			return;
		}
		e.setCancelled(true);
		int button = buttons.indexOf(e.getSlot());
		for(int n=0;button >= 0 && n<times[button];n++){
			ModernRecipe recipe = null;
			for(ModernRecipe r : recipes){
				if(recipe == null && r.matches(e.getInventory())){
					recipe = r;
				}
			}
			if(recipe == null){
				return;
			}
			recipe.craft(e.getInventory());
		}
	}
}
