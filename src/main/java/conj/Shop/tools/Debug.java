/*
 * Writes a message to the server's log at info level.
 */
package conj.Shop.tools;

import org.bukkit.Bukkit;

public class Debug {
	
	public static void log(String message){
		Bukkit.getLogger().info(message);
	}
}
