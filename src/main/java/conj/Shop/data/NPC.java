/*
 * Describes one shop NPC as two things. One is a saved record: entry, name, page, mob type,
 * position, nameplate and permissions. The other is the live entity that shows that record in the
 * world. Registering adds the NPC to Manager.npcs. Each change to name, type or nameplate respawns
 * the entity so the world matches the record. The position is kept as a world name and plain
 * numbers, so the record outlives an unloaded world.
 */
package conj.Shop.data;

import conj.Shop.control.Manager;
import conj.Shop.enums.NPCType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_10_R1.Entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;

public class NPC {

	private String entry;
	/**
	 * Null until spawn succeeds and again after despawn.
	 */
	private Entity entity;
	public int id;
	public String name;
	public String page = "";
	public NPCType type = NPCType.VILLAGER;
	public String locationworld;
	public double locationx;
	public double locationy;
	public double locationz;
	public float pitch;
	public float yaw;
	public List<String> permissions = new ArrayList<>();
	public boolean nameplate;
	
	public NPC(String entry){
		this.entry = entry;
		this.name = entry;
	}
	
	/**
	 * A new NPC: it takes the next free id and the location, and is registered and spawned.
	 */
	public void create(Location location){
		// The loop keeps the highest id in use: with ids 1 and 3 registered and this id still 0,
		// it ends at 3 and the new NPC gets 4.
		for(NPC npc : Manager.npcs){
			if(npc.id > id) id = npc.id;
		}
		id++;
		Manager.npcs.add(this);
		// The location is stored before spawn, which reads it back from these fields.
		setLocation(location);
		spawn();
	}
	
	/**
	 * Registers the NPC and spawns it if its world is loaded.
	 */
	public void create(){
		// Unlike create(Location), this keeps whatever id and position the fields already hold.
		Manager.npcs.add(this);
		spawn();
	}
	
	public void delete(){
		despawn();
		Manager.npcs.remove(this);
	}
	
	/**
	 * Replaces the NPC's entity with a new one at its location; nothing happens without one.
	 */
	public void spawn(){
		Location location = getLocation();
		if(location == null) return;
		// The old entity is removed first, so a respawn never leaves two copies in the world.
		despawn();
		entity = type.getEmpty(location);
		// Takes the stored coordinates, passing yaw before pitch.
		entity.setLocation(locationx, locationy, locationz, yaw, pitch);
		entity.setCustomName(name);
		entity.setCustomNameVisible(nameplate);
		((CraftWorld) location.getWorld()).getHandle().addEntity(entity);
	}
	
	private void despawn(){
		if(entity != null) entity.die();
		entity = null;
	}
	
	/**
	 * Null while the NPC's world is not loaded.
	 */
	public Location getLocation(){
		// The world is looked up by name on every call, so an NPC whose world is unloaded keeps
		// its record and just stays unspawned.
		World world = Bukkit.getWorld(locationworld);
		if(world == null) return null;
		return new Location(world, locationx, locationy, locationz, yaw, pitch);
	}
	
	public void setLocation(Location location){
		locationworld = location.getWorld().getName();
		locationx = location.getX();
		locationy = location.getY();
		locationz = location.getZ();
		pitch = location.getPitch();
		yaw = location.getYaw();
	}
	
	public void setName(String name){
		this.name = name;
		// Respawns so the new name shows; type and nameplate below work the same way.
		spawn();
	}
	
	public void setType(NPCType type){
		this.type = type;
		spawn();
	}
	
	public void setNameVisible(boolean nameplate){
		this.nameplate = nameplate;
		spawn();
	}
	
	public void setPage(String page){
		// Only the record changes here; a page needs no respawn.
		this.page = page;
	}
	
	public boolean addPermission(String permission){
		// Duplicates are refused: adding a node already held returns false and leaves one copy.
		if(permissions.contains(permission)) return false;
		return permissions.add(permission);
	}
	
	public boolean removePermission(String permission){
		// Returns false when the NPC did not hold the node.
		return permissions.remove(permission);
	}
	
	public void clearPermissions(){
		permissions.clear();
	}
	
	public List<String> getPermissions(){
		// Returns the NPC's own list, so editing it edits the NPC.
		return permissions;
	}
	
	public String getEntry(){
		return entry;
	}
	
	public int getID(){
		return id;
	}
	
	public String getName(){
		return name;
	}
	
	public String getPage(){
		return page;
	}
	
	public NPCType getType(){
		return type;
	}
}
