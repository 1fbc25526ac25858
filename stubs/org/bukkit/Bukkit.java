// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
	private static final List<World> worlds = new ArrayList<>();

	/**
	 * The loaded worlds; the stand-in server adds and removes them here.
	 */
	public static List<World> getWorlds() {
		return worlds;
	}

	public static World getWorld(String name) {
		for(World world : worlds) {
			if(world.getName().equals(name)) return world;
		}
		return null;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static Inventory createInventory(InventoryHolder owner, int size) {
		// This stub accepts any size; Bukkit throws unless the size is a multiple of 9.
		return () -> size;
	}
}
