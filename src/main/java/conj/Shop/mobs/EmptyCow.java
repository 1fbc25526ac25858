/*
 * A cow made in the server world under a Bukkit world; a non-CraftWorld fails the cast.
 */
package conj.Shop.mobs;

import net.minecraft.server.v1_10_R1.EntityCow;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;

public class EmptyCow extends EntityCow {
	
	/**
	 * Stands still: its AI is off.
	 */
	public EmptyCow(World world){
		super(((CraftWorld) world).getHandle());
		this.setNoAI(true);
	}
}
