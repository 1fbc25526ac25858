// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_10_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public class CraftWorld implements World {
	private final String name;
	private final net.minecraft.server.v1_10_R1.World world = new net.minecraft.server.v1_10_R1.World(this);

	public CraftWorld(String name) {
		this.name = name;
	}

	public net.minecraft.server.v1_10_R1.World getHandle() {
		return world;
	}

	public String getName() {
		return name;
	}

	/**
	 * Nothing is stored on disk here; the save is written to the server log.
	 */
	public void save() {
		Bukkit.getLogger().info("Saved world " + name + " (" + world.entityList.size() + " entities)");
	}

	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<>();
		for(net.minecraft.server.v1_10_R1.Entity entity : world.entityList) {
			// This stub makes new wrappers on each call, unlike CraftBukkit, which reuses one per
			// entity.
			entities.add(entity.getBukkitEntity());
		}
		return entities;
	}
}
