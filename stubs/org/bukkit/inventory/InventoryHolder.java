// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.inventory;

public interface InventoryHolder {
}
