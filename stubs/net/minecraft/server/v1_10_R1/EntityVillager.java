// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.EntityType;

public class EntityVillager extends EntityInsentient {
	public EntityVillager(World world) {
		super(world, EntityType.VILLAGER);
	}
}
