package garreRa.util;

/* Classe utilizada para marcar parâmetros de leis que serão preenchidos pelo usuário. 
 * Esse parâmetro pode ser tanto uma ação ou um processo. codigo = tipo de parâmetro
 * name = nome dado a esse parâmetro que será aparecerá no GUI. 
 */
public class CodNameParam {

	private CodigoParametro codigo;
	private String name;

	/**
	 * Leaves codigo null and name empty, so getCodigo returns null for objects built this way.
	 */
	public CodNameParam(){
		name = "";
	}

	public CodNameParam(CodigoParametro cod, String str) {
		codigo = cod;
		name = str;
	}

	public CodigoParametro getCodigo() {
		return codigo;
	}

	public String getName() {
		return name;
	}
}
