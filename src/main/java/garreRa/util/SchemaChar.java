package garreRa.util;

import net.sourceforge.czt.z.util.ZChar;

/**
 * Classe responsável por transformar char em schemaChar usado nos schemas do Z.
 *
 */

public class SchemaChar extends ZChar {

	public SchemaChar(char[] chars) {
		super(chars);
	}

	/**
	 * Every code point here is below 0x10000, so Character.toChars returns a single char for each
	 * constant.
	 */
	public static SchemaChar LEFTUP = new SchemaChar(Character.toChars(0x250C));
	public static SchemaChar ROW = new SchemaChar(Character.toChars(0x2501));
	public static SchemaChar LEFTDOWN = new SchemaChar(Character.toChars(0x2514));
	public static SchemaChar RIGHTUP = new SchemaChar(Character.toChars(0x2510));
	public static SchemaChar RIGHTDOWN = new SchemaChar(Character.toChars(0x2518));
	
}
