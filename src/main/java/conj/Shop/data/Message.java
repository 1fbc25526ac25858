/*
 * Holds a slot, a MessageType and a string list kept by reference, so addMessage and removeMessage
 * change the caller's list.
 */
package conj.Shop.data;

import conj.Shop.enums.MessageType;

import java.util.List;

public class Message {

	private MessageType type;
	private List<String> messages;
	private int slot;
	public Message(int slot,MessageType type,List<String> messages){
		this.type = type;
		this.slot = slot;
		this.messages = messages;
	}
	
	public int getSlot(){
		return slot;
	}
	
	public MessageType getType(){
		return type;
	}
	
	public List<String> getMessages(){
		return messages;
	}
	
	public void addMessage(String message){
		messages.add(message);
	}
	
	/**
	 * Removes at most one entry, the last one that contains the given text as a substring; with no
	 * match the list is left unchanged.
	 */
	public void removeMessage(String message){
		String remove = null;
		for(String s : messages){
			if(s.contains(message)){
				remove = s;
			}
		}
		if(remove != null){
			messages.remove(remove);
		}
	}
	
	public void setMessage(List<String> list){
		messages = list;
	}
	
}
