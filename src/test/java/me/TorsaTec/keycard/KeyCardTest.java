/*
 * JUnit tests that boot the test server in a temporary folder, load KeyCard, and drive it with
 * events and typed commands. They then check the player's inventory, the world's entities, the
 * replies sent, and the plug-in's data files. A Spy listener records the last KeyCard API event
 * and can cancel it or override its texture source or drop item, so the tests also cover how
 * KeyCard reacts to other plug-ins. The helpers place and pair scanners at (x, 64, 0), and said()
 * captures the replies to typed lines.
 */
package me.TorsaTec.keycard;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import javax.imageio.ImageIO;
import me.TorsaTec.keycard.API.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KeyCardTest{

	/**
	 * Each test gets a fresh server folder, so config and data files don't carry over between
	 * tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	KeyCard kc;
	Player p;
	World w;
	/**
	 * Within a test the same Spy survives reload(), so its cancel and override settings stay until
	 * a test resets them.
	 */
	Spy spy = new Spy();

	/** Another plug-in listening to KeyCard's events. */
	public static class Spy implements Listener{
		Event last;
		boolean cancel;
		String textureSource;
		ItemStack scannerItem;
		/**
		 * Cancellation and overrides are applied inside the handler, so KeyCard must read them
		 * after callEvent returns.
		 */
		@EventHandler public void onPair(ScannerPairEvent e){ last = e; e.setCancelled(cancel); if(textureSource != null) e.setTextureSource(textureSource); }
		@EventHandler public void onScan(KeyCardScanEvent e){ last = e; }
		@EventHandler public void onBreak(ScannerBreakEvent e){ last = e; e.setCancelled(cancel); if(scannerItem != null) e.setScannerItem(scannerItem); }
	}

	@Before
	public void start() throws Exception{
		Bukkit.start(folder.getRoot());
		p = Bukkit.player;
		w = p.getWorld();
		reload();
	}

	/**
	 * On later calls all plug-ins are disabled and loaded again, and the new KeyCard instance is
	 * fetched. The spy is then registered again under that instance.
	 */
	void reload() throws Exception{
		if(kc != null){
			Bukkit.pluginManager.disablePlugins();
			Bukkit.pluginManager.loadPlugins();
		}
		kc = (KeyCard)Bukkit.getPluginManager().getPlugin("KeyCard");
		Bukkit.getPluginManager().registerEvents(spy, kc);
	}

	<T extends Event> T call(T event){
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	<T> T last(){ return (T)w.getEntities().get(w.getEntities().size()-1); }

	Block place(ItemStack item, int x){
		p.setItemInHand(item);
		// Fires only the place event for the block at (x, 64, 0) with the item also put in hand;
		// nothing here changes the block's type.
		return call(new BlockPlaceEvent(w.getBlockAt(new Location(w, x, 64, 0)), item, p)).getBlockPlaced();
	}

	/** Places a scanner at x and pairs it: the unnamed card is then held. */
	ItemFrame pair(int x){
		// The frame returned is just the newest entity. When a listener cancels the pairing, no
		// frame is spawned and this returns whatever came before.
		Block block = place(kc.getUnpairedScanner(), x);
		p.setItemInHand(kc.getUnpairedKeyCard());
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block));
		return last();
	}

	String said(String... lines){
		// Clearing first limits the result to replies to these lines; lines without a leading '/'
		// get no command handling.
		p.messages.clear();
		for(String line : lines){
			Bukkit.chat(line);
		}
		return String.join("\n", p.messages);
	}

	@Test
	public void enablesAfterRecipesRedone(){
		// Exactly these two plug-ins are expected, with RecipesRedone first.
		assertEquals("[RecipesRedone, KeyCard]", Bukkit.pluginManager.plugins.keySet().toString());
		assertTrue(new File(folder.getRoot(), "plugins/KeyCard/config.yml").exists());
		// Enabling already prepared a map for the default texture source in the first world.
		assertTrue(kc.mapID_Map.get(w).containsKey("file:plugins/KeyCard/scanner.png"));
	}

	@Test
	public void helpAndRefusals(){
		String help = said("/kc");
		assertTrue(help.contains("/kc name <name>") && help.contains("'/kccraft'"));
		// A missing name, an unknown subcommand typed in uppercase, and too many words each print
		// the full help again.
		assertEquals(help+"\n"+help+"\n"+help, said("/keycard name", "/KC foo", "/kc a b c"));
		// Both are refused: duplicating needs an enabled card in hand, and crafting needs the
		// player to look at a workbench.
		assertEquals("You must be holding an enabled key card.\nPlease look at a workbench.", said("/kc duplicate", "/kccraft"));
	}

	@Test
	public void placesScanners(){
		place(kc.getUnpairedScanner(), 1);
		place(new ItemStack(Material.STONE), 2);
		// An item registered through the API counts as a scanner too, while plain stone is not
		// recorded.
		APIUtils.registerScannerItem(new ItemStack(Material.PAPER));
		place(new ItemStack(Material.PAPER), 3);
		// Locations are stored as world,x,y,z strings in placing order.
		assertEquals("[world,1,64,0, world,3,64,0]", kc.unpairedScannerFile.getStringList("data").toString());
		assertTrue(kc.unpairedScannerFile.getItemStack("item.world,1,64,0").isSimilar(kc.getUnpairedScanner()));
	}

	@Test
	public void pairsScanners(){
		ItemFrame frame = pair(1);
		assertEquals(Material.AIR, w.getBlockAt(frame.getLocation()).getType());
		// The map in the frame uses the id stored for the default texture, read back through the
		// item's durability.
		assertEquals(kc.mapID_Map.get(w).get("file:plugins/KeyCard/scanner.png").shortValue(), frame.getItem().getDurability());
		// The lore line is the scanner location world,1,64,0 with a section sign before each
		// character, the form that hides text in game.
		assertTrue(p.getItemInHand().getItemMeta().getLore().contains("\u00a7w\u00a7o\u00a7r\u00a7l\u00a7d\u00a7,\u00a71\u00a7,\u00a76\u00a74\u00a7,\u00a70"));
		// The scanner item is kept under the paired location, so it can be dropped again when the
		// scanner breaks.
		assertTrue(kc.pairedScannerFile.getItemStack("item.world,1,64,0").isSimilar(kc.getUnpairedScanner()));
		spy.textureSource = "file:other.png";
		frame = pair(2);
		assertEquals(kc.mapID_Map.get(w).get("file:other.png").shortValue(), frame.getItem().getDurability());
		// A cancelled pairing spawns no frame, leaves the single unpaired card in hand, and keeps
		// the scanner at x 3 on the unpaired list.
		spy.cancel = true;
		assertEquals(frame, pair(3));
		assertEquals(1, p.getItemInHand().getAmount());
		assertEquals("[world,3,64,0]", kc.unpairedScannerFile.getStringList("data").toString());
		spy.cancel = false;
		p.getItemInHand().setAmount(2);
		// With two unpaired cards in hand and slots 1 to 35 full, the new paired card has no room.
		// It should drop as the third entity, after the two frames.
		for(int i=1;i<36;i++){
			p.getInventory().setItem(i, frame.getItem());
		}
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, w.getBlockAt(new Location(w, 3, 64, 0))));
		assertTrue(w.getEntities().get(2) instanceof Item);
		// A world that didn't exist at enable time still gets a map when a scanner is paired
		// there.
		Bukkit.worlds.set(0, w = new World("late"));
		assertEquals(Material.MAP, pair(1).getItem().getType());
	}

	@Test
	public void namesCards(){
		pair(1);
		ItemStack unnamed = p.getItemInHand();
		assertEquals("Your keycard has successfully been enabled!", said("/kc name Lab"));
		assertEquals("\u00a7aKey Card: Lab", p.getItemInHand().getItemMeta().getDisplayName());
		assertEquals(unnamed.getItemMeta().getLore().get(1), p.getItemInHand().getItemMeta().getLore().get(1));
		// A card that already has a name isn't renamed, and the command gets no reply.
		assertEquals("", said("/kc name Other"));
	}

	@Test
	public void duplicatesCards(){
		pair(1);
		said("/kc name Lab");
		PlayerInventory inventory = p.getInventory();
		inventory.setItem(5, kc.getUnpairedKeyCard());
		inventory.setItem(6, kc.getUnpairedKeyCard());
		inventory.getItem(6).setAmount(4);
		// Each copy uses one unpaired card: first the single card in slot 5, then two of slot 6's
		// four, leaving 2. The three copies drop together as one stack.
		assertEquals("Successfully duplicated.", said("/kc duplicate 3"));
		assertEquals(Material.AIR, inventory.getItem(5).getType());
		assertEquals(2, inventory.getItem(6).getAmount());
		ItemStack copies = this.<Item>last().getItemStack();
		assertTrue(copies.isSimilar(p.getItemInHand()) && copies.getAmount() == 3);
		// Together these two commands use one more card, leaving 1.
		said("/kc duplicate", "/kc duplicate x");
		assertEquals(1, inventory.getItem(6).getAmount());
		String refused = "You don't have enough unpaired key cards in your inventory.";
		// Two is more than the one card left, and zero and negative counts get the same refusal.
		assertEquals(refused+"\n"+refused+"\n"+refused, said("/kc duplicate 2", "/kc duplicate 0", "/kc duplicate -1"));
	}

	@Test
	public void scansOnlyTheCardsOwnScanner(){
		ItemFrame frame = pair(1);
		said("/kc name Lab");
		ItemStack lab = p.getItemInHand();
		pair(2);
		ItemStack unnamed = p.getItemInHand();
		said("/kc name Other");
		spy.last = null;
		// Held in turn are the unnamed card and the Other card, both paired with scanner 2, then
		// the Lab card. Every click on frame 1 is cancelled, but only the Lab card fires a scan
		// event.
		for(ItemStack held : Arrays.asList(unnamed, p.getItemInHand(), lab)){
			p.setItemInHand(held);
			assertTrue(call(new PlayerInteractAtEntityEvent(p, frame)).isCancelled() && (spy.last != null) == (held == lab));
		}
		assertSame(frame, ((KeyCardScanEvent)spy.last).getFrame());
	}

	@Test
	public void breaksScanners(){
		ItemFrame frame = pair(1);
		// The damager here is another frame rather than the player, and the assertion below
		// expects frame 1 to survive it.
		call(new EntityDamageByEntityEvent(pair(2), frame));
		spy.cancel = true;
		assertTrue(call(new EntityDamageByEntityEvent(p, frame)).isCancelled());
		spy.cancel = false;
		assertTrue(w.getEntities().contains(frame));
		// A permitted break still cancels the damage event, but it removes the frame and drops one
		// copy of the stored scanner item.
		assertTrue(call(new EntityDamageByEntityEvent(p, frame)).isCancelled() && !w.getEntities().contains(frame));
		ItemStack drop = this.<Item>last().getItemStack();
		assertTrue(drop.isSimilar(kc.getUnpairedScanner()) && drop.getAmount() == 1);
		assertNull(kc.pairedScannerFile.get("item.world,1,64,0"));
		// A listener's replacement drop is used as it is, keeping its amount of 5.
		spy.scannerItem = new ItemStack(Material.PAPER, 5, (short)0);
		call(new EntityDamageByEntityEvent(p, pair(3)));
		assertEquals(5, this.<Item>last().getItemStack().getAmount());
	}

	@Test
	public void opensAndCraftsInTheMenu(){
		p.target = w.getBlockAt(new Location(w, 0, 64, 5));
		p.target.setType(Material.WORKBENCH);
		// Either form of the command is expected to leave the crafting GUI open.
		said("/kccraft now", "/KCCRAFT");
		Inventory gui = p.openInventory;
		assertEquals("\u00a78KeyCard Crafting", gui.getTitle());
		for(int slot : new int[]{0, 1, 2, 9, 11, 18, 19, 20}){
			gui.setItem(slot, new ItemStack(Material.IRON_INGOT, 2, (short)0));
		}
		gui.setItem(10, new ItemStack(Material.ITEM_FRAME));
		// Button 31 asks for 32 crafts, but the single frame in slot 10 is used up by the first
		// one. So exactly one scanner lands in reward slot 6, and each two-ingot stack drops to 1.
		assertTrue(call(new InventoryClickEvent(gui, 31)).isCancelled());
		assertTrue(gui.getItem(6).isSimilar(kc.getUnpairedScanner()) && gui.getItem(6).getAmount() == 1);
		// Clearing these slots and adding redstone at 0 and paper at 10 leaves the key card
		// pattern, and button 13 crafts it once.
		for(int slot : new int[]{2, 6, 18, 20}){
			gui.setItem(slot, null);
		}
		gui.setItem(0, new ItemStack(Material.REDSTONE));
		gui.setItem(10, new ItemStack(Material.PAPER));
		call(new InventoryClickEvent(gui, 13));
		assertTrue(gui.getItem(6).isSimilar(kc.getUnpairedKeyCard()));
	}

	@Test
	public void keepsScannerMapsAcrossAReload() throws Exception{
		File png = folder.newFile("scanner.png");
		// A default TYPE_INT_RGB image is all zero, so this writes a single black pixel that
		// becomes the texture through its file URI.
		ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", png);
		Files.write(new File(folder.getRoot(), "plugins/KeyCard/config.yml").toPath(), ("Scanner_Texture: "+png.toURI()).getBytes());
		reload();
		ItemFrame frame = pair(1);
		short id = frame.getItem().getDurability();
		said("/kc name Lab");
		// After a second reload the texture keeps the same map id.
		reload();
		assertEquals(id, kc.mapID_Map.get(w).get(png.toURI().toString()).shortValue());
		// Scaling the 1 by 1 source fills the map, so pixel (9, 9) is opaque black.
		assertEquals(0xff000000, Bukkit.getMap(id).render(p).getPixel(9, 9));
		// A card paired before the reload still scans its frame.
		call(new PlayerInteractAtEntityEvent(p, frame));
		assertTrue(spy.last instanceof KeyCardScanEvent);
	}
}
