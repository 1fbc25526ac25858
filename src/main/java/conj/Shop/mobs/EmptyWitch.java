/*
 * A witch made in the server world under a Bukkit world; the world must be a CraftWorld or the
 * cast fails.
 */
package conj.Shop.mobs;

import net.minecraft.server.v1_10_R1.EntityWitch;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;

public class EmptyWitch extends EntityWitch {
	
	/**
	 * Stands still: its AI is off.
	 */
	public EmptyWitch(World world){
		super(((CraftWorld) world).getHandle());
		this.setNoAI(true);
	}
}
