package conj.Shop.enums;

/**
 * Lists what a slot can do; fromString maps "buy" to BUY and throws IllegalArgumentException on
 * unknown text.
 */
public enum Function {

	NONE, BUY, SELL, COMMAND;
	
	/**
	 * Reads back the name that toString gives, as NPCType.fromString does.
	 */
	public static Function fromString(String string){
		return valueOf(string.replaceAll(" ", "_").toUpperCase());
	}
}
