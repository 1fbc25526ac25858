package conj.Shop.enums;

/**
 * Has a single value, NONE; fromString accepts "none" in any case and throws on anything else.
 */
public enum GUIFunction {

	NONE;
	
	/**
	 * Reads back the name that toString gives, as NPCType.fromString does.
	 */
	public static GUIFunction fromString(String string){
		return valueOf(string.replaceAll(" ", "_").toUpperCase());
	}
}
