package garreRa.core.print;

import garreRa.core.Relacionamento;

import java.util.List;

/**
 * A classe: PrintRetorno
 * guarda os Relacionamentos feitos
 * e a String do programa 
 * 
 */
public class PrintRetorno {

	
	
	/**
	 * String completa do programa
	 */
	protected String[] strProg_;
	
	/**
	 * Lista de Relacionamentos
	 */
	protected List<Relacionamento> relacionamentos_;
	
	/**
	 * Holds the given array and list themselves, without copying, so later changes to them show
	 * through the getters.
	 */
	public PrintRetorno(String[] str, List<Relacionamento> rels) {

		strProg_ = str;
		relacionamentos_ = rels;
	}


	protected List<Relacionamento> getRelacionamentos() {
		return relacionamentos_;
	}


	protected String[] getStrProg() {
		return strProg_;
	}
}
