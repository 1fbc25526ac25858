/*
 * Sends a player a long list of chat lines one page at a time, under a header.
 */
package conj.Shop.control;

import java.util.List;

import org.bukkit.entity.Player;

public class Control {
	
	/**
	 * Sends one page of lines under the header, with %index% and %size% replaced by the page
	 * shown and the number of pages. A page out of range shows the nearest one.
	 */
	public static void list(Player player, List<String> lines, int page, String header, int perPage){
		// This is ceiling division with a floor of one page: 10 lines at 9 per page give (10+8)/9
		// = 2 pages, and an empty list still gives 1.
		int size = Math.max(1, (lines.size() + perPage - 1) / perPage);
		page = Math.max(1, Math.min(page, size));
		player.sendMessage(header.replace("%index%", "" + page).replace("%size%", "" + size));
		for(String line : lines.subList((page - 1) * perPage, Math.min(lines.size(), page * perPage))){
			player.sendMessage(line);
		}
	}
}
