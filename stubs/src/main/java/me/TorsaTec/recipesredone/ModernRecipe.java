// RecipesRedone plug-in stand-in: a recipe of six rows of three ingredient cells and six of three reward cells.
package me.TorsaTec.recipesredone;

import java.util.Map;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ModernRecipe{
	private final String ingredients, rewards;
	private final Map<Character, ItemStack> ingredientMap, rewardMap;

	/** Registers the recipe; 'X' is an empty cell. The last two arguments mean nothing to the stand-in. */
	public ModernRecipe(String i1, String i2, String i3, String i4, String i5, String i6, Map<Character, ItemStack> ingredientMap,
			String r1, String r2, String r3, String r4, String r5, String r6, Map<Character, ItemStack> rewardMap, String permission, boolean shapeless){
		ingredients = i1+i2+i3+i4+i5+i6;
		rewards = r1+r2+r3+r4+r5+r6;
		this.ingredientMap = ingredientMap;
		this.rewardMap = rewardMap;
		RecipesRedone.recipes.add(this);
	}

	/** The menu slot of a grid cell: column 0 for the ingredients, 6 for the rewards. */
	private static int slot(int cell, int column){ return cell/3*9 + column + cell%3; }

	boolean matches(Inventory gui){
		for(int cell=0;cell<18;cell++){
			ItemStack want = ingredientMap.get(ingredients.charAt(cell)), have = gui.getItem(slot(cell, 0));
			if(want == null ? have != null : !want.isSimilar(have)){
				return false;
			}
		}
		return true;
	}

	/** Takes one of each ingredient and adds the rewards at their cells. */
	void craft(Inventory gui){
		for(int cell=0;cell<18;cell++){
			ItemStack have = gui.getItem(slot(cell, 0)), reward = rewardMap.get(rewards.charAt(cell));
			if(have != null){
				have.setAmount(have.getAmount()-1);
				gui.setItem(slot(cell, 0), have.getAmount() > 0 ? have : null);
			}
			if(reward != null && gui.getItem(slot(cell, 6)) == null){
				gui.setItem(slot(cell, 6), reward.clone());
			}
			else if(reward != null){
				gui.getItem(slot(cell, 6)).setAmount(gui.getItem(slot(cell, 6)).getAmount() + reward.getAmount());
			}
		}
	}
}
