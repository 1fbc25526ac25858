/*
 * Copies or deletes files whose paths are joined to the plugin's data folder with "/".
 */
package conj.Shop.tools;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.Plugin;
import org.bukkit.util.FileUtil;

public class Backup {

	private Plugin plugin;
	
	public Backup(Plugin plugin){
		this.plugin = plugin;
	}
	
	public boolean delete(String filelocation){
		File file = new File(plugin.getDataFolder()+"/"+filelocation);
		return file.delete();
	}
	
	/**
	 * Returns true only when the source exists, the backup does not exist yet and the copy
	 * succeeds, so an existing backup is never overwritten.
	 */
	public boolean create(String filelocation, String backuplocation){
		if(plugin == null){
			return false;
		}
		File file = new File(plugin.getDataFolder()+"/"+filelocation);
		if(file.exists()){
			File dstFile = new File(plugin.getDataFolder()+"/"+backuplocation);
			if(!dstFile.exists()){
				try {
					// An IOException while creating the empty target returns false before any copy
					// is attempted.
					dstFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
				return FileUtil.copy(file, dstFile);
			}
		}
		return false;
	}
	
}
