package conj.Shop.enums;

/**
 * Kinds of shop message: purchase, sell, cooldown and permission; fromString reads "purchase" as
 * PURCHASE and throws on unknown text.
 */
public enum MessageType {

	PURCHASE, SELL, COOLDOWN, PERMISSION;
	
	/**
	 * Reads back the name that toString gives, as NPCType.fromString does.
	 */
	public static MessageType fromString(String string){
		return valueOf(string.replaceAll(" ", "_").toUpperCase());
	}
}
