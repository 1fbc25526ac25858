/*
 * Base class for the integration tests. start registers the world with Bukkit and enables a fresh
 * plug-in whose data folder is the test's temporary folder. stop disables the plug-in, which
 * writes the data files, and then empties the worlds and every static collection in Manager.
 * Helpers build a player, run a command line as that player, and read or write files in the
 * folder.
 */
package conj.Shop;

import conj.Shop.base.Initiate;
import conj.Shop.control.Manager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts and stops the plug-in as the server does, in a world named "world".
 */
public abstract class ShopServer {
	@TempDir
	protected File folder;
	protected Initiate plugin;
	protected CraftWorld world;

	protected void start() {
		world = new CraftWorld("world");
		Bukkit.getWorlds().add(world);
		plugin = new Initiate();
		plugin.init(folder);
		plugin.onEnable();
	}

	@AfterEach
	protected void stop() {
		// A test that never started, or already stopped, leaves plugin null and ends here.
		if(plugin == null) return;
		plugin.onDisable();
		plugin = null;
		Bukkit.getWorlds().clear();
		// Manager keeps static state, so without these clears the next start would load on top of
		// the old NPCs and pages.
		Manager.npcs.clear();
		Manager.pages.clear();
		Manager.worth.clear();
		Manager.blacklist.clear();
		Manager.cnpcs.clear();
		Manager.cnpcpermissions.clear();
		Manager.editnpc.clear();
		Manager.guieditors.clear();
	}

	protected CraftPlayer player(Set<String> permissions) {
		// The player stands at x 5, y 64, z 7 with yaw 90 and pitch 10; tests pass null
		// permissions for a player who may do everything.
		return new CraftPlayer("steve", new Location(world, 5, 64, 7, 90, 10), permissions);
	}

	/**
	 * Types the command line as the player and gives what the player is sent, without colours.
	 */
	protected String type(CraftPlayer player, String line) {
		// Drops the slash, so "/shop npc list 2" runs command shop with the arguments npc, list
		// and 2.
		String[] words = line.substring(1).split(" ");
		// Cleared first, so only the replies to this command are returned.
		player.messages.clear();
		plugin.onCommand(player, new Command(words[0]) {}, words[0], Arrays.copyOfRange(words, 1, words.length));
		// Removes each section sign and the character after it, so a coloured "§cNo" reads "No".
		return String.join("\n", player.messages).replaceAll("\u00A7.", "");
	}

	protected String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(folder, path).toPath()), StandardCharsets.UTF_8);
	}

	protected void write(String path, String text) throws IOException {
		// Creates missing parent folders, such as data/, before writing.
		new File(folder, path).getParentFile().mkdirs();
		Files.write(new File(folder, path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
