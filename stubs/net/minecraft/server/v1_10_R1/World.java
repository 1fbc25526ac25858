// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package net.minecraft.server.v1_10_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;

public class World {
	public final List<Entity> entityList = new ArrayList<>();
	private final CraftWorld world;

	public World(CraftWorld world) {
		this.world = world;
	}

	public CraftWorld getWorld() {
		return world;
	}

	public boolean addEntity(Entity entity) {
		// This stub always adds the entity and returns true; the server can refuse a spawn and
		// return false.
		return entityList.add(entity);
	}
}
