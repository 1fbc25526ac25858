// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public abstract class Entity {
	public World world;
	public double locX, locY, locZ;
	public float yaw, pitch;
	boolean noAI;
	private final EntityType type;
	private String customName = "";
	private boolean customNameVisible;

	Entity(World world, EntityType type) {
		this.world = world;
		this.type = type;
	}

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	/**
	 * Takes the entity out of its world.
	 */
	public void die() {
		// Removal is immediate in this stub; the server only marks the entity dead and drops it
		// from the list on a later tick.
		world.entityList.remove(this);
	}

	public LivingEntity getBukkitEntity() {
		return new LivingEntity() {
			public EntityType getType() {
				return type;
			}

			public Location getLocation() {
				return new Location(world.getWorld(), locX, locY, locZ, yaw, pitch);
			}

			public String getCustomName() {
				return customName;
			}

			public boolean isCustomNameVisible() {
				return customNameVisible;
			}

			public boolean hasAI() {
				return !noAI;
			}
		};
	}
}
