// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private Material type;
	private short durability;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}
}
