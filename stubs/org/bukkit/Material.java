// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, APPLE, BREAD
}
