// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil {
	public static boolean copy(File inFile, File outFile) {
		try {
			Files.copy(inFile.toPath(), outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch(IOException e) {
			return false;
		}
	}
}
