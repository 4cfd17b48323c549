/*
 * Lets players craft scanners and key cards, place a scanner block, pair it with a key card, and
 * then scan that card at the scanner. Placing a registered scanner item records its block location
 * in the unpaired file. Right-clicking that block with an unpaired card turns the block into an
 * item frame holding a textured map, moves the stored scanner item to the paired file, and gives
 * the player an unnamed card whose hidden last lore line encodes the location. Maps are tracked
 * per world by texture source in mapID_Map, mirrored in the maps file, and filled by setupMaps at
 * enable before any scan or break handler looks scanner frames up by map id. Scans and breaks end
 * in custom events that listeners may act on or cancel.
 */
package me.TorsaTec.keycard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.TorsaTec.keycard.API.APIUtils;
import me.TorsaTec.keycard.API.KeyCardScanEvent;
import me.TorsaTec.keycard.API.ScannerBreakEvent;
import me.TorsaTec.keycard.API.ScannerPairEvent;
import me.TorsaTec.keycard.Utils.EnableShit;
import me.TorsaTec.keycard.Utils.PluginFile;
import me.TorsaTec.keycard.Utils.StringUtils;
import me.TorsaTec.recipesredone.ModernRecipe;
import me.TorsaTec.recipesredone.RecipesRedone;
import me.TorsaTec.recipesredone.Utils.ItemCreator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Rotation;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;

public class KeyCard extends JavaPlugin implements Listener{

	/**
	 * Items whose placement records an unpaired scanner; onBlockPlace compares the held item with
	 * each one via isSimilar, so stack size is ignored.
	 */
	public List<ItemStack> potentialScanners = new ArrayList<ItemStack>();
	public RecipesRedone recipesredone = null;
	/**
	 * Keeps a string list under "data" of unpaired scanner location keys, plus the placed item
	 * under "item.<key>" for each.
	 */
	PluginFile unpairedScannerFile = new PluginFile(this, "unpairedscanners.data");
	/**
	 * Holds only "item.<key>" entries: the scanner item to hand back when a paired scanner frame
	 * is broken.
	 */
	PluginFile pairedScannerFile = new PluginFile(this, "pairedscanners.data");
	PluginFile mapFile = new PluginFile(this, "maps.data");
	
	/**
	 * World to (texture source with real dots -> map view id); a frame whose map id appears here
	 * for the clicker's world is treated as a scanner.
	 */
	public Map<World, Map<String, Short>> mapID_Map = new HashMap<World, Map<String, Short>>();

	public void onEnable(){
		
		EnableShit.handleOnEnable(this, this, "-1");
		
		// Kept for other code; this class itself only calls the static RecipesRedone.getCustomGui.
		recipesredone = (RecipesRedone)Bukkit.getPluginManager().getPlugin("RecipesRedone");
		
		//scanner
		Map<Character, ItemStack> recipeMap = new HashMap<Character, ItemStack>(); //char : itemstack
		// Each character in the shape rows maps to an ingredient, with 'X' meaning an empty slot;
		// the shape "iii","ifi","iii" is eight iron ingots around an item frame, and the reward
		// grid "iXX" puts one unpaired scanner in the first slot.
		recipeMap.put('i', new ItemStack(Material.IRON_INGOT));
		recipeMap.put('f', new ItemStack(Material.ITEM_FRAME));
		recipeMap.put('X', null);
		Map<Character, ItemStack> rewardsMap = new HashMap<Character, ItemStack>();
		rewardsMap.put('i', getUnpairedScanner());
		rewardsMap.put('X', null);
		new ModernRecipe(
				"iii","ifi","iii",
				"XXX","XXX","XXX",
				recipeMap,
				"iXX","XXX","XXX",
				"XXX","XXX","XXX",
				rewardsMap,
				"",false
				);

		//key card
		recipeMap = new HashMap<Character, ItemStack>(); //char : itemstack
		// Shape "riX","ipi","XiX": redstone top left, paper in the centre with iron ingots above,
		// left, right and below it.
		recipeMap.put('r', new ItemStack(Material.REDSTONE));
		recipeMap.put('i', new ItemStack(Material.IRON_INGOT));
		recipeMap.put('p', new ItemStack(Material.PAPER));
		recipeMap.put('X', null);
		rewardsMap = new HashMap<Character, ItemStack>();
		rewardsMap.put('i', getUnpairedKeyCard());
		rewardsMap.put('X', null);
		new ModernRecipe(
				"riX","ipi","XiX",
				"XXX","XXX","XXX",
				recipeMap,
				"iXX","XXX","XXX",
				"XXX","XXX","XXX",
				rewardsMap,
				"",false
				);
		
		// Runs after the recipes are registered and fills mapID_Map, which onScan, onRemoveScanner
		// and getMap depend on.
		setupMaps();
		
		// Publishes this instance before registering the scanner item with the API.
		APIUtils.MainPlugin = this;
		APIUtils.registerScannerItem(getUnpairedScanner());
		
	}

	public void onDisable(){
		getLogger().info("KeyCard from ExampleDev shutting down. Bshzzzzzz");
	}
	
	/**
	 * MONITOR with ignoreCancelled so only placements that actually went through are recorded.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onBlockPlace(BlockPlaceEvent e){
		for(ItemStack potentialScanner : potentialScanners){
			if(e.getPlayer().getItemInHand().isSimilar(potentialScanner)){
				List<String> locStrings;
				if(unpairedScannerFile.contains("data")){
					locStrings = unpairedScannerFile.getStringList("data");
				}
				else{
					locStrings = new ArrayList<String>();
				}
				// The same key format is built from the clicked block in onInteract and from the
				// frame location in onScan and onRemoveScanner, so all lookups line up.
				String locString = StringUtils.toLocString(e.getBlockPlaced().getLocation(), false, false, null);
				locStrings.add(locString);
				unpairedScannerFile.set("data", locStrings);
				// A clone is saved so later changes to the player's stack do not alter the stored
				// scanner item.
				unpairedScannerFile.set("item."+locString, e.getItemInHand().clone());
				unpairedScannerFile.save();
			}
		}
	}
	
	/**
	 * Runs even when another plugin cancelled the interaction.
	 */
	@EventHandler(ignoreCancelled = false)
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && p.getItemInHand().isSimilar(getUnpairedKeyCard())){
			if(!unpairedScannerFile.contains("data")){
				return;
			}
			String locString = StringUtils.toLocString(e.getClickedBlock().getLocation(), false, false, null);
			List<String> locStrings = unpairedScannerFile.getStringList("data");
			if(locStrings.contains(locString)){
				// Listeners may cancel the pairing or change the texture source; the config
				// texture is only the default.
				ScannerPairEvent event = new ScannerPairEvent(p, unpairedScannerFile.getItemStack("item."+locString), e.getClickedBlock().getLocation(), getConfig().getString("Scanner_Texture"));
				Bukkit.getPluginManager().callEvent(event);
				if(event.isCancelled()){
					return;
				}
				locStrings.remove(locString);
				// Consumes a single card from the held stack, for example 3 becomes 2.
				p.getItemInHand().setAmount(p.getItemInHand().getAmount()-1);
				// addItem returns whatever did not fit; each leftover stack is dropped at the
				// player's feet instead of being lost.
				for(ItemStack left : p.getInventory().addItem(makeUnnamedKeyCard(locString)).values()){
					p.getWorld().dropItem(p.getLocation(), left);
				}
				makePairedScanner(locString, event.getTextureSource());
				// Reads the scanner item from the unpaired file before it is cleared a few lines
				// below; reversing these steps would store null in the paired file.
				pairedScannerFile.set("item."+locString, unpairedScannerFile.getItemStack("item."+locString));
				pairedScannerFile.save();
				// Writes back the list with this key removed, so the same block cannot be paired
				// twice.
				unpairedScannerFile.set("data", locStrings);
				unpairedScannerFile.set("item."+locString, null);
				unpairedScannerFile.save();
			}
		}
	}
	
	/**
	 * HIGHEST priority and ignoreCancelled, so it runs late and skips clicks other plugins already
	 * cancelled.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onScan(PlayerInteractAtEntityEvent e){
		if(e.getRightClicked() instanceof ItemFrame){
			final ItemFrame frame = ((ItemFrame)e.getRightClicked());
			if(frame.getItem().getType().equals(Material.MAP)){
				// In this API a map item's durability is its map view id, which is what mapID_Map
				// stores.
				short viewID = frame.getItem().getDurability();
				if(mapID_Map.containsKey(e.getPlayer().getWorld())){
					Map<String, Short> textureSourceMap = mapID_Map.get(e.getPlayer().getWorld());
					for(String textureSource : textureSourceMap.keySet()){
						// Unboxes the stored Short and compares numerically with the frame's map
						// id.
						if(textureSourceMap.get(textureSource) == viewID){
							//Undo the rotation caused by the click
							final Rotation r = frame.getRotation();
							Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
								public void run(){
									frame.setRotation(r);
								}
							}, 2);
							e.setCancelled(true);
							Player p = e.getPlayer();
							ItemStack item = p.getItemInHand();
							// A card counts as enabled when its first lore line equals the first
							// configured enabled lore line after colour codes are applied.
							if(item != null && item.hasItemMeta() && item.getItemMeta().hasLore()){
								if(item.getItemMeta().getLore().get(0).equals(StringUtils.makeColors(getConfig().getStringList("KeyCard_Item_Enabled_Lore").get(0)))){
									List<String> lore = item.getItemMeta().getLore();
									// The last lore line carries the hidden location key written
									// by makeUnnamedKeyCard and copied by makeEnabledKeyCard.
									if(StringUtils.hasHiddenString(lore.get(lore.size()-1))){

										// The card opens only the scanner it was paired with: its
										// hidden key must equal the key of this frame's location.
										if(StringUtils.extractHiddenString(lore.get(lore.size()-1)).equals(StringUtils.toLocString(e.getRightClicked().getLocation(), false, false, null))){
											e.setCancelled(true);
											KeyCardScanEvent event = new KeyCardScanEvent(p, frame);
											// Firing the event is the whole effect of a scan; what
											// a scan opens is left to listeners.
											Bukkit.getPluginManager().callEvent(event);
										}
									}
								}
							}
							//Only the first matching scanner map is handled
							return;
						}
					}
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler(ignoreCancelled=false)
	public void onRemoveScanner(EntityDamageByEntityEvent e){
		if(!(e.getDamager() instanceof Player)){
			return;
		}

		if(e.getEntity() instanceof ItemFrame){
			ItemFrame frame = ((ItemFrame)e.getEntity());
			if(frame.getItem().getType().equals(Material.MAP)){
				short viewID = frame.getItem().getDurability();
				if(mapID_Map.containsKey(e.getDamager().getWorld())){
					Map<String, Short> textureSourceMap = mapID_Map.get(e.getDamager().getWorld());
					for(String textureSource : textureSourceMap.keySet()){
						if(textureSourceMap.get(textureSource) == viewID){
							Location frameLoc = frame.getLocation();
							String locString = StringUtils.toLocString(frameLoc, false, false, null);

							// The paired file is keyed by the frame location, which matches the
							// block location stored at pairing.
							ItemStack scannerItemStack = pairedScannerFile.getItemStack("item."+locString);

							// The location is parsed back from the key so listeners get the same
							// block coordinates that were stored.
							ScannerBreakEvent event = new ScannerBreakEvent((Player) e.getDamager(), scannerItemStack, StringUtils.fromLocString(locString, false));
							Bukkit.getPluginManager().callEvent(event);

							// Cancelling the damage stops the frame from dropping the map item
							// itself, also when a listener keeps the scanner.
							e.setCancelled(true);
							if(!event.isCancelled()){


								// A listener may swap in its own item through the event.
								scannerItemStack = event.getScannerItem();

								// Unless the item is custom, a single scanner is returned whatever
								// amount was stored.
								if(!event.usingCustomScannerItem()){
									scannerItemStack.setAmount(1);
								}
								e.getDamager().getWorld().dropItemNaturally(frameLoc, scannerItemStack);
								// The frame is removed and its record cleared, so a second hit
								// finds nothing to drop.
								frame.remove();
								pairedScannerFile.set("item."+locString, null);
								pairedScannerFile.save();
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		// The message includes the leading slash and any arguments, so only an exact match with
		// the configured command, ignoring case, opens the menu.
		if(e.getMessage().equalsIgnoreCase(getConfig().getString("Crafting_Table_Command"))){
			// Passes when looking is not required, or when the block in sight within 10 blocks is
			// a workbench; a null set lets only air be seen through.
			if(!getConfig().getBoolean("Crafting_Table_Require_Look_At_Workbench") || (getConfig().getBoolean("Crafting_Table_Require_Look_At_Workbench") && e.getPlayer().getTargetBlock((Set<Material>)null, 10).getType().equals(Material.WORKBENCH))){
				// Cancelled so the server does not also run the text as a command.
				e.setCancelled(true);
				
				// Each item is built from its own config section and handed to the custom GUI
				// along with the coloured title.
				ItemStack filler = ItemCreator.createItemFromConfiguration(getConfig().getConfigurationSection("Crafting_Table_Filler"));
				
				ItemStack craft1 = ItemCreator.createItemFromConfiguration(getConfig().getConfigurationSection("Crafting_Table_Craft1"));
				ItemStack craft16 = ItemCreator.createItemFromConfiguration(getConfig().getConfigurationSection("Crafting_Table_Craft16"));
				ItemStack craft32 = ItemCreator.createItemFromConfiguration(getConfig().getConfigurationSection("Crafting_Table_Craft32"));
				ItemStack craft64 = ItemCreator.createItemFromConfiguration(getConfig().getConfigurationSection("Crafting_Table_Craft64"));
				
				e.getPlayer().openInventory(RecipesRedone.getCustomGui(
						StringUtils.makeColors(getConfig().getString("Crafting_Table_Name")), 
						filler, craft1, craft16, craft32, craft64));
			}
			else{
				// Reached only when the command matched but the workbench requirement failed.
				e.getPlayer().sendMessage("Please look at a workbench.");
			}
		}
	}
	
	/**
	 * Handles /keycard and /kc for players only; always returns true, so Bukkit never prints its
	 * own usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;
			boolean explain = false;

			//General Commands
			if(label.equalsIgnoreCase("keycard") || label.equalsIgnoreCase("kc")){
				if(args.length == 0){
					explain = true;
				}
				else if(args.length == 1){
					// Without a count, one copy is made.
					if(args[0].equals("duplicate")){
						ItemStack item = p.getItemInHand();
						if(item != null && item.hasItemMeta() && item.getItemMeta().hasLore()){
							if(item.getItemMeta().getLore().get(0).equals(StringUtils.makeColors(getConfig().getStringList("KeyCard_Item_Enabled_Lore").get(0)))){
								duplicateKeyCard(p, 1);
							}
							else{
								p.sendMessage("You must be holding an enabled key card.");
							}
						}
						else{
							p.sendMessage("You must be holding an enabled key card.");
						}
					}
					else{
						explain = true;
					}
				}
				else if(args.length == 2){
					if(args[0].equals("duplicate")){
						ItemStack item = p.getItemInHand();
						if(item != null && item.hasItemMeta() && item.getItemMeta().hasLore()){
							if(item.getItemMeta().getLore().get(0).equals(StringUtils.makeColors(getConfig().getStringList("KeyCard_Item_Enabled_Lore").get(0)))){
								try{
									// A count that is not an integer throws and is swallowed, so
									// the player gets no message.
									duplicateKeyCard(p, Integer.valueOf(args[1]));
								}catch(Exception ex){
									
								}
							}
							else{
								p.sendMessage("You must be holding an enabled key card.");
							}
						}
						else{
							p.sendMessage("You must be holding an enabled key card.");
						}
					}
					else if(args[0].equals("name")){
						ItemStack item = p.getItemInHand();
						if(item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName()){
							if(item.getItemMeta().getDisplayName().equals(StringUtils.makeColors(getConfig().getString("KeyCard_Item_Unnamed_Name")))){
								p.setItemInHand(makeEnabledKeyCard(item, args[1]));
								p.sendMessage("Your keycard has successfully been enabled!");
							}
						}
					}
					else{
						explain = true;
					}
				}
				else{
					explain = true;
				}
			}

			// Shown for no arguments, unknown subcommands or a wrong argument count.
			if(explain){
				p.sendMessage("["+ChatColor.GOLD+"KeyCard"+ChatColor.RESET+"] Commands");
				p.sendMessage("'/kc duplicate [#]>' "+ChatColor.GRAY+"- Make a copies of your key card.");
				p.sendMessage("'/kc name <name>' "+ChatColor.GRAY+"- Name your fresh new key card.");
				p.sendMessage("'"+getConfig().getString("Crafting_Table_Command")+"' "+ChatColor.GRAY+"- Open the crafting menu.");
			}
		}
		return true;
	}
	
	/**
	 * Needs at least amount blank unpaired cards in the inventory; it consumes them and drops
	 * amount copies of the held card. The first pass only totals the matching stacks.
	 */
	private void duplicateKeyCard(Player p, int amount){
		int total = 0;
		PlayerInventory inventory = p.getInventory();
		for(int i=0;i<inventory.getContents().length;i++){
			if(inventory.getItem(i) != null && inventory.getItem(i).isSimilar(getUnpairedKeyCard())){
				total += inventory.getItem(i).getAmount();
			}
		}
		
		if(amount > 0 && total >= amount){
			//Now counts the unpaired key cards still to be consumed
			total = amount;
			// Stops once the count is used up. Example with stacks of 3 and 5 and amount 4: the
			// 3-stack is not above 4, so it is cleared and 1 remains; the 5-stack is above 1, so
			// it becomes 4 and the count is 0.
			for(int i=0;i<inventory.getContents().length && total != 0;i++){
				if(inventory.getItem(i) != null && inventory.getItem(i).isSimilar(getUnpairedKeyCard()) && inventory.getItem(i).getAmount() > total){
					ItemStack temp = inventory.getItem(i).clone();
					temp.setAmount(inventory.getItem(i).getAmount() - total);
					inventory.setItem(i, temp);
					total = 0;
				}
				else if(inventory.getItem(i) != null && inventory.getItem(i).isSimilar(getUnpairedKeyCard())){
					total -= inventory.getItem(i).getAmount();
					inventory.setItem(i, new ItemStack(Material.AIR));
				}
			}
			
			// The copies are cloned from the held card, hidden key included, and dropped at the
			// player instead of being added to the inventory.
			ItemStack key = p.getItemInHand().clone();
			key.setAmount(amount);
			p.getWorld().dropItem(p.getLocation(), key);
			p.sendMessage("Successfully duplicated.");
		}
		else{
			p.sendMessage("You don't have enough unpaired key cards in your inventory.");
		}

	}
	
	@SuppressWarnings("deprecation")
	private void setupMaps(){
		for(World w : Bukkit.getWorlds()){
			// Dots in texture sources are saved as %2e because a dot separates config path
			// segments; they are turned back into dots before use.
			if(mapFile.contains("mapid") && mapFile.getConfigurationSection("mapid").getKeys(false).contains(w.getUID().toString())){
				Bukkit.getConsoleSender().sendMessage("Setting up not null");
				ConfigurationSection sec = mapFile.getConfigurationSection("mapid."+w.getUID().toString());
				Map<String, Short> textureSourceMap = new HashMap<String, Short>();
				for(String textureSource : sec.getKeys(false)){
					Bukkit.getConsoleSender().sendMessage("Getting map from "+textureSource);
					// Stored ids are reused, and all existing renderers are removed so only the
					// image renderer draws on the map.
					MapView view = Bukkit.getMap((short)sec.getInt(textureSource));
					Iterator<MapRenderer> iter = view.getRenderers().iterator();
					while(iter.hasNext()){
						view.removeRenderer(iter.next());
					}
					
					// An image that fails to load is ignored; the id is still registered, so
					// matching frames are still recognised as scanners.
					try{
						Bukkit.getConsoleSender().sendMessage("Rendering "+textureSource.replaceAll("(%2e)", ".")+" on map "+view.getId());
						view.addRenderer(new ImageRenderer(textureSource.replaceAll("(%2e)", ".")));
					} catch (IOException e) {
						
					}
					textureSourceMap.put(textureSource.replaceAll("(%2e)", "."), view.getId());
				}
				mapID_Map.put(w, textureSourceMap);
			}
			else{
				Bukkit.getConsoleSender().sendMessage("Setting up from null");
				MapView view = Bukkit.createMap(w);
				Iterator<MapRenderer> iter = view.getRenderers().iterator();
				while(iter.hasNext()){
					view.removeRenderer(iter.next());
				}
				
				try{
					view.addRenderer(new ImageRenderer(getConfig().getString("Scanner_Texture")));
				} catch (IOException e) {
					
				}
				// The id is written to the file even when the image fails to load, so that scanners
				// on this map still match after a restart.
				mapFile.set("mapid."+w.getUID().toString()+"."+getConfig().getString("Scanner_Texture").replaceAll("[.]", "%2e"), view.getId());
				mapFile.save();
				Map<String, Short> textureSourceMap = new HashMap<String, Short>();
				textureSourceMap.put(getConfig().getString("Scanner_Texture"), view.getId());
				mapID_Map.put(w, textureSourceMap);
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private ItemStack getMap(World world, String textureSource){
		if(!mapID_Map.containsKey(world) || !mapID_Map.get(world).containsKey(textureSource)){ //If doesn't have... make a new one
			Bukkit.getConsoleSender().sendMessage("Getting from null. Doesn't have");
			MapView view = Bukkit.createMap(world);
			Iterator<MapRenderer> iter = view.getRenderers().iterator();
			while(iter.hasNext()){
				view.removeRenderer(iter.next());
			}
			
			try{
				Bukkit.getConsoleSender().sendMessage("Rendering "+textureSource.replaceAll("(%2e)", ".")+" on map "+view.getId());
				view.addRenderer(new ImageRenderer(textureSource.replaceAll("(%2e)", ".")));
			} catch (IOException e) {
				
			}
			mapFile.set("mapid."+world.getUID().toString()+"."+textureSource.replaceAll("[.]", "%2e"), view.getId());
			mapFile.save();
			// Reuses the world's existing inner map so textures already registered there are kept.
			Map<String, Short> textureSourceMap = mapID_Map.containsKey(world) ? mapID_Map.get(world) : new HashMap<String, Short>();
			textureSourceMap.put(textureSource, view.getId());
			mapID_Map.put(world, textureSourceMap);
		}
		// The three-argument constructor sets the durability, which for a map is its view id.
		return new ItemStack(Material.MAP, 1, mapID_Map.get(world).get(textureSource));
	}

	/**
	 * Rebuilt from config on every call; cards are recognised with isSimilar against this, so the
	 * check follows the current config name and lore.
	 */
	public ItemStack getUnpairedKeyCard(){ //name tag
		ItemStack key = new ItemStack(Material.NAME_TAG);
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(StringUtils.makeColors(getConfig().getString("KeyCard_Item_Unpaired_Name")));
		// The config list is coloured in place before being set as lore.
		List<String> lore = getConfig().contains("KeyCard_Item_Unpaired_Lore") ? getConfig().getStringList("KeyCard_Item_Unpaired_Lore") : new ArrayList<String>();
		for(int i=0;i<lore.size();i++){
			lore.set(i, StringUtils.makeColors(lore.get(i)));
		}
		meta.setLore(lore);
		key.setItemMeta(meta);
		return key;
	}

	public ItemStack getUnpairedScanner(){
		ItemStack scanner = new ItemStack(Material.STONE_BUTTON);
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(StringUtils.makeColors(getConfig().getString("Scanner_Item_Unpaired_Name")));
		List<String> lore = getConfig().contains("Scanner_Item_Unpaired_Lore") ? getConfig().getStringList("Scanner_Item_Unpaired_Lore") : new ArrayList<String>();
		for(int i=0;i<lore.size();i++){
			lore.set(i, StringUtils.makeColors(lore.get(i)));
		}
		meta.setLore(lore);
		scanner.setItemMeta(meta);
		return scanner;
	}
	
	/**
	 * Appends the encoded location key as the final lore line, after the configured lines; onScan
	 * and makeEnabledKeyCard read it from there.
	 */
	private ItemStack makeUnnamedKeyCard(String locString){
		ItemStack key = new ItemStack(Material.NAME_TAG);
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(StringUtils.makeColors(getConfig().getString("KeyCard_Item_Unnamed_Name")));
		List<String> lore = getConfig().contains("KeyCard_Item_Unnamed_Lore") ? getConfig().getStringList("KeyCard_Item_Unnamed_Lore") : new ArrayList<String>();
		for(int i=0;i<lore.size();i++){
			lore.set(i, StringUtils.makeColors(lore.get(i)));
		}
		lore.add(StringUtils.encodeString(locString));
		meta.setLore(lore);
		key.setItemMeta(meta);
		return key;
	}
	
	@SuppressWarnings("deprecation")
	private void makePairedScanner(String locString, String textureSource){
		Location loc = StringUtils.fromLocString(locString, false);
		// The scanner block is cleared first so the item frame can be spawned in its place.
		loc.getWorld().getBlockAt(loc).setType(Material.AIR);
		ItemFrame frame = (ItemFrame)loc.getWorld().spawnEntity(loc, EntityType.ITEM_FRAME);
		frame.setItem(getMap(loc.getWorld(), textureSource));
	}

	/**
	 * Builds a fresh enabled card and copies only the unnamed card's last lore line, its hidden
	 * location key.
	 */
	private ItemStack makeEnabledKeyCard(ItemStack unnamedKeyCard, String name){
		ItemStack key = new ItemStack(Material.NAME_TAG);
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		// The configured name's placeholder is filled with the player's chosen name.
		meta.setDisplayName(StringUtils.makeColors(formatString(getConfig().getString("KeyCard_Item_Enabled_Name"), name)));
		List<String> lore = getConfig().contains("KeyCard_Item_Enabled_Lore") ? getConfig().getStringList("KeyCard_Item_Enabled_Lore") : new ArrayList<String>();
		for(int i=0;i<lore.size();i++){
			lore.set(i, StringUtils.makeColors(lore.get(i)));
		}
		lore.add(unnamedKeyCard.getItemMeta().getLore().get(unnamedKeyCard.getItemMeta().getLore().size()-1)); //get the hidden char string
		meta.setLore(lore);
		key.setItemMeta(meta);
		return key;
	}

	/**
	 * Replaces every %keycard_customname% in the template, then applies colour codes.
	 */
	private String formatString(String s, String customName){
		return StringUtils.makeColors(s.replace("%keycard_customname%", customName));
	}
}
