package garreRa.core.storage;

import java.util.Stack;

import net.sourceforge.czt.base.ast.Term;

/**
 * 
 * Classe que mantém o status de um gerenciador Interno.
 * 
 */
public class StatusGerenciadorInterno {
	/**
	 * Termo atual da tela de desenvolvimento
	 */
	private Term progAtual;

	/**
	 * Stack de ações para desfazer uma aplicação de
	 * lei
	 */
	private Stack<Term> undo;

	/**
	 * Stack de ações para refazer uma lei desfeita
	 */
	private Stack<Term> redo;

	/**
	 * Construtor. Estado do gerenciadorInterno GarreRa.
	 * 
	 * @param prog
	 *            : texto atual da Tela de Desenvolvimento
	 * @param undoTerms
	 *            : undo da tela de desenvolvimento
	 * @param redoTerms
	 *            : redo da tela de desenvolvimento
	 */
	public StatusGerenciadorInterno(Term prog, Stack<Term> undoTerms,
			Stack<Term> redoTerms) {
		// Values are kept unchanged, null included. The setters are private, so the three fields
		// stay fixed after construction.
		setProgAtual(prog);
		setUndo(undoTerms);
		setRedo(redoTerms);
	}

	/**
	 * Método para obter o status atual do programa
	 * 
	 * @return Programa atual
	 */
	public Term getProgAtual() {
		// The Term as it was given to the constructor. No clone is taken here.
		return progAtual;
	}

	/**
	 * Serve para atribuir um status ao programa atual
	 * 
	 * @param progAtual
	 *            Status atual
	 */
	private void setProgAtual(Term progAtual) {
		this.progAtual = progAtual;
	}

	/**
	 * Método para obter o status do redo
	 * 
	 * @return: Obtém o redo da pilha da tela de desenvolvimento
	 */
	public Stack<Term> getRedo() {
		return redo;
	}

	/**
	 * Método para atribuir ao redo um status atual
	 * 
	 * @param redo
	 *            : o status da pilha do redo
	 */
	private void setRedo(Stack<Term> redo) {
		this.redo = redo;
	}

	/**
	 * Método para obter o status do undo
	 * 
	 * @return: o undo da tela de desenvolvimento
	 */
	public Stack<Term> getUndo() {
		// Returns the stack itself, so a push or pop through it also changes this status.
		return undo;
	}

	/**
	 * Método para atribuir ao undo um status atual
	 * 
	 * @param undo
	 *            : o atributo undo recebe um status.
	 */
	private void setUndo(Stack<Term> undo) {
		this.undo = undo;
	}

}
