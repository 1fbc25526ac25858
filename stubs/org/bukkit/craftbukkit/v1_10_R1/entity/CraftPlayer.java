// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	/**
	 * What the player has been sent and not yet shown.
	 */
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final Set<String> permissions;
	private Location location;

	/**
	 * With permissions null the player holds every node.
	 */
	public CraftPlayer(String name, Location location, Set<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public boolean hasPermission(String name) {
		return permissions == null || permissions.contains(name);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		// This stub always succeeds; Bukkit fires a teleport event that a plug-in can cancel,
		// which gives false.
		this.location = location;
		return true;
	}
}
