package garreRa.util;

/**
 * Classe utilizada para transformar o número da linha selecionada em algarismo Romano
 * @param nat : número natural selecionado
 * @param quant : se o número natural em edição é o primeiro. Ou seja, se não existe outro número no algarismo romano. 
 */
public class NatToRoman {

	/**
	 * Output is lowercase. When quant is 0 the whole numeral is wrapped in parentheses, and every
	 * recursive call passes 1, so only the outermost level is wrapped. Example: natToRom(14, 0)
	 * gives "x" + "iv", which becomes "(xiv)". Zero or a negative value yields an empty numeral,
	 * or "()" when quant is 0.
	 */
	public static String natToRom (int nat, int quant) {
		String rom = "";
		if (nat < 1000 && nat >= 900){
			rom = "cm" + natToRom(nat % 900, 1);
		}
		else if(nat < 900 && nat >= 500) rom = "d" + natToRom(nat % 500, 1); 
		else if(nat < 500 && nat >= 400) rom = "cd" + natToRom(nat % 400, 1); 
		else if(nat < 400 && nat >= 100){
			for(int i=0;i<nat/100;i++)	
				rom += "c";
			rom += natToRom(nat % 100, 1);
		}
		else if(nat < 100 && nat >= 90) rom =  "xc" + natToRom(nat % 90, 1); 
		else if(nat < 90 && nat >= 50) rom = "l" + natToRom(nat % 50, 1); 
		else if(nat < 50 && nat >= 40) rom = "xl" + natToRom(nat % 40, 1); 
		else if(nat < 40 && nat >= 10){
			for(int i=0;i<nat/10;i++)
				rom += "x";
			rom += natToRom(nat % 10, 1); 
		}
		else if(nat == 9) rom = "ix";
		else if(nat < 9 && nat >= 5) rom = "v" + natToRom(nat % 5, 1);
		else if(nat == 4) rom = "iv";
		else 
			for (int i=0;i<nat;i++) 
				rom += "i"; 

		if(quant == 0) rom = "(" + rom + ")";

		return rom;
	}

}
