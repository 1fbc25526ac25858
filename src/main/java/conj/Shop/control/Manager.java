/*
 * Holds the plug-in's state in static collections that every caller shares: NPCs, pages, prices,
 * the blacklist, links and permissions of NPCs kept by id, and GUI editors by name. An instance
 * carries no state of its own, so get returns a fresh view and each lookup walks the shared lists.
 * It also builds the help lines a player may see for the npc command.
 */
package conj.Shop.control;

import conj.Shop.data.NPC;
import conj.Shop.data.Page;
import conj.Shop.tools.GUIEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Manager {
	
	/**
	 * Player name to the entry of the NPC that player manages.
	 */
	public static HashMap<String, String> editnpc = new HashMap<>();
	public static List<NPC> npcs = new ArrayList<>();
	public static List<Page> pages = new ArrayList<>();
	public static HashMap<String, Double> worth = new HashMap<>();
	public static List<String> blacklist = new ArrayList<>();
	public static HashMap<Integer, String> cnpcs = new HashMap<>();
	public static HashMap<Integer, List<String>> cnpcpermissions = new HashMap<>();
	public static HashMap<String, GUIEditor> guieditors = new HashMap<>();
	
	/**
	 * Each /shop npc subcommand after its node; "permission" stands for its add, remove and
	 * clear nodes.
	 */
	private static final String[] NPC_COMMANDS = {"manage <npc>", "create <entry>", "delete <npc>", "name <name>", "type [type]",
			"page <page>", "nameplate", "find", "move", "respawn", "permission [add|remove|clear] [permission]", "list [page]"};
	
	public static Manager get(){
		return new Manager();
	}
	
	public static String getDuration(long start){
		return (System.currentTimeMillis() - start) + "ms";
	}
	
	/**
	 * One help line for each subcommand of the type whose node the player holds.
	 */
	public static List<String> getAvailableCommands(Player player, String type){
		List<String> commands = new ArrayList<>();
		// Only the npc type has subcommands here; any other type gives an empty list.
		if(!type.equalsIgnoreCase("npc")) return commands;
		for(String command : NPC_COMMANDS){
			// The node comes from the first word, so "list [page]" needs shop.npc.list.
			String node = "shop.npc." + command.split(" ")[0];
			// Holding any one of the three nodes is enough, so a player with only
			// shop.npc.permission.remove still sees the permission line.
			boolean has = command.startsWith("permission") ? player.hasPermission(node + ".add")
					|| player.hasPermission(node + ".remove") || player.hasPermission(node + ".clear") : player.hasPermission(node);
			if(has) commands.add(ChatColor.GRAY + "/shop npc " + command);
		}
		return commands;
	}
	
	public String getEditorNPC(Player player){
		return editnpc.get(player.getName());
	}
	
	public NPC getNPC(String entry){
		for(NPC npc : npcs){
			// Entries compare case-sensitively, the first match wins, and null means no NPC has
			// that entry.
			if(npc.getEntry().equals(entry)) return npc;
		}
		return null;
	}
	
	public List<NPC> getNPCs(){
		return npcs;
	}
	
	public Page getPage(String name){
		for(Page page : pages){
			// Ids match exactly, so a page named Food is not found as food.
			if(page.getID().equals(name)) return page;
		}
		return null;
	}
	
	public List<Page> getPages(){
		return pages;
	}
	
	public boolean addGUIEditor(GUIEditor editor){
		// A second editor under a taken name is refused, and the first one stays registered.
		if(guieditors.containsKey(editor.getName())) return false;
		guieditors.put(editor.getName(), editor);
		return true;
	}
	
	public boolean removeGUIEditor(String name){
		return guieditors.remove(name) != null;
	}
}
