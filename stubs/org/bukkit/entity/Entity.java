// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	EntityType getType();

	Location getLocation();

	String getCustomName();

	boolean isCustomNameVisible();
}
