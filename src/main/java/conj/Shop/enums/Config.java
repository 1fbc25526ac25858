/*
 * Gives each configurable message a key in config.yml and a default. After load it holds the value
 * read from disk. toString returns that value with & colour codes turned into chat colours.
 */
package conj.Shop.enums;

import conj.Shop.base.Initiate;
import conj.Shop.data.Files;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public enum Config {

	PERMISSION_ERROR("permission-error", "&cYou do not have permission to do that");
	
	private String path;
	private String def;
	private String value;
	
	Config(String path, String def){
		this.path = path;
		this.def = def;
		// Until load runs, toString gives the default.
		this.value = def;
	}
	
	/**
	 * Reads config.yml in the data folder, writing the default of each missing key.
	 */
	public static void load(){
		// JavaPlugin.getPlugin finds the running Initiate instance, whose data folder holds
		// config.yml.
		Files file = new Files(new File(Initiate.getPlugin(Initiate.class).getDataFolder(), "config.yml"));
		FileConfiguration config = file.getConfig();
		for(Config c : values()){
			// Only missing keys get their defaults, so a value edited in the file is kept.
			if(config.get(c.path) == null){
				config.set(c.path, c.def);
			}
			c.value = config.getString(c.path);
		}
		// The file is written back, so it ends up listing every key.
		file.saveData(config);
	}
	
	@Override
	public String toString(){
		return ChatColor.translateAlternateColorCodes('&', value);
	}
}
