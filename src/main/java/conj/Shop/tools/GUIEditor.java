/*
 * Keeps a named editor with a 54-slot Bukkit inventory and registers or unregisters it through a
 * new Manager on each call.
 */
package conj.Shop.tools;

import conj.Shop.control.Manager;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class GUIEditor{
	private String name;
	private int size;
	private Inventory inventory;
	
	public GUIEditor(String name) {
		this.setName(name);
		// Six rows of nine slots with no holder; the size field is separate and stays 0 until
		// setSize is called.
		this.setInventory(Bukkit.createInventory(null, 54));
	}
	
	public void setInventory(Inventory inv) {
		this.inventory = inv;
	}
	
	public void setName(String name) {
		// delete looks the editor up by this upper-cased name; a null name throws
		// NullPointerException.
		this.name = name.toUpperCase();
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	
	public int getSize() {
		return this.size;
	}
	
	public String getName() {
		return this.name;
	}
	
	public Inventory getInventory() {
		return this.inventory;
	}
	
	public boolean create() {
		Manager manager = new Manager();
		return manager.addGUIEditor(this);
	}
	
	public boolean delete() {
		Manager manager = new Manager();
		return manager.removeGUIEditor(this.getName());
	}
}
