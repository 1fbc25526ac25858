/*
 * Reads and writes one YAML file at a fixed path through Bukkit's YamlConfiguration, moving shop
 * pages, NPCs, citizen-NPC links, a world blacklist and item worth values between the file and
 * Manager's static collections. Every load and write re-reads the file from disk through getFile,
 * so the only state kept between calls is the path. Page data sits under the page ID, with one
 * sub-section per property whose numeric slot keys are parsed back into integers on load. The
 * integer selectors 1 to 5 in loadData and writeData choose which kind of data is read or written,
 * so the caller must pass the selector that matches the file this instance points at. Bulk writes
 * for selectors 1 to 3 empty the file first and rebuild it from memory.
 */
package conj.Shop.data;

import conj.Shop.base.Initiate;
import conj.Shop.base.ItemSerialize;
import conj.Shop.control.Manager;
import conj.Shop.enums.Config;
import conj.Shop.enums.Function;
import conj.Shop.enums.GUIFunction;
import conj.Shop.enums.Hidemode;
import conj.Shop.enums.MessageType;
import conj.Shop.enums.NPCType;
import conj.Shop.tools.Debug;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * Each instance wraps one file path, and every method resolves that path again when it runs.
 */
public class Files {
	/**
	 * Kept as a path string rather than a File, so getFile builds a new File on each call.
	 */
	private String location;

	public Files(File file) {
		this.location = file.getPath();
	}

	public Files(String loc) {
		this.location = loc;
	}

	/**
	 * Deletes the file and the getFile call then creates it again empty. The result of delete is
	 * ignored, so if deletion fails the old contents stay.
	 */
	public void resetFile() {
		File file = getFile();
		file.delete();
		getFile();
	}
	
	/**
	 * Returns a fresh parse on each call, and edits to the returned object reach disk only if it
	 * is passed to saveData.
	 */
	public FileConfiguration getConfig() {
		File file = getFile();
		return YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Creates an empty file when none exists, so loaders see an empty configuration instead of
	 * failing. On IOException, for example a missing parent folder, the trace is printed and the
	 * File is still returned.
	 */
	public File getFile() {
		File file = new File(this.location);
		try {
			if(!file.exists()) {
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * Returns an empty list when the page has no list at this path. The cast is unchecked, so
	 * element types are not verified here.
	 */
	public List<String> loadStringList(Page p, FileConfiguration data, String base) {
		List<String> s = new ArrayList<>();
		if(data.getList(p.getID() + "." + base) == null) return s;
		if(data.get(p.getID() + "." + base) == null) return s;
		s = (List<String>) data.getList(p.getID() + "." + base);
		return s;
	}

	/**
	 * Expects a section at <page>.<base> whose child keys are slot numbers, e.g. shop.command.3:
	 * [a, b] gives {3=[a, b]}. A child that is not a list is skipped, and a non-numeric key throws
	 * NumberFormatException, which ends the whole page load.
	 */
	public HashMap<Integer, List<String>> loadStringMap(Page p, FileConfiguration data, String base) {
		HashMap<Integer, List<String>> s = new HashMap<>();
		if(data.getConfigurationSection(p.getID() + "." + base) == null) return s;
		for(String string : data.getConfigurationSection(p.getID() + "." + base).getKeys(false)) {
			int i = Integer.parseInt(string);
			if(data.getList(p.getID() + "." + base + "." + string) == null) continue;
			s.put(i, (List<String>) data.getList(p.getID() + "." + base + "." + string));
		}
		return s;
	}

	/**
	 * Same layout and key parsing as loadStringMap, with the list cast unchecked.
	 */
	public HashMap<Integer, List<Double>> loadDoubleMap(Page p, FileConfiguration data, String base) {
		HashMap<Integer, List<Double>> s = new HashMap<>();
		if(data.getConfigurationSection(p.getID() + "." + base) == null) return s;
		for(String string : data.getConfigurationSection(p.getID() + "." + base).getKeys(false)) {
			int i = Integer.parseInt(string);
			if(data.getList(p.getID() + "." + base + "." + string) == null) continue;
			s.put(i, (List<Double>) data.getList(p.getID() + "." + base + "." + string));
		}
		return s;
	}

	/**
	 * Same layout and key parsing as loadStringMap, with the list cast unchecked.
	 */
	public HashMap<Integer, List<Integer>> loadIntMap(Page p, FileConfiguration data, String base) {
		HashMap<Integer, List<Integer>> s = new HashMap<>();
		if(data.getConfigurationSection(p.getID() + "." + base) == null) return s;
		for(String string : data.getConfigurationSection(p.getID() + "." + base).getKeys(false)) {
			int i = Integer.parseInt(string);
			if(data.getList(p.getID() + "." + base + "." + string) == null) continue;
			s.put(i, (List<Integer>) data.getList(p.getID() + "." + base + "." + string));
		}
		return s;
	}

	/**
	 * Reads one number per slot, e.g. shop.cost.5: 2.5 gives {5=2.5}. getDouble gives 0.0 for a
	 * value that is not a number.
	 */
	public HashMap<Integer, Double> loadDouble(Page p, FileConfiguration data, String base) {
		HashMap<Integer, Double> s = new HashMap<>();
		if(data.get(p.getID() + "." + base) == null) return s;
		for(String string : data.getConfigurationSection(p.getID() + "." + base).getKeys(false)) {
			int i = Integer.parseInt(string);
			if(data.get(p.getID() + "." + base + "." + string) == null) continue;
			s.put(i, data.getDouble(p.getID() + "." + base + "." + string));
		}
		return s;
	}

	/**
	 * Same as loadDouble but with getInt, which gives 0 for a value that is not a number.
	 */
	public HashMap<Integer, Integer> loadInt(Page p, FileConfiguration data, String base) {
		HashMap<Integer, Integer> s = new HashMap<>();
		if(data.get(p.getID() + "." + base) == null) return s;
		for(String string : data.getConfigurationSection(p.getID() + "." + base).getKeys(false)) {
			int i = Integer.parseInt(string);
			if(data.get(p.getID() + "." + base + "." + string) == null) continue;
			s.put(i, data.getInt(p.getID() + "." + base + "." + string));
		}
		return s;
	}

	/**
	 * Same slot layout, keeping each raw value as YAML parsed it.
	 */
	public HashMap<Integer, Object> loadObject(Page p, FileConfiguration data, String base) {
		HashMap<Integer, Object> s = new HashMap<>();
		if(data.get(p.getID() + "." + base) == null) return s;
		for(String string : data.getConfigurationSection(p.getID() + "." + base).getKeys(false)) {
			int i = Integer.parseInt(string);
			if(data.get(p.getID() + "." + base + "." + string) == null) continue;
			s.put(i, data.get(p.getID() + "." + base + "." + string));
		}
		return s;
	}
	/**
	 * Each top-level key becomes one NPC, and that key is passed to the NPC constructor. Missing
	 * numbers read as 0 and a missing nameplate as false. Missing strings leave the constructor's
	 * values untouched.
	 */
	public List<NPC> loadNPCs() {
		List<NPC> npcs = new ArrayList<>();
		File file = getFile();
		FileConfiguration data = YamlConfiguration.loadConfiguration(file);
		for(String string : data.getConfigurationSection("").getKeys(false)) {
			int id = data.getInt(string + ".id");
			String name = data.getString(string + ".name");
			String page = data.getString(string + ".page");
			String type = data.getString(string + ".type");
			String world = data.getString(string + ".location.world");
			double locationx = data.getDouble(string + ".location.x");
			double locationy = data.getDouble(string + ".location.y");
			double locationz = data.getDouble(string + ".location.z");
			double pitch = data.getDouble(string + ".location.pitch");
			double yaw = data.getDouble(string + ".location.yaw");
			// getStringList gives an empty list when the key is absent, so permissions is never
			// null here.
			List<String> permissions = data.getStringList(string + ".permissions");
			boolean nameplate = data.getBoolean(string + ".nameplate");
			NPC npc = new NPC(string);
			npc.id = id;
			if(name != null) npc.name = name;
			if(page != null) npc.page = page;
			if(type != null) npc.type = NPCType.fromString(type);
			if(world != null) npc.locationworld = world;
			npc.locationx = locationx;
			npc.locationy = locationy;
			npc.locationz = locationz;
			// The values are stored as doubles in YAML and narrowed back to float.
			npc.pitch = (float) pitch;
			npc.yaw = (float) yaw;
			npc.permissions = permissions;
			npc.nameplate = nameplate;
			npcs.add(npc);
		}
		return npcs;
	}

	/**
	 * Each top-level key is taken as a page ID, and every property is then read from under that
	 * ID.
	 */
	public List<Page> loadPages() {
		List<Page> pages = new ArrayList<>();
		File file = getFile();
		FileConfiguration data = YamlConfiguration.loadConfiguration(file);
		for(String string : data.getConfigurationSection("").getKeys(false)) {
			Page p = new Page(string);
			p.title = data.getString(p.getID() + ".title");
			// size and type read as 0 when absent.
			p.size = data.getInt(p.getID() + ".size");
			p.type = data.getInt(p.getID() + ".type");
			p.gui = data.getBoolean(p.getID() + ".gui");
			// Commands
			p.command = this.loadStringMap(p, data, "command");
			// Cooldown
			p.cooldown = this.loadInt(p, data, "cooldown");
			// Cost
			p.cost = this.loadDouble(p, data, "cost");
			// Sell
			p.sell = this.loadDouble(p, data, "sell");
			// hidePermission
			p.hidepermission = this.loadStringMap(p, data, "hidepermission");
			// Permission
			p.permission = this.loadStringMap(p, data, "permission");
			// Slots
			p.slots = (List) data.get(p.getID() + ".slots");
			// Items
			p.items = (List) data.get(p.getID() + ".items");
			// Cooldowns
			HashMap<Cooldown, Long> cd = new HashMap<>();
			// Layout is cd.<slot>.<player>: <long>, e.g. shop.cd.4.p1: 12345 becomes
			// Cooldown("p1", 4) mapped to 12345. This is the reverse of the cd loop in
			// writeData(Page).
			if(data.getConfigurationSection(p.getID() + ".cd") != null) {
				for(String id : data.getConfigurationSection(p.getID() + ".cd").getKeys(false)) {
					if(data.getConfigurationSection(p.getID() + ".cd." + id) == null) continue;
					for(String player : data.getConfigurationSection(p.getID() + ".cd." + id).getKeys(false)) {
						if(data.get(p.getID() + ".cd." + id + "." + player) == null) continue;
						Cooldown cooldown = new Cooldown(player, Integer.parseInt(id));
						cd.put(cooldown, data.getLong(p.getID() + ".cd." + id + "." + player));
					}
				}
			}
			p.cd = cd;
			// Guidata
			HashMap<HashMap<Integer, String>, Object> guidata = new HashMap<>();
			if(data.getConfigurationSection(p.getID() + ".guidata") != null) {
				for(String id : data.getConfigurationSection(p.getID() + ".guidata").getKeys(false)) {
					if(data.getConfigurationSection(p.getID() + ".guidata." + id) == null) continue;
					for(String value : data.getConfigurationSection(p.getID() + ".guidata." + id).getKeys(false)) {
						if(data.get(p.getID() + ".guidata." + id + "." + value) == null) continue;
						HashMap<Integer, String> map = new HashMap<>();
						map.put(Integer.parseInt(id), value);
						guidata.put(map, data.get(p.getID() + ".guidata." + id + "." + value));
					}
				}
			}
			p.guidata = guidata;
			// Functions
			HashMap<Integer, Function> functions = new HashMap<>();
			if(data.getConfigurationSection(p.getID() + ".function") != null) {
				for(String id : data.getConfigurationSection(p.getID() + ".function").getKeys(false)) {
					if(data.get(p.getID() + ".function." + id) != null) {
						functions.put(Integer.parseInt(id), Function.fromString(data.getString(p.getID() + ".function." + id)));
					}
				}
			}
			p.function = functions;
			// GUIFunctions
			HashMap<Integer, GUIFunction> guifunctions = new HashMap<>();
			if(data.getConfigurationSection(p.getID() + ".guifunction") != null) {
				for(String id : data.getConfigurationSection(p.getID() + ".guifunction").getKeys(false)) {
					if(data.get(p.getID() + ".guifunction." + id) != null) {
						guifunctions.put(Integer.parseInt(id), GUIFunction.fromString(data.getString(p.getID() + ".guifunction." + id)));
					}
				}
			}
			p.guifunction = guifunctions;
			// Messages
			List<Message> messages = new ArrayList<>();
			if(data.getConfigurationSection(p.getID() + ".messages") != null) {
				for(String id : data.getConfigurationSection(p.getID() + ".messages").getKeys(false)) {
					if(data.getConfigurationSection(p.getID() + ".messages." + id) == null) continue;
					for(String t : data.getConfigurationSection(p.getID() + ".messages." + id).getKeys(false)) {
						if(data.getStringList(p.getID() + ".messages." + id + "." + t) == null) continue;
						messages.add(new Message(Integer.parseInt(id), MessageType.fromString(t), data.getStringList(p.getID() + ".messages." + id + "." + t)));
					}
				}
			}
			p.messages = messages;
			// Visibility
			HashMap<Integer, Hidemode> visibility = new HashMap<>();
			if(data.getConfigurationSection(p.getID() + ".visibility") != null) {
				for(String id : data.getConfigurationSection(p.getID() + ".visibility").getKeys(false)) {
					if(data.get(p.getID() + ".visibility." + id) != null) {
						visibility.put(Integer.parseInt(id), Hidemode.fromString(data.getString(p.getID() + ".visibility." + id)));
					}
				}
			}
			p.visibility = visibility;
			// Data
			HashMap<String, Object> pdata = new HashMap<>();
			if(data.getConfigurationSection(p.getID() + ".data") != null) {
				for(String id : data.getConfigurationSection(p.getID() + ".data").getKeys(false)) {
					if(data.get(p.getID() + ".data." + id) != null) {
						pdata.put(id, data.get(p.getID() + ".data." + id));
					}
				}
			}
			p.data = pdata;
			
			pages.add(p);
		}
		return pages;
	}

	/**
	 * Selector: 1 creates pages, 2 creates NPCs, 3 fills the citizen-NPC maps, 4 runs one-time
	 * migrations and loads the blacklist, 5 loads worth values. The configuration parsed here is
	 * used only by selectors 3 to 5, because loadPages and loadNPCs parse the file again
	 * themselves.
	 */
	public void loadData(int id) {
		File file = getFile();
		FileConfiguration data = YamlConfiguration.loadConfiguration(file);
		if(id == 1) {
			List<Page> list = loadPages();
			for(Page p : list) {
				p.create();
			}
		} else if(id == 2) {
			List<NPC> list = loadNPCs();
			for(NPC npc : list) {
				npc.create();
			}
		} else if(id == 3) {
			// Top-level keys that are not integers are skipped silently by the empty catch blocks.
			if(data.getConfigurationSection("") != null) {
				for(String string : data.getConfigurationSection("").getKeys(false)) {
					try {
						int pid = Integer.parseInt(string);
						String page = data.getString(string + ".page");
						if(page != null) {
							Manager.cnpcs.put(pid, page);
						}
					}catch (NumberFormatException e) { }
				}
				// Second pass over the same keys for permission lists. Because getStringList gives
				// an empty list when absent, every numeric key gets an entry, possibly empty.
				for(String string : data.getConfigurationSection("").getKeys(false)) {
					try {
						int pid = Integer.parseInt(string);
						List<String> permissions = data.getStringList(string + ".permission");
						if(permissions != null) {
							Manager.cnpcpermissions.put(pid, permissions);
						}
					}catch (NumberFormatException e) { }
				}
			}
		} else if(id == 4) {
			// Migration flag, so this block runs at most once per file, after which the flag is
			// saved as true.
			if(!data.getBoolean("2-x-updated")) {
				File conf = new File(Initiate.getPlugin(Initiate.class).getDataFolder() + "/config.yml");
				File msg = new File(Initiate.getPlugin(Initiate.class).getDataFolder() + "/messages.yml");
				File oldcooldown = new File(Initiate.getPlugin(Initiate.class).getDataFolder() + "/data/cooldown.dat");
				File oldnpcs = new File(Initiate.getPlugin(Initiate.class).getDataFolder() + "/data/npcs.yml");
				File oldupdate = new File(Initiate.getPlugin(Initiate.class).getDataFolder() + "/data/update.yml");
				// Delete older files than 2.x config
				if(conf.exists()) conf.delete();
				if(msg.exists()) msg.delete();
				if(oldcooldown.exists()) oldcooldown.delete();
				if(oldnpcs.exists()) oldnpcs.delete();
				if(oldupdate.exists()) oldupdate.delete();
				// Update commands
				for(Page p : Manager.get().getPages()) {
					for(int x = 0; 54 > x; x++) {
						List<String> cmd = p.getCommands(x);
						if(!cmd.isEmpty()) {
							List<String> newcmd = new ArrayList<>();
							for(String s : cmd) {
								s = s.replaceAll("#player", "%player%");
								s = s.replaceAll("#previous", "%shop_previous%");
								s = s.replaceAll("#current", "%shop_current%");
								newcmd.add(s);
							}
							p.setCommands(x, newcmd);
						}
					}
				}
				// The flag is saved before Config.load, so the deleted config is regenerated only
				// after the migration is recorded.
				data.set("2-x-updated", true);
				this.saveData(data);
				Config.load();
			}
			// Imports old prices by looking up "Worth.<MATERIAL>:0" for every Material, e.g.
			// Worth.STONE:0: 2.5 stores 2.5 under stone's serialized key. Only the entry with data
			// value 0 is taken for each material.
			if(!data.getBoolean("2-0-2-updated")) {
				File oldworth = new File(Initiate.getPlugin(Initiate.class).getDataFolder() + "/data/prices.yml");
				if(oldworth.exists()) {
					FileConfiguration worthdata = YamlConfiguration.loadConfiguration(oldworth);
					for(Material m : Material.values()) {
						ItemStack i = new ItemStack(m);
						if(worthdata.get("Worth." + i.getType() + ":" + 0) != null) {
							Manager.worth.put(ItemSerialize.serializeSoft(i), worthdata.getDouble("Worth." + i.getType() + ":" + 0));
						}
					}
				}
				data.set("2-0-2-updated", true);
				this.saveData(data);
			}
			// Only names of worlds that are loaded right now are added, so blacklist entries for
			// unloaded worlds are dropped from memory.
			List<String> blacklist = data.getStringList("blacklist");
			if(blacklist != null) {
				for(String s : blacklist) {
					if(Bukkit.getWorld(s) != null) {
						Manager.blacklist.add(s);
					}
				}
			}
		} else if(id == 5) {
			// Worth keys are taken as they are, with no parsing, to match writeData(5).
			if(data.getConfigurationSection("Worth") != null) {
				for(String string : data.getConfigurationSection("Worth").getKeys(false)) {
					Manager.worth.put(string, data.getDouble("Worth." + string));
				}
			}
		}
	}

	/**
	 * Re-reads the file, overwrites this page's keys and saves. Entries written through the loops
	 * below are set one key at a time, so a slot that is no longer in a map keeps its old value in
	 * the file unless the file was emptied first, as writeData(1) does.
	 */
	public void writeData(Page p) {
		long start = System.currentTimeMillis();
		File file = getFile();
		FileConfiguration data = YamlConfiguration.loadConfiguration(file);
		data.set(p.getID() + ".type", p.type);
		data.set(p.getID() + ".title", p.title);
		data.set(p.getID() + ".size", p.size);
		data.set(p.getID() + ".gui", p.gui);
		data.set(p.getID() + ".items", p.items);
		data.set(p.getID() + ".slots", p.slots);
		// Setting a Map creates a section keyed by slot number, which loadDouble parses back.
		data.set(p.getID() + ".cost", p.cost);
		data.set(p.getID() + ".sell", p.sell);
		for(Entry<Integer, Integer> value : p.cooldown.entrySet()) {
			data.set(p.getID() + ".cooldown." + value.getKey(), value.getValue());
		}
		data.set(p.getID() + ".command", p.command);
		data.set(p.getID() + ".hidepermission", p.hidepermission);
		data.set(p.getID() + ".permission", p.permission);

		// Store a Hashmap of a hashmap in the config
		for(Entry<HashMap<Integer, String>, Object> value : p.guidata.entrySet()) {
			HashMap<Integer, String> key = value.getKey();
			Object v = value.getValue();
			for(Entry<Integer, String> map : key.entrySet()) {
				data.set(p.getID() + ".guidata." + map.getKey() + "." + map.getValue(), v);
			}
		}
		// Writes cd.<slot>.<player>, the same layout loadPages reads.
		for(Entry<Cooldown, Long> value : p.cd.entrySet()) {
			data.set(p.getID() + ".cd." + value.getKey().getSlot() + "." + value.getKey().getPlayer(), value.getValue());
		}
		for(Entry<Integer, Function> value : p.function.entrySet()) {
			data.set(p.getID() + ".function." + value.getKey(), value.getValue().toString());
		}
		for(Entry<Integer, GUIFunction> value : p.guifunction.entrySet()) {
			data.set(p.getID() + ".guifunction." + value.getKey(), value.getValue().toString());
		}
		for(Message value : p.messages) {
			data.set(p.getID() + ".messages." + value.getSlot() + "." + value.getType().toString(), value.getMessages());
		}
		for(Entry<Integer, Hidemode> value : p.visibility.entrySet()) {
			data.set(p.getID() + ".visibility." + value.getKey(), value.getValue().toString());
		}
		// Replaces a null map on the page itself, so later reads of p.data also see a map.
		if(p.data == null) {
			p.data = new HashMap<>();
		}
		for(Entry<String, Object> value : p.data.entrySet()) {
			data.set(p.getID() + ".data." + value.getKey(), value.getValue());
		}
		// One save per page, so a global write re-reads and re-saves the file once per page.
		this.saveData(data);
		Debug.log("(PAGE) " + p.getID() + " write took: " + Manager.getDuration(start));
	}
	
	/**
	 * Keyed by getEntry, which loadNPCs passes back to the NPC constructor as the top-level key.
	 */
	public void writeData(NPC npc) {
		long start = System.currentTimeMillis();
		File file = getFile();
		FileConfiguration data = YamlConfiguration.loadConfiguration(file);
		data.set(npc.getEntry() + ".id", npc.id);
		data.set(npc.getEntry() + ".name", npc.name);
		data.set(npc.getEntry() + ".page", npc.page);
		// Stored as a string and parsed again by NPCType.fromString on load.
		data.set(npc.getEntry() + ".type", npc.getType().toString());
		data.set(npc.getEntry() + ".location.world", npc.locationworld);
		data.set(npc.getEntry() + ".location.x", npc.locationx);
		data.set(npc.getEntry() + ".location.y", npc.locationy);
		data.set(npc.getEntry() + ".location.z", npc.locationz);
		data.set(npc.getEntry() + ".location.pitch", npc.pitch);
		data.set(npc.getEntry() + ".location.yaw", npc.yaw);
		data.set(npc.getEntry() + ".permissions", npc.permissions);
		data.set(npc.getEntry() + ".nameplate", npc.nameplate);
		this.saveData(data);
		Debug.log("(NPC) " + npc.getEntry() + " write took: " + Manager.getDuration(start));
	}
	
	/**
	 * Selectors match loadData. For 1 and 2 the configuration parsed here is not used, because
	 * each per-item writeData reloads the file and adds its own keys to it.
	 */
	public void writeData(int id) {
		long start = System.currentTimeMillis();
		File file = getFile();
		FileConfiguration data = YamlConfiguration.loadConfiguration(file);
		if(id == 1) {
			// The file is emptied first so pages deleted in memory do not survive in the file.
			this.resetFile();
			for(Page p : Manager.pages) {
				writeData(p);
			}
			Debug.log("Global page write took: " + Manager.getDuration(start));
		} else if(id == 2) {
			this.resetFile();
			for(NPC npc : Manager.npcs) {
				writeData(npc);
			}
			Debug.log("Global NPC write took: " + Manager.getDuration(start));
		} else if(id == 3) {
			this.resetFile();
			// Parsed again after the reset, because the earlier parse still holds the old contents
			// and saving it would bring back removed entries.
			data = YamlConfiguration.loadConfiguration(file);
			for(Entry<Integer, String> v : Manager.cnpcs.entrySet()) {
				data.set(v.getKey() + ".page", v.getValue());
			}
			for(Entry<Integer, List<String>> v : Manager.cnpcpermissions.entrySet()) {
				data.set(v.getKey() + ".permission", v.getValue());
			}
			this.saveData(data);
			Debug.log("Global citizens write took: " + Manager.getDuration(start));
		} else if(id == 4) {
			// No reset here, so the migration flags stored in the same file are kept.
			data.set("blacklist", Manager.blacklist);
			this.saveData(data);
		} else if(id == 5) {
			// Worth entries become Worth.<key>, which loadData(5) reads back key by key.
			data.set("Worth", Manager.worth);
			this.saveData(data);
		}
	}

	/**
	 * Sets one path and saves at once, re-reading the file so other keys stay as they are on disk.
	 */
	public void writeData(String base, Object object) {
		File file = getFile();
		FileConfiguration data = YamlConfiguration.loadConfiguration(file);
		data.set(base, object);
		this.saveData(data);
	}

	/**
	 * Replaces the file with the given configuration. An IOException is only printed, so the
	 * caller cannot tell that the save failed.
	 */
	public void saveData(FileConfiguration data) {
		File file = getFile();
		try {
			data.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
