/*
 * Runs the plug-in end to end through start, typed commands and stop. Creating an NPC spawns a
 * villager without AI where the player stands. A restart brings back what was saved. The refusal
 * message comes from config.yml.
 */
package conj.Shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

public class StartTest extends ShopServer {

	@Test
	public void createsAVillagerWhereThePlayerStands() {
		start();
		// Entries are upper-cased, so bob is created as BOB.
		assertEquals("BOB has been created", type(player(null), "/shop npc create bob"));
		List<Entity> entities = world.getEntities();
		assertEquals(1, entities.size());
		Entity bob = entities.get(0);
		assertEquals(EntityType.VILLAGER, bob.getType());
		assertEquals("BOB", bob.getCustomName());
		assertEquals(5, bob.getLocation().getX());
		assertEquals(7, bob.getLocation().getZ());
		assertEquals(90, bob.getLocation().getYaw());
		assertFalse(((LivingEntity) bob).hasAI());
	}

	@Test
	public void keepsWhatItSavedAcrossARestart() {
		start();
		CraftPlayer steve = player(null);
		type(steve, "/shop npc create bob");
		type(steve, "/shop npc type pig");
		type(steve, "/shop npc permission add shop.vip");
		stop();
		start();
		// Line two is the first NPC row, under the list header.
		assertEquals("1 BOB  Page:  Name: BOB", type(steve, "/shop npc list").split("\n")[1]);
		// The pig type survived the restart, so the saved NPC was spawned again on load.
		assertEquals(EntityType.PIG, world.getEntities().get(0).getType());
		type(steve, "/shop npc manage bob");
		// Selecting bob again after the restart shows the permission was saved with it.
		assertTrue(type(steve, "/shop npc permission").endsWith("- shop.vip"));
	}

	@Test
	public void refusesWithTheMessageOfConfigYml() throws Exception {
		start();
		// This player holds only the list node, so create must be refused.
		CraftPlayer lister = player(Collections.singleton("shop.npc.list"));
		assertEquals("You do not have permission to do that", type(lister, "/shop npc create bob"));
		assertTrue(world.getEntities().isEmpty());
		stop();
		// Editing the saved file between runs proves the message is read from disk; type strips
		// its colour code.
		write("config.yml", read("config.yml").replace("&cYou do not", "&4Nobody may"));
		start();
		assertEquals("Nobody may have permission to do that", type(lister, "/shop npc create bob"));
	}
}
