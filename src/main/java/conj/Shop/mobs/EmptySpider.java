/*
 * A spider made in the server world under a Bukkit world; the world must be a CraftWorld or the
 * cast fails.
 */
package conj.Shop.mobs;

import net.minecraft.server.v1_10_R1.EntitySpider;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;

public class EmptySpider extends EntitySpider {
	
	/**
	 * Stands still: its AI is off.
	 */
	public EmptySpider(World world){
		super(((CraftWorld) world).getHandle());
		this.setNoAI(true);
	}
}
