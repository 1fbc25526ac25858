package conj.Shop.enums;

/**
 * Says whether a slot is shown; fromString maps "hidden" to HIDDEN and throws on unknown text.
 */
public enum Hidemode {

	VISIBLE, HIDDEN;
	
	/**
	 * Reads back the name that toString gives, as NPCType.fromString does.
	 */
	public static Hidemode fromString(String string){
		return valueOf(string.replaceAll(" ", "_").toUpperCase());
	}
}
