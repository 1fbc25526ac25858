/*
 * Covers each /shop npc subcommand through typed commands. Every test starts the plug-in and has a
 * player holding every node create an NPC named bob. Checks compare the exact replies and the
 * entities in the world. They cover upper-cased entries, unknown types and pages, paged lists, and
 * how each node gates its subcommand.
 */
package conj.Shop.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import conj.Shop.ShopServer;
import conj.Shop.data.Page;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class NPCManagementTest extends ShopServer {
	private CraftPlayer steve;

	@BeforeEach
	public void createBob() {
		start();
		steve = player(null);
		// Creating bob also selects him for steve, so later subcommands need no manage first.
		type(steve, "/shop npc create bob");
	}

	private Entity bob() {
		// Fails unless exactly one entity exists, so bob() also checks that nothing was left
		// behind.
		assertEquals(1, world.getEntities().size());
		return world.getEntities().get(0);
	}

	@Test
	public void selectsCreatesAndDeletes() {
		assertEquals("You are managing BOB", type(steve, "/shop npc"));
		// Entries are upper-cased, so Bob clashes with BOB.
		assertEquals("BOB already exists", type(steve, "/shop npc create Bob"));
		// Without an entry the reply is the usage line.
		assertEquals("/shop npc create <entry>", type(steve, "/shop npc create"));
		assertEquals("ANN does not exist", type(steve, "/shop npc manage ann"));
		type(steve, "/shop npc create ann");
		assertEquals(2, world.getEntities().size());
		assertEquals("You are now managing BOB", type(steve, "/shop npc manage bob"));
		// Deleting the selected NPC also clears the selection, as the next two replies show.
		assertEquals("BOB has been deleted", type(steve, "/shop npc delete bob"));
		assertEquals("ANN", bob().getCustomName());
		assertEquals("You need to select an NPC to manage. /shop npc manage <npc>", type(steve, "/shop npc respawn"));
		assertEquals("You need to select an NPC to manage. /shop npc manage <npc>", type(steve, "/shop npc"));
		assertEquals("BOB does not exist", type(steve, "/shop npc delete bob"));
	}

	@Test
	public void changesTheEntity() {
		type(steve, "/shop npc name &aBob &lSmith");
		// The & codes in the name become section signs on the entity.
		assertEquals("\u00A7aBob \u00A7lSmith", bob().getCustomName());
		assertEquals("Type of BOB has been set to ZOMBIE", type(steve, "/shop npc type zombie"));
		assertEquals(EntityType.ZOMBIE, bob().getType());
		// An unknown type falls back to VILLAGER rather than failing.
		assertEquals("Type of BOB has been set to VILLAGER", type(steve, "/shop npc type dragon"));
		assertEquals(EntityType.VILLAGER, bob().getType());
		// Without a type, the reply lists the available types, ending with SHEEP, BLAZE and
		// IRONGOLEM.
		assertTrue(type(steve, "/shop npc type").endsWith("SHEEP, BLAZE, IRONGOLEM"));
		assertEquals("Nameplate of BOB is now fully visible", type(steve, "/shop npc nameplate"));
		assertTrue(bob().isCustomNameVisible());
		// A second toggle hides the plate again.
		type(steve, "/shop npc nameplate");
		assertFalse(bob().isCustomNameVisible());
		assertEquals("BOB has been respawned", type(steve, "/shop npc respawn"));
		// Respawning keeps the coloured name.
		assertEquals("\u00A7aBob \u00A7lSmith", bob().getCustomName());
	}

	@Test
	public void setsAPageThatIsLoaded() {
		new Page("Food").create();
		// Page ids match case-sensitively, so food is unknown while Food exists.
		assertEquals("food does not exist", type(steve, "/shop npc page food"));
		assertEquals("Page of BOB has been set to Food", type(steve, "/shop npc page Food"));
		// The list shows the page upper-cased even though it was set as Food.
		assertTrue(type(steve, "/shop npc list").contains("Page: FOOD Name: BOB"));
	}

	@Test
	public void keepsPermissions() {
		// The rest of the line is taken as one node, spaces included.
		assertEquals("Added permission shop.vip gold to BOB", type(steve, "/shop npc permission add shop.vip gold"));
		assertEquals("Failed to add permission shop.vip gold to BOB", type(steve, "/shop npc permission add shop.vip gold"));
		type(steve, "/shop npc permission add shop.a");
		// Add without a node lists the permissions in the order they were added.
		assertEquals("BOB's permissions\n- shop.vip gold\n- shop.a", type(steve, "/shop npc permission add"));
		assertEquals("Removed permission shop.a from BOB", type(steve, "/shop npc permission remove shop.a"));
		assertEquals("Failed to remove permission shop.a from BOB", type(steve, "/shop npc permission remove shop.a"));
		assertEquals("Permissions of BOB have been cleared", type(steve, "/shop npc permission clear"));
		// After clear, only the header remains.
		assertEquals("BOB's permissions", type(steve, "/shop npc permission"));
	}

	@Test
	public void findsAndMoves() {
		steve.teleport(new Location(world, 40, 70, -3, 0, 0));
		// move places bob at the player's new position.
		assertEquals("BOB has been moved to your location", type(steve, "/shop npc move"));
		assertEquals(40, bob().getLocation().getX());
		steve.teleport(new Location(world, 0, 0, 0, 0, 0));
		// find sends nothing and teleports the player to bob, at z -3.
		assertEquals("", type(steve, "/shop npc find"));
		assertEquals(-3, steve.getLocation().getZ());
		// With no world loaded the NPC has no location, so find reports it cannot be found.
		Bukkit.getWorlds().clear();
		assertEquals("Unable to find location of NPC", type(steve, "/shop npc find"));
	}

	@Test
	public void listsAPageAtATime() {
		// Together with bob this makes ten NPCs.
		for(int i = 2; i <= 10; i++) type(steve, "/shop npc create npc" + i);
		// A page that is not a number shows page 1; trim removes the header's padding.
		assertEquals("=== Shop NPCs === Page 1/2 ===", type(steve, "/shop npc list x").split("\n")[0].trim());
		// Ten NPCs at nine per page leave only NPC10 on page 2.
		assertEquals("=== Shop NPCs === Page 2/2 ===\n10 NPC10  Page:  Name: NPC10", type(steve, "/shop npc list 2").trim());
		// A page past the end gives the same reply as the last page.
		assertEquals(type(steve, "/shop npc list 2"), type(steve, "/shop npc list 7"));
		// Page 0 shows the first help page, eight lines in all.
		assertEquals(8, type(steve, "/shop npc help 0").split("\n").length);
		assertEquals("=== Shop NPC Help === Page 2/2 ===", type(steve, "/shop npc help 2").split("\n")[0].trim());
		// An unknown subcommand replies with the help usage.
		assertEquals("/shop npc help", type(steve, "/shop npc fly"));
	}

	@Test
	public void refusesEachSubcommandWithoutItsNode() {
		String refused = "You do not have permission to do that";
		// guest holds only the manage node and permission.remove.
		CraftPlayer guest = player(new HashSet<>(Arrays.asList("shop.npc.manage", "shop.npc.permission.remove")));
		type(guest, "/shop npc manage bob");
		// Each subcommand is refused without its own node, even with an NPC selected.
		for(String sub : Arrays.asList("create ann", "delete bob", "nameplate", "find", "move", "list", "name ann", "type pig", "page food", "respawn", "permission add shop.a", "permission clear")) {
			assertEquals(refused, type(guest, "/shop npc " + sub), sub);
		}
		// permission.remove alone lets guest try a removal, which fails only because bob has no
		// shop.a.
		assertEquals("Failed to remove permission shop.a from BOB", type(guest, "/shop npc permission remove shop.a"));
		// Help lists just the two subcommands guest may use, on a single page.
		assertTrue(type(guest, "/shop npc help").endsWith("1/1 ===\n/shop npc manage <npc>\n/shop npc permission [add|remove|clear] [permission]"));
		assertEquals("/shop npc help", type(guest, "/shop npc fly"));
		CraftPlayer nobody = player(Collections.<String>emptySet());
		// With no nodes at all, the bare command, help, unknown subcommands and permission are all
		// refused.
		for(String sub : Arrays.asList("", " manage bob", " help", " fly", " permission")) {
			assertEquals(refused, type(nobody, "/shop npc" + sub), sub);
		}
	}
}
