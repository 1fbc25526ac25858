/*
 * Checks that the files under data/ survive a start and stop unchanged, and that moving older
 * files to the current layout happens only once. Files are compared as parsed YAML rather than as
 * raw text.
 */
package conj.Shop.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import conj.Shop.ShopServer;
import conj.Shop.control.Manager;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

public class FilesTest extends ShopServer {

	/**
	 * The main page sets every field a page can carry and tools sets only some, so both full and
	 * sparse pages must round-trip.
	 */
	private static final String PAGES = "main:\n  type: 1\n  title: '&2Main'\n  size: 27\n  gui: true\n"
			+ "  items: [{type: DIAMOND}]\n  slots: [10, 11]\n  cost: {10: 2.5}\n  sell: {10: 1.0}\n  cooldown: {11: 60}\n"
			+ "  command: {11: [give %player% bread, say hi]}\n  hidepermission: {10: [shop.hide]}\n  permission: {10: [shop.buy]}\n"
			+ "  guidata: {11: {back: {page: tools}}}\n  cd: {11: {Steve: 1200, Alex: 99999999999}}\n"
			+ "  function: {10: BUY, 11: COMMAND}\n  guifunction: {12: NONE}\n"
			+ "  messages: {10: {PURCHASE: [Thanks]}, 11: {COOLDOWN: [Wait, '&cPlease']}}\n  visibility: {10: HIDDEN}\n  data: {owner: Steve}\n"
			+ "tools:\n  type: 0\n  size: 9\n  gui: false\n  cost: {}\n  sell: {3: 4.0}\n  command: {}\n  hidepermission: {}\n  permission: {}\n"
			+ "  function: {3: SELL, 4: NONE}\n  messages: {3: {SELL: [Sold], PERMISSION: [Denied]}}\n  visibility: {3: VISIBLE}\n";

	/**
	 * The YAML of a file with every key as a string, so that the same content compares equal.
	 */
	private Object content(String path) throws Exception {
		return strings(new Yaml().load(read(path)));
	}

	private static Object strings(Object value) {
		// Lists and plain values pass through as they are; only map keys are rewritten, at every
		// depth.
		if(!(value instanceof Map)) return value;
		Map<String, Object> map = new HashMap<>();
		// String.valueOf turns the key 10 into "10", which matches a key written back as '10'.
		for(Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(entry.getKey()), strings(entry.getValue()));
		return map;
	}

	@Test
	public void writesPagesBackAsTheyWereLoaded() throws Exception {
		write("data/pages.yml", PAGES);
		start();
		Page main = Manager.get().getPage("main");
		assertEquals(Arrays.asList("give %player% bread", "say hi"), main.getCommands(11));
		// Slot 12 has no commands and reads as an empty list.
		assertTrue(main.getCommands(12).isEmpty());
		assertEquals(2.5, main.cost.get(10));
		assertEquals(2, main.cd.size());
		// Read after start and compared after stop, so the test passes only if saving writes back
		// what loading read.
		Object before = content("data/pages.yml");
		stop();
		assertEquals(before, content("data/pages.yml"));
	}

	@Test
	public void keepsCitizensLinksBlacklistAndWorth() throws Exception {
		write("data/citizens.yml", "5:\n  page: main\n  permission: [shop.vip]\n");
		// The blacklist names two worlds, but start creates only world.
		write("data/data.yml", "2-x-updated: true\n2-0-2-updated: true\nblacklist: [world, nether]\n");
		write("data/worth.yml", "Worth:\n  DIAMOND:0: 100.0\n");
		// Read before start, so the later checks test what stop writes back.
		Object citizens = content("data/citizens.yml");
		Object worth = content("data/worth.yml");
		start();
		assertEquals("main", Manager.cnpcs.get(5));
		assertEquals(Collections.singletonList("shop.vip"), Manager.cnpcpermissions.get(5));
		// nether is dropped from the blacklist on load; world stays.
		assertEquals(Collections.singletonList("world"), Manager.blacklist);
		assertEquals(100.0, Manager.worth.get("DIAMOND:0"));
		stop();
		assertEquals(citizens, content("data/citizens.yml"));
		assertEquals(worth, content("data/worth.yml"));
		// data.yml keeps both flags but loses nether from the blacklist.
		assertEquals(strings(new Yaml().load("2-x-updated: true\n2-0-2-updated: true\nblacklist: [world]")), content("data/data.yml"));
		start();
		// Removing only the page link for id 5 leaves its permissions, so the saved entry keeps
		// just permission.
		Manager.cnpcs.remove(5);
		stop();
		assertEquals(strings(new Yaml().load("5: {permission: [shop.vip]}")), content("data/citizens.yml"));
	}

	@Test
	public void migratesOneXDataOnce() throws Exception {
		// Files in the older layout; after the first start only config.yml may remain, rewritten
		// with current values.
		String[] old = {"config.yml", "messages.yml", "data/cooldown.dat", "data/npcs.yml", "data/update.yml"};
		for(String path : old) write(path, "permission-error: old\n");
		// STONE:1 is not among the prices imported below.
		write("data/prices.yml", "Worth:\n  DIAMOND:0: 80.0\n  BREAD:0: 2.5\n  STONE:1: 5.0\n");
		// Commands use the older # placeholders, which the first start rewrites to % placeholders.
		write("data/pages.yml", "main:\n  command:\n    4: ['give #player bread', 'open #previous', 'open #current #current']\n");
		start();
		// Each old file is deleted except config.yml.
		for(String path : old) assertEquals(path.equals("config.yml"), new File(folder, path).exists(), path);
		assertFalse(read("config.yml").contains("old"));
		assertEquals(Arrays.asList("give %player% bread", "open %shop_previous%", "open %shop_current% %shop_current%"), Manager.get().getPage("main").getCommands(4));
		HashMap<String, Double> imported = new HashMap<>();
		imported.put("DIAMOND:0", 80.0);
		imported.put("BREAD:0", 2.5);
		assertEquals(imported, Manager.worth);
		stop();
		// Files that would trigger the move reappear, but since it already ran they are left
		// alone.
		write("messages.yml", "kept");
		write("config.yml", "permission-error: mine\n");
		write("data/prices.yml", "Worth:\n  DIAMOND:0: 1.0\n");
		write("data/pages.yml", "main:\n  command:\n    4: ['give #player bread']\n");
		start();
		assertEquals("kept", read("messages.yml"));
		// The refusal now uses the value written into config.yml by hand.
		assertEquals("mine", type(player(Collections.<String>emptySet()), "/shop npc create bob"));
		// prices.yml is not imported again, so worth still holds the first import.
		assertEquals(imported, Manager.worth);
		// The # command stays as written, so the rewrite also ran only once.
		assertEquals(Collections.singletonList("give #player bread"), Manager.get().getPage("main").getCommands(4));
	}
}
