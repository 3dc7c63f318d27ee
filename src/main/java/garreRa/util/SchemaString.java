/*
 * Constant strings for drawing Z schema boxes: the box-drawing corners and row taken from
 * SchemaChar, a plain vertical bar, and their combination.
 */
package garreRa.util;

/**
 * Retorna as strings utilizadas nos schemas do Z.
 *
 */

public interface SchemaString {

	public static final String ROW = String.valueOf(SchemaChar.ROW);
	public static final String LEFTUP = String.valueOf(SchemaChar.LEFTUP);
	public static final String LEFTDOWN = String.valueOf(SchemaChar.LEFTDOWN);
	public static final String RIGHTUP = String.valueOf(SchemaChar.RIGHTUP);
	public static final String RIGHTDOWN = String.valueOf(SchemaChar.RIGHTDOWN);
	public static final String LATERALBAR = "|";
	/**
	 * Vertical bar followed by one row segment; StringSchemaCENTER starts the middle separator
	 * line with it.
	 */
	public static final String BARRINHADOMEIO = LATERALBAR + ROW;


}
