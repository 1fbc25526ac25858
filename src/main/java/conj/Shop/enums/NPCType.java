/*
 * Links each supported NPC kind to a Bukkit EntityType, an int id returned by getID, an empty mob
 * type and a new NMS entity. getStableMob and getEmpty compare this constant's EntityType against
 * each other constant's and start from the villager variant when nothing matches. Because the
 * eleven non-villager constants each have a test, that fallback is reached only for VILLAGER
 * itself. fromString turns user text into a constant through valueOf.
 */
package conj.Shop.enums;

import conj.Shop.mobs.EmptyBlaze;
import conj.Shop.mobs.EmptyCow;
import conj.Shop.mobs.EmptyCreeper;
import conj.Shop.mobs.EmptyEnderman;
import conj.Shop.mobs.EmptyIrongolem;
import conj.Shop.mobs.EmptyMobType;
import conj.Shop.mobs.EmptyPig;
import conj.Shop.mobs.EmptySheep;
import conj.Shop.mobs.EmptySkeleton;
import conj.Shop.mobs.EmptySpider;
import conj.Shop.mobs.EmptyVillager;
import conj.Shop.mobs.EmptyWitch;
import conj.Shop.mobs.EmptyZombie;

import net.minecraft.server.v1_10_R1.Entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public enum NPCType {

	ZOMBIE(EntityType.ZOMBIE,54),SKELETON(EntityType.SKELETON,51),ENDERMAN(EntityType.ENDERMAN,58),CREEPER(EntityType.CREEPER,50),
	SPIDER(EntityType.SPIDER,52),WITCH(EntityType.WITCH,66),VILLAGER(EntityType.VILLAGER,120),
	PIG(EntityType.PIG,90),COW(EntityType.COW,92),SHEEP(EntityType.SHEEP,91),BLAZE(EntityType.BLAZE,61),IRONGOLEM(EntityType.IRON_GOLEM,99);
	
	/**
	 * The lookup key that getStableMob and getEmpty compare against the other constants' types.
	 */
	private EntityType type;
	private int id;
	
	NPCType(EntityType type,int id){
		this.type = type;
		this.id = id;
	}
	
	public int getID(){
		return id;
	}
	public EntityType getEntity(){
		return type;
	}
	
	/**
	 * Each test is a separate if rather than else-if, but the twelve EntityType values are
	 * distinct, so at most one test matches and their order does not change the result. For
	 * example, PIG matches only the PIG test and returns EMPTY_PIG, while VILLAGER matches none
	 * and keeps the EMPTY_VILLAGER default.
	 */
	public EmptyMobType getStableMob(){
		EmptyMobType type = EmptyMobType.EMPTY_VILLAGER;
		if(this.type.equals(ZOMBIE.getEntity())){
			type = EmptyMobType.EMPTY_ZOMBIE;	
		}
		if(this.type.equals(SKELETON.getEntity())){
			type = EmptyMobType.EMPTY_SKELETON;	
		}
		if(this.type.equals(CREEPER.getEntity())){
			type = EmptyMobType.EMPTY_CREEPER;	
		}
		if(this.type.equals(ENDERMAN.getEntity())){
			type = EmptyMobType.EMPTY_ENDERMAN;	
		}
		if(this.type.equals(PIG.getEntity())){
			type = EmptyMobType.EMPTY_PIG;	
		}
		if(this.type.equals(SHEEP.getEntity())){
			type = EmptyMobType.EMPTY_SHEEP;	
		}
		if(this.type.equals(COW.getEntity())){
			type = EmptyMobType.EMPTY_COW;	
		}
		if(this.type.equals(IRONGOLEM.getEntity())){
			type = EmptyMobType.EMPTY_GOLEM;	
		}
		if(this.type.equals(WITCH.getEntity())){
			type = EmptyMobType.EMPTY_WITCH;	
		}
		if(this.type.equals(BLAZE.getEntity())){
			type = EmptyMobType.EMPTY_BLAZE;	
		}
		if(this.type.equals(SPIDER.getEntity())){
			type = EmptyMobType.EMPTY_SPIDER;	
		}
		return type;
	}
	
	/**
	 * Only the location's world is passed to the entity constructors; the coordinates are not
	 * applied here. The default and per-kind selection work the same way as in getStableMob.
	 */
	public Entity getEmpty(Location location){
		Entity entity = new EmptyVillager(location.getWorld());
		if(type.equals(ZOMBIE.getEntity())){
			entity = new EmptyZombie(location.getWorld());
		}
		if(type.equals(SKELETON.getEntity())){
			entity = new EmptySkeleton(location.getWorld());
		}
		if(type.equals(CREEPER.getEntity())){
			entity = new EmptyCreeper(location.getWorld());
		}
		if(type.equals(ENDERMAN.getEntity())){
			entity = new EmptyEnderman(location.getWorld());
		}
		if(type.equals(PIG.getEntity())){
			entity = new EmptyPig(location.getWorld());
		}
		if(type.equals(SHEEP.getEntity())){
			entity = new EmptySheep(location.getWorld());
		}
		if(type.equals(COW.getEntity())){
			entity = new EmptyCow(location.getWorld());
		}
		if(type.equals(IRONGOLEM.getEntity())){
			entity = new EmptyIrongolem(location.getWorld());
		}
		if(type.equals(WITCH.getEntity())){
			entity = new EmptyWitch(location.getWorld());
		}
		if(type.equals(BLAZE.getEntity())){
			entity = new EmptyBlaze(location.getWorld());
		}
		if(type.equals(SPIDER.getEntity())){
			entity = new EmptySpider(location.getWorld());
		}
		return entity;
	}
	
	/**
	 * Spaces become underscores and letters are uppercased, so "blaze" and "Blaze" both give
	 * BLAZE. A name with no matching constant throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public static NPCType fromString(String string){
		string = string.replaceAll(" ","_");
		string = string.toUpperCase();
		return valueOf(string);
	}
}
