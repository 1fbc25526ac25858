// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.EntityType;

public abstract class EntityInsentient extends Entity {
	EntityInsentient(World world, EntityType type) {
		super(world, type);
	}

	public void setNoAI(boolean flag) {
		noAI = flag;
	}
}
