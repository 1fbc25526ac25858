// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {
	String getName();

	void save();

	List<Entity> getEntities();
}
