// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * java -jar shop-server.jar <plugins folder> <player> [permission nodes...]
 * Makes the world "world", loads and enables each jar of the plugins folder, then takes the
 * player's lines from standard input until it ends, and disables the plug-ins.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		CraftWorld world = new CraftWorld("world");
		Bukkit.getWorlds().add(world);
		File folder = new File(args[0]);
		List<JavaPlugin> plugins = new ArrayList<>();
		Map<String, JavaPlugin> commands = new HashMap<>();
		Map<String, Object> usages = new HashMap<>();
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Main.class.getClassLoader());
			Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(new File(folder, (String) description.get("name")));
			Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
			for(String name : declared == null ? new HashSet<String>() : declared.keySet()) {
				commands.put(name, plugin);
				// Only the usage is read: this stub ignores aliases and any declared permission,
				// so onCommand runs without the permission check Bukkit makes first.
				usages.put(name, declared.get(name) == null ? null : declared.get(name).get("usage"));
			}
			plugins.add(plugin);
			Bukkit.getLogger().info("Enabling " + description.get("name"));
			plugin.onEnable();
		}
		Set<String> nodes = args.length > 2 ? new HashSet<>(Arrays.asList(args).subList(2, args.length)) : null;
		CraftPlayer player = new CraftPlayer(args[1], new Location(world, 0, 64, 0, 0, 0), nodes);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			String[] words = line.trim().split(" +");
			if(!words[0].startsWith("/")) continue;
			String label = words[0].substring(1).toLowerCase();
			String[] rest = Arrays.copyOfRange(words, 1, words.length);
			try {
				if(label.equals("tp")) {
					Location at = player.getLocation();
					player.teleport(new Location(at.getWorld(), Double.parseDouble(rest[0]), Double.parseDouble(rest[1]), Double.parseDouble(rest[2]), at.getYaw(), at.getPitch()));
				} else if(label.equals("entities")) {
					for(Entity entity : player.getLocation().getWorld().getEntities()) {
						Location at = entity.getLocation();
						player.sendMessage(entity.getType() + " \"" + entity.getCustomName() + "\" name " + (entity.isCustomNameVisible() ? "always shown" : "shown on sight")
								+ ", AI " + (((LivingEntity) entity).hasAI() ? "on" : "off") + ", at " + at.getX() + " " + at.getY() + " " + at.getZ());
					}
				} else if(commands.containsKey(label)) {
					// When plugin.yml gives no usage, this stub sends nothing; Bukkit falls back
					// to a slash and the command's name.
					if(!commands.get(label).onCommand(player, new Command(label) {}, label, rest) && usages.get(label) != null) {
						player.sendMessage(usages.get(label).toString().replace("<command>", label));
					}
				} else {
					player.sendMessage("Unknown command. Type /tp <x> <y> <z>, /entities or a plug-in's command " + commands.keySet());
				}
			} catch(RuntimeException e) {
				// This stub only logs the error; Bukkit also tells the player that an internal
				// error occurred.
				Bukkit.getLogger().log(Level.SEVERE, "Error in /" + label, e);
			}
			for(String message : player.messages) System.out.println(message);
			player.messages.clear();
		}
		// This stub disables plug-ins in load order, where Bukkit disables them in reverse.
		for(JavaPlugin plugin : plugins) plugin.onDisable();
	}
}
