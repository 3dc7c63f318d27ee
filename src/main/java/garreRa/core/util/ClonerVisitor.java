package garreRa.core.util;

import garreRa.core.relations.RelationsUtils;

import java.io.StringWriter;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.base.visitor.VisitorUtils;

/**
 * Visitor que clona termos
 * 
 */
public class ClonerVisitor implements TermVisitor<Term>{

	/**
	 * Log written by this visitor. Inside this class only the constructor adds messages to it.
	 */
	private StringWriter log;

	/**
	 * Dá um clone em um sub-termo para trabalhar sem
	 * sujar o respectivo termo.
	 * 
	 * @param term
	 *            : Term que se deseja clonar
	 * @return : um clone do Term
	 */
	public static Term cloneTerm(Term term) {
		ClonerVisitor cloner = new ClonerVisitor();

		// Each call uses a fresh visitor, so the logs of separate clones never mix.
		Term result = term.accept(cloner);
		return result;
	}

	/**
	 * Dá um clone em um sub-termo para trabalhar sem sujar o respectivo termo.
	 * Remove do clone a pilha de relações.
	 * 
	 * @param term
	 *            : Term que se deseja clonar
	 * @return : um clone do Term
	 */
	public static Term cloneTermRemovingRelationsStack(Term term) {
		Term clone = cloneTerm(term);

		// The stack is removed after cloning and only from the clone, so the argument term is
		// never passed to removeStack.
		RelationsUtils.removeStack(clone);
		return clone;

	}

	/**
	 * Constrói um visitor que dará um clone no termo
	 */
	public ClonerVisitor() {
		this.setLog(new StringWriter());
		addMessage("Novo log do Cloner: " + this);
	}

	/**
	 * retorna o log do visitor de clonagem
	 * 
	 * @return o log do processo de clonagem
	 */
	public String getInfo() {
		return this.getLog().toString();
	}

	/**
	 * @return o log
	 */
	private StringWriter getLog() {
		return log;
	}

	/**
	 * @param log
	 *            o log a ser setado
	 */
	private void setLog(StringWriter log) {
		this.log = log;
	}

	/**
	 * Adiciona uma mensagem no log
	 * 
	 * @param msg
	 *            Mensagem a ser adicionada
	 */
	private void addMessage(String msg) {
		this.getLog().append(msg + "\n");
	}

	/**
	 * Dá um clone nos filhos de um termo sem sujar o termo original
	 */
	@Override
	public Term visitTerm(Term termo) {
		// Children are visited with this same visitor. Every sub-term goes through this method.
		return VisitorUtils.visitTerm(this, termo, false);
	}

}
