/*
 * Handles the npc subcommands of the shop command for one player by branching on args[1] to
 * select, create, delete, move, rename, retype, re-page, respawn or list shop NPCs, and to edit
 * their permission lists. Each branch checks its own permission node before acting and answers
 * with a coloured chat message. The current selection lives in the static Manager.editnpc map,
 * keyed by player name and holding an NPC entry. The manage and create branches write that map,
 * and most editing branches read it through isManaging, which also drops a selection whose NPC no
 * longer resolves. Entry names are upper-cased before lookup, so "keeper" and "KEEPER" name the
 * same NPC.
 */
package conj.Shop.cmd;

import conj.Shop.control.Control;
import conj.Shop.control.Manager;
import conj.Shop.data.NPC;
import conj.Shop.data.Page;
import conj.Shop.enums.Config;
import conj.Shop.enums.NPCType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class NPCManagement {
	
	/**
	 * args[0] is never read here; the subcommand is args[1] and its operands start at args[2]. A
	 * fresh Manager is used for every lookup, so no lookup result is cached between calls.
	 */
	public void run(Player player, Command cmd, String label, String[] args) {
		Manager manager = new Manager();
		// With no subcommand, the player is only told which NPC they are managing. If they manage
		// none, isManaging sends the selection hint instead.
		if(args.length == 1) {
			if(!player.hasPermission("shop.npc.manage")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
			if(isManaging(player, false)) {
				player.sendMessage(ChatColor.GREEN + "You are managing " + manager.getEditorNPC(player));
			}
			return;
		}
		
		if(args.length >= 2) {
			String command = args[1];
			if(command.equalsIgnoreCase("manage")) {
				if(!player.hasPermission("shop.npc.manage")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(args.length == 3) {
					// Upper-casing here must match the upper-cased keys used by create, or a
					// selected name would fail the existence check.
					String npcname = args[2].toUpperCase();
					if(manager.getNPC(npcname) != null) {
						// The selection is keyed by player name, so it is shared by every session
						// under that name. A new selection replaces the previous one.
						Manager.editnpc.put(player.getName(), npcname);
						player.sendMessage(ChatColor.GREEN + "You are now managing " + npcname + ChatColor.GREEN);
					} else {
						player.sendMessage(ChatColor.RED + npcname + " does not exist");
					}
					return;
				}
				player.sendMessage(ChatColor.GRAY + "/shop npc manage <npc>");
			} else if(command.equalsIgnoreCase("create")) {
				if(!player.hasPermission("shop.npc.create")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(args.length == 3) {
					String npcname = args[2].toUpperCase();
					if(manager.getNPC(npcname) == null) {
						NPC npc = new NPC(npcname);
						npc.create(player.getLocation());
						player.sendMessage(ChatColor.GREEN + npcname + " has been created");
						// The creator is selected to manage the new NPC at once, so editing
						// commands work straight after creation without a manage step.
						Manager.editnpc.put(player.getName(), npc.getEntry());
					} else {
						player.sendMessage(ChatColor.RED + npcname + " already exists");
					}
					return;
				}
				player.sendMessage(ChatColor.RED + "/shop npc create <entry>");
			} else if(command.equalsIgnoreCase("delete")) {
				if(!player.hasPermission("shop.npc.delete")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(args.length == 3) {
					String npcname = args[2].toUpperCase();
					if(manager.getNPC(npcname) != null) {
						NPC npc = manager.getNPC(npcname);
						// The editnpc map is not touched here. Any player still holding this entry
						// is cleared later by isManaging, once getNPC returns null for it.
						npc.delete();
						player.sendMessage(ChatColor.GREEN + npcname + " has been deleted");
					} else {
						player.sendMessage(ChatColor.RED + npcname + " does not exist");
					}
					return;
				}
				player.sendMessage(ChatColor.RED + "/shop npc delete <npc>");
			} else if(command.equalsIgnoreCase("nameplate")) {
				if(!player.hasPermission("shop.npc.nameplate")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(isManaging(player, false)) {
					NPC npc = manager.getNPC(manager.getEditorNPC(player));
					// The flag is flipped from the current nameplate field. The message then reads
					// that field again after the call, so it reports the state as it is after the
					// toggle.
					npc.setNameVisible(!npc.nameplate);
					player.sendMessage(ChatColor.GREEN + "Nameplate of " + 
					npc.getEntry() + (npc.nameplate ? " is now fully visible" : " is now partially visible"));
				}
			} else if(command.equalsIgnoreCase("find")) {
				if(!player.hasPermission("shop.npc.find")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(isManaging(player, false)) {
					NPC npc = manager.getNPC(manager.getEditorNPC(player));
					if(npc.getLocation() != null) {
						player.teleport(npc.getLocation());
					} else {
						player.sendMessage(ChatColor.RED + "Unable to find location of NPC");
					}
				}
			} else if(command.equalsIgnoreCase("move")) {
				if(!player.hasPermission("shop.npc.move")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(isManaging(player, false)) {
					NPC npc = manager.getNPC(manager.getEditorNPC(player));
					// The location is stored before spawn so that spawn uses the new position. The
					// world saved is the one at the new location, which can differ from the old
					// world.
					npc.setLocation(player.getLocation());
					npc.spawn();
					npc.getLocation().getWorld().save();
					player.sendMessage(ChatColor.GREEN + npc.getEntry() + " has been moved to your location");
				}
			} else if(command.equalsIgnoreCase("list")) {
				if(!player.hasPermission("shop.npc.list")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				// The page index defaults to 1, and a non-numeric argument is ignored and leaves
				// it at 1. A third word that is not a number still lists the first page.
				int index = 1;
				
				if(args.length == 3) {
					try {index = Integer.parseInt(args[2]);} catch(NumberFormatException e) {}
				}
				
				// The %index% and %size% placeholders stay literal here and are handed to
				// Control.list together with the lines.
				String header = ChatColor.GRAY + "  === " + ChatColor.DARK_GREEN + "Shop NPCs" + ChatColor.GRAY + " === " 
						+ ChatColor.DARK_GREEN + "Page " + ChatColor.GREEN + "%index%" + ChatColor.GRAY + "/" + ChatColor.GREEN + "%size%" + ChatColor.GRAY + " ===";
				List<String> help = new ArrayList<String>();
				
				for(NPC npc : manager.getNPCs()) {
					help.add(ChatColor.YELLOW + "" + npc.getID() + " " + ChatColor.BLUE + npc.getEntry() + ChatColor.GRAY + "  " + ChatColor.GRAY + "Page: " + ChatColor.GOLD + npc.getPage().toUpperCase() + ChatColor.GRAY + " Name: " + ChatColor.RESET + npc.getName());
				}
				
				// The NPC list passes 9 as the last argument to Control.list, where the help
				// branch passes 7.
				Control.list(player, help, index, header, 9);
				
				return;
			} else if(command.equalsIgnoreCase("permission")) {
				// The player passes this gate by holding any one of the three permission nodes.
				// Each action below then checks its own specific node.
				if(!player.hasPermission("shop.npc.permission.add")
						&& !player.hasPermission("shop.npc.permission.remove")
						&& !player.hasPermission("shop.npc.permission.clear")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(isManaging(player, false)) {
					
					NPC npc = manager.getNPC(manager.getEditorNPC(player));
					
					// Add and remove need text after the action word. For example, "/shop npc
					// permission add vip rank" gives args.length 5 and the text "vip rank".
					if(args.length > 3) {
						String sub = args[2];
						if(sub.equalsIgnoreCase("add")) {
							if(!player.hasPermission("shop.npc.permission.add")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
							StringBuilder sb = new StringBuilder();
							// Words from args[3] onward are joined with single spaces and trimmed,
							// so a permission may contain spaces.
							for(int i = 3; i < args.length; i++) sb.append(args[i]).append(" ");
							String text = sb.toString().trim();
							boolean added = npc.addPermission(text);
							player.sendMessage(added ? ChatColor.GREEN + "Added permission " + text + " to " + 
									npc.getEntry() : ChatColor.RED + "Failed to add permission " + text + " to " + npc.getEntry());
							return;
						} else if(sub.equalsIgnoreCase("remove")) {
							if(!player.hasPermission("shop.npc.permission.remove")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
							StringBuilder sb = new StringBuilder();
							for(int i = 3; i < args.length; i++) sb.append(args[i]).append(" ");
							String text = sb.toString().trim();
							boolean removed = npc.removePermission(text);
							player.sendMessage(removed ? ChatColor.GREEN + "Removed permission " + text + " from " + 
									npc.getEntry() : ChatColor.RED + "Failed to remove permission " + text + " from " + npc.getEntry());
							return;
						}
					} else if(args.length == 3) {
						String sub = args[2];
						if(sub.equalsIgnoreCase("clear")) {
							if(!player.hasPermission("shop.npc.permission.clear")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
							npc.clearPermissions();
							player.sendMessage(ChatColor.GREEN + "Permissions of " + npc.getEntry() + " have been cleared");
							return;
						}
					}
					
					// Reached when no add, remove or clear branch returned. It prints the stored
					// permissions one per line under the NPC entry.
					List<String> permissions = npc.getPermissions();
					player.sendMessage(ChatColor.DARK_GREEN + npc.getEntry() + "'s permissions");
					for(String p : permissions) player.sendMessage(ChatColor.GRAY + "- " + ChatColor.GREEN + p);
					
					return;
				}
			} else if(command.equalsIgnoreCase("name")) {
				if(!player.hasPermission("shop.npc.name")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(isManaging(player, false)) {
					if(args.length >= 3) {
						NPC npc = manager.getNPC(manager.getEditorNPC(player));
						StringBuilder sb = new StringBuilder();
						// The name starts at args[2], so "/shop npc name &aShop Keeper" gives
						// "&aShop Keeper". The & colour codes are then turned into chat colours,
						// so here "Shop Keeper" shows in green.
						for(int i = 2; i < args.length; i++) sb.append(args[i]).append(" ");
						String text = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
						npc.setName(text);
						player.sendMessage(ChatColor.GREEN + "Name of " + npc.getEntry() + " has been set to " + text);
						return;
					}
					player.sendMessage(ChatColor.GRAY + "/shop npc name <name>");
				}
			} else if(command.equalsIgnoreCase("type")) {
				if(!player.hasPermission("shop.npc.type")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(isManaging(player, false)) {
					if(args.length == 3) {
						NPC npc = manager.getNPC(manager.getEditorNPC(player));
						// VILLAGER is the fallback. An unknown type name is swallowed by the catch
						// below, and the NPC is set to VILLAGER without any error message.
						NPCType type = NPCType.VILLAGER;
						String text = args[2].toUpperCase();
						try{
							type = NPCType.valueOf(text);
						} catch(IllegalArgumentException e) {}
						npc.setType(type);
						player.sendMessage(ChatColor.GREEN + "Type of " + npc.getEntry() + " has been set to " + type.toString());
						return;
					}
					
					// Without a type argument, every NPCType is listed on one line,
					// comma-separated.
					String types = ""; int count = 0;
					for(NPCType type : NPCType.values()) {
						count++;
						// count is compared to the total number of values so that the last type
						// gets no trailing comma. With three types, the first two get ", " and the
						// third gets none.
						if(count < NPCType.values().length) {
							types += ChatColor.BLUE + type.toString() + ChatColor.GRAY + ", ";
						} else {
							types += ChatColor.BLUE + type.toString();
						}
					}
					
					player.sendMessage(types);
					return;
				}
			} else if(command.equalsIgnoreCase("page")) {
				if(!player.hasPermission("shop.npc.page")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(isManaging(player, false)) {
					if(args.length == 3) {
						NPC npc = manager.getNPC(manager.getEditorNPC(player));
						// The page name is used as typed, not upper-cased. The value stored on the
						// NPC is the typed name, while the reply shows page.getID().
						String pagename = args[2];
						if(manager.getPage(pagename) != null) {
							Page page = manager.getPage(pagename);
							npc.setPage(pagename);
							player.sendMessage(ChatColor.GREEN + "Page of " + npc.getEntry() + " has been set to " + page.getID());
							return;
						}
						
						player.sendMessage(ChatColor.RED + pagename + " does not exist");
						return;
					}
					player.sendMessage(ChatColor.GRAY + "/shop npc page <page>");
				}
			} else if(command.equalsIgnoreCase("respawn")) {
				if(!player.hasPermission("shop.npc.respawn")) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				if(isManaging(player, false)) {
					NPC npc = manager.getNPC(manager.getEditorNPC(player));
					npc.spawn();
					player.sendMessage(ChatColor.GREEN + npc.getEntry() + " has been respawned");
				}
			} else if(command.equalsIgnoreCase("help")) {
				// An empty list of available npc commands is treated as having no npc permissions
				// at all, so the player gets the permission error instead of help.
				List<String> help = Manager.getAvailableCommands(player, "npc");
				if(help.isEmpty()) {player.sendMessage(Config.PERMISSION_ERROR.toString()); return;}
				int index = 1;
				
				if(args.length == 3) {
					try {index = Integer.parseInt(args[2]);} catch(NumberFormatException e) {}
				}
				
				String header = ChatColor.GRAY + "  === " + ChatColor.DARK_GREEN + "Shop NPC Help" + ChatColor.GRAY + " === " 
						+ ChatColor.DARK_GREEN + "Page " + ChatColor.GREEN + "%index%" + ChatColor.GRAY + "/" + ChatColor.GREEN + "%size%" + ChatColor.GRAY + " ===";
				
				// Help is paged the same way as the NPC list, with the same defaulting of a bad
				// page number to 1.
				Control.list(player, help, index, header, 7);
			} else {
				// An unknown subcommand points to the help command only when the player can use at
				// least one npc command.
				if(!Manager.getAvailableCommands(player, "npc").isEmpty()) {
					player.sendMessage(ChatColor.GRAY + "/shop npc help");
				} else {
					player.sendMessage(Config.PERMISSION_ERROR.toString());
				}
			}
			return;
		} else {
			if(!Manager.getAvailableCommands(player, "npc").isEmpty()) {
				player.sendMessage(ChatColor.GRAY + "/shop npc help");
			} else {
				player.sendMessage(Config.PERMISSION_ERROR.toString());
			}
		}
	}
	
	/**
	 * Returns true only when the player has a selection and that entry still resolves to an NPC.
	 * In every other case the player gets the selection hint and false is returned. Callers use it
	 * as a guard before calling getEditorNPC, so a true result means the lookup that follows finds
	 * an NPC.
	 */
	public static boolean isManaging(Player player, boolean silent) {
		if(Manager.editnpc.containsKey(player.getName())) {		
			Manager manager = new Manager();
			String id = Manager.editnpc.get(player.getName());
			if(manager.getNPC(id) != null) {
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "You need to select an NPC to manage. /shop npc manage <npc>");
				// A selection that points at a missing NPC, for example one that was deleted, is
				// removed, so the next call takes the no-selection branch.
				Manager.editnpc.remove(player.getName());
			}
		} else {
			player.sendMessage(ChatColor.RED + "You need to select an NPC to manage. /shop npc manage <npc>");
		}
		return false;
	}

}
