/*
 * Serializable pair of a player string and an int slot, set once by the constructor and only read
 * afterward.
 */
package conj.Shop.data;

import java.io.Serializable;

public class Cooldown implements Serializable {

	private static final long serialVersionUID = 2926233877621881546L;
	private int slot;
	private String player;
	
	public Cooldown(String player,int slot){
		this.player = player;
		this.slot = slot;
	}
	
	public String getPlayer(){
		return player;
	}
	
	public int getSlot(){
		return slot;
	}
	
}
