// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, SKELETON, ENDERMAN, CREEPER, SPIDER, WITCH, VILLAGER, PIG, COW, SHEEP, BLAZE, IRON_GOLEM
}
