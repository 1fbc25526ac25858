// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();
}
