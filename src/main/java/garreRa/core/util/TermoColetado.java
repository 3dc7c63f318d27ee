package garreRa.core.util;

import garreRa.util.ActionOrProcess;

/**
 * Representa termos para serem filtrados, podem ser acoes ou processos
 *
 */
public class TermoColetado {

	String nome;
	ActionOrProcess tipo;

	public TermoColetado(String name, ActionOrProcess type){
		nome = name;
		tipo = type;
	}

	public String getNome() {
		return nome;
	}
	
	public ActionOrProcess getTipo(){
		return tipo;
	}

	public void setNome(String novoNome){
		nome = novoNome;

	}

}
