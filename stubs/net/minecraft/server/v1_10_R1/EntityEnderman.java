// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.EntityType;

public class EntityEnderman extends EntityInsentient {
	public EntityEnderman(World world) {
		super(world, EntityType.ENDERMAN);
	}
}
