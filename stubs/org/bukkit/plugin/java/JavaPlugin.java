// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
	private File dataFolder;

	/**
	 * Called by the server once it has made the plug-in, before onEnable.
	 */
	public final void init(File dataFolder) {
		this.dataFolder = dataFolder;
		plugins.put(getClass(), this);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// This stub gives null for a class never passed to init; Bukkit throws instead.
		return clazz.cast(plugins.get(clazz));
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
