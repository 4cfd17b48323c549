// RecipesRedone plug-in stand-in.
package me.TorsaTec.recipesredone;

import java.util.Map;
import org.bukkit.inventory.*;

public class ModernRecipe{
	private final String ingredients, rewards;
	private final Map<Character, ItemStack> ingredientMap, rewardMap;

	// 'X' is an empty cell; the last two arguments mean nothing here.
	public ModernRecipe(String i1, String i2, String i3, String i4, String i5, String i6, Map<Character, ItemStack> ingredientMap,
			String r1, String r2, String r3, String r4, String r5, String r6, Map<Character, ItemStack> rewardMap, String permission, boolean flag){
		ingredients = i1+i2+i3+i4+i5+i6;
		rewards = r1+r2+r3+r4+r5+r6;
		this.ingredientMap = ingredientMap;
		this.rewardMap = rewardMap;
		RecipesRedone.recipes.add(this);
	}

	private static int slot(int cell, int column){ return cell/3*9 + column + cell%3; }

	boolean craft(Inventory gui){
		for(int cell=0;cell<18;cell++){
			ItemStack want = ingredientMap.get(ingredients.charAt(cell)), have = gui.getItem(slot(cell, 0));
			if(want == null ? have != null : !want.isSimilar(have)){
				return false;
			}
		}
		for(int cell=0;cell<18;cell++){
			ItemStack have = gui.getItem(slot(cell, 0)), reward = rewardMap.get(rewards.charAt(cell)), had = gui.getItem(slot(cell, 6));
			if(have != null){
				have.setAmount(have.getAmount()-1);
				gui.setItem(slot(cell, 0), have.getAmount() > 0 ? have : null);
			}
			if(reward != null && had != null){
				had.setAmount(had.getAmount() + reward.getAmount());
			}
			else if(reward != null){
				gui.setItem(slot(cell, 6), reward.clone());
			}
		}
		return true;
	}
}
