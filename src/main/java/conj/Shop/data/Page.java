/*
 * Holds one shop page: its title, size and items, plus per-slot settings kept in maps keyed by
 * slot number, such as costs, sell prices, commands, permissions, functions and visibility. A page
 * joins Manager.pages through create and is found there by its id.
 */
package conj.Shop.data;

import conj.Shop.control.Manager;
import conj.Shop.enums.Function;
import conj.Shop.enums.GUIFunction;
import conj.Shop.enums.Hidemode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Page {

	private String id;
	public String title;
	public int size;
	public int type;
	public boolean gui;
	public List<Object> slots;
	public List<Object> items;
	public HashMap<Integer, List<String>> command = new HashMap<>();
	public HashMap<Integer, List<String>> hidepermission = new HashMap<>();
	public HashMap<Integer, List<String>> permission = new HashMap<>();
	public HashMap<Integer, Double> cost = new HashMap<>();
	public HashMap<Integer, Double> sell = new HashMap<>();
	public HashMap<Integer, Integer> cooldown = new HashMap<>();
	public HashMap<Cooldown, Long> cd = new HashMap<>();
	public HashMap<HashMap<Integer, String>, Object> guidata = new HashMap<>();
	public HashMap<Integer, Function> function = new HashMap<>();
	public HashMap<Integer, GUIFunction> guifunction = new HashMap<>();
	public HashMap<Integer, Hidemode> visibility = new HashMap<>();
	public List<Message> messages = new ArrayList<>();
	public HashMap<String, Object> data = new HashMap<>();
	
	public Page(String id){
		this.id = id;
	}
	
	public String getID(){
		return id;
	}
	
	public void create(){
		Manager.pages.add(this);
	}
	
	/**
	 * An empty list, never null, for a slot with no commands.
	 */
	public List<String> getCommands(int slot){
		// The fresh list is not stored, so adding to it leaves the page unchanged; use setCommands
		// instead.
		return command.containsKey(slot) ? command.get(slot) : new ArrayList<String>();
	}
	
	public void setCommands(int slot, List<String> commands){
		// Replaces any list the slot already holds.
		command.put(slot, commands);
	}
}
