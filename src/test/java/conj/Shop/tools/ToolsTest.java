package conj.Shop.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import conj.Shop.ShopServer;

import org.junit.jupiter.api.Test;

/**
 * Checks that a GUI editor name can be registered only once, whatever its letter case, and that a
 * backup copies a file but never overwrites an existing backup.
 */
public class ToolsTest extends ShopServer {

	@Test
	public void registersAGUIEditorOnce() {
		assertTrue(new GUIEditor("shop").create());
		// SHOP clashes with shop, so names compare without case.
		assertFalse(new GUIEditor("SHOP").create());
		// Delete matches the name in any case as well.
		assertTrue(new GUIEditor("Shop").delete());
		assertFalse(new GUIEditor("shop").delete());
	}

	@Test
	public void backsUpAFileWithoutOverwriting() throws Exception {
		start();
		Backup backup = new Backup(plugin);
		write("a.yml", "first");
		assertTrue(backup.create("a.yml", "a.bak"));
		write("a.yml", "second");
		// An existing backup is kept: the copy is refused and a.bak still reads first.
		assertFalse(backup.create("a.yml", "a.bak"));
		assertEquals("first", read("a.bak"));
		// A missing source file yields false.
		assertFalse(backup.create("missing.yml", "b.bak"));
		assertTrue(backup.delete("a.bak"));
		// Deleting a backup that is already gone returns false.
		assertFalse(backup.delete("a.bak"));
	}
}
