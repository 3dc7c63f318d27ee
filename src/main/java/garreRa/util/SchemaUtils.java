package garreRa.util;

import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JLabel;

/**
 * Classe responsável por criar a forma dos Schemas Z.
 *
 */
public class SchemaUtils {

	protected static String Space = " ";
	
	/**
	 * Calcula a largura do schemaString 
	 * 
	 */
	public static int getWidthOfString(String text, Font font) {
		// Sums each character's advance width in pixels, so kerning between characters is not
		// counted. Empty text gives 0.
		JLabel label = new JLabel(text);
		label.setFont(font);
		int count = 0;
		FontMetrics metrics = label.getFontMetrics(label.getFont());
		char[] c = label.getText().toCharArray();
		for (int i = 0; i < c.length; i++) {
			int width = metrics.charWidth(c[i]);
			count += width;
		}
		return count;
	}

	/**
	 * Cria a parte superior do schema que envolve ---- name ----.
	 * @param strExprs : Array de string que possui os predicados do schema.
	 * @param name : Nome do schema.
	 * @return essa parte superior  ---- name ----
	 */
	public static String StringSchemaUP(String[] strExprs, String name) {

		// strExprs must not be null; an empty array sizes the line by the header alone. The result
		// is at least as wide as the widest of the header and the predicates, plus one RIGHTUP.
		int maxTam = 0;
		int aux;
		String result = "";

		result =  SchemaString.LEFTUP + Space + name + Space + SchemaString.ROW + SchemaString.ROW;

		// If no font named "CZT" is installed, Java substitutes a default font and all widths
		// follow that font.
		Font font = new Font("CZT", Font.PLAIN, 12);		
		// Calcula o maior tamanho de linha
		aux = getWidthOfString(result, font);
		if( aux > maxTam) maxTam = aux;
		if(strExprs.length > 0){
			for(int i = 0; i < strExprs.length; i++){
				aux = getWidthOfString(strExprs[i], font);
				if( aux > maxTam) maxTam = aux;
			}
		}	
		// Expande a barra de cima até alcançar o maior tamanho
		while(getWidthOfString(result,font) <  maxTam ){
			result +=  SchemaString.ROW;
		}
		result += SchemaString.RIGHTUP;

		return result;
	}

	/**
	 * Cria a parte central do schema que envolve a barra lateral.
	 * @param strExprs : Array de string que possui os predicados do schema
	 * @param name : Nome do schema
	 * @return essa parte central |----
	 */
	public static String StringSchemaCENTER(String[] strExprs, String name) {

		String result =  SchemaString.BARRINHADOMEIO + SchemaString.ROW + SchemaString.ROW;
		Font font = new Font("CZT", Font.PLAIN, 12);		
		// The top line is rebuilt only to be measured. The bar stops at the first width reaching
		// half of it, e.g. 101 px or more for a 202 px top.
		String stringUP = StringSchemaUP(strExprs,name);
		// Expande a barra do meio até alcançar metade da largura da parte superior
		while(getWidthOfString(result, font) <  0.5 * getWidthOfString(stringUP,font)){
			result +=  SchemaString.ROW;
		}

		return result;
	}

	/**
	 * Cria a parte inferior do schema que envolve a barrinha ---
	 * @param strExprs : Array de string que possui os predicados do schema
	 * @param name : Nome do schema
	 * @return essa parte inferior
	 */
	public static String StringSchemaDOWN(String[] strExprs, String name) {

		String result = SchemaString.LEFTDOWN ;

		// Ajusta o tamanho com referência à parte de cima
		String schemaUP = StringSchemaUP(strExprs,name);
		Font fonte = new Font("CZT", Font.PLAIN, 12);
		int counter = getWidthOfString(schemaUP, fonte);
		// The loop stops once only the corner is missing, so the bottom ends near the top's width.
		// Example: a 200 px top and an 8 px corner grow the bar to at least 192 px before the
		// corner is added.
		int aux = getWidthOfString(SchemaString.RIGHTDOWN, fonte);
		// Expande a barra de baixo até alcançar o maior tamanho
		while(getWidthOfString(result,fonte) <  (counter - aux)){
			result +=  SchemaString.ROW;
		}
		result += SchemaString.RIGHTDOWN;
		return result;
	}
}
