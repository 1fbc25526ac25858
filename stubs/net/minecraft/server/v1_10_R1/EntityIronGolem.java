// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.EntityType;

public class EntityIronGolem extends EntityInsentient {
	public EntityIronGolem(World world) {
		super(world, EntityType.IRON_GOLEM);
	}
}
