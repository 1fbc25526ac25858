// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	boolean hasAI();
}
