/*
 * Enables and disables the plug-in. On start it creates the data folder, reads config.yml and
 * loads each data file in id order. On stop it writes the same files back in the same order.
 * getFiles maps an id from 1 to 5 onto one file under data/. The plug-in handles only player
 * commands whose first argument is npc.
 */
package conj.Shop.base;

import conj.Shop.cmd.NPCManagement;
import conj.Shop.data.Files;
import conj.Shop.enums.Config;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Initiate extends JavaPlugin {
	
	/**
	 * The data files under data/, in the order of the ids that Files.loadData takes.
	 */
	private static final String[] DATA = {"pages.yml", "shopnpcs.yml", "citizens.yml", "data.yml", "worth.yml"};
	
	@Override
	public void onEnable() {
		// mkdirs also creates the plug-in folder itself, so every file opened below has a
		// directory to live in.
		new File(getDataFolder(), "data").mkdirs();
		Config.load();
		// Pages (1) load before the general data (4), whose one-time migration walks them.
		for(int id = 1; id <= DATA.length; id++) {
			// Ids start at 1, so id 1 opens DATA[0], pages.yml, and id 5 opens worth.yml.
			getFiles(id).loadData(id);
		}
	}
	
	@Override
	public void onDisable() {
		for(int id = 1; id <= DATA.length; id++) {
			getFiles(id).writeData(id);
		}
	}
	
	public Files getFiles(int id) {
		return new Files(new File(getDataFolder(), "data/" + DATA[id - 1]));
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Checking the length first stops a bare /shop from indexing an empty array; console
		// senders and other first words return false.
		if(sender instanceof Player && args.length > 0 && args[0].equalsIgnoreCase("npc")) {
			new NPCManagement().run((Player) sender, cmd, label, args);
			return true;
		}
		return false;
	}
}
