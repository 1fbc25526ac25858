/*
 * Builds the text key that prices are stored under: DIAMOND with data value 0 gives DIAMOND:0.
 */
package conj.Shop.base;

import org.bukkit.inventory.ItemStack;

public class ItemSerialize {
	
	/**
	 * The kind of an item, material and data value, as a key of Manager.worth; the amount is
	 * left out.
	 */
	public static String serializeSoft(ItemStack item){
		return item.getType() + ":" + item.getDurability();
	}
}
