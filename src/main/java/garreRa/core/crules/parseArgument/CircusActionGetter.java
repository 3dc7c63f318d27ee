/*
 * Searches a CZT term tree depth-first and returns the first CircusAction met, or null if there is
 * none. accept sends a CircusAction to visitCircusAction and any other term to visitTerm, which
 * tries the children in order and stops at the first non-null result. Each visit appends a line to
 * the instance log.
 */
package garreRa.core.crules.parseArgument;

import garreRa.core.util.ChildrenTermExtractor;

import java.io.StringWriter;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.visitor.CircusActionVisitor;

public class CircusActionGetter implements TermVisitor<CircusAction>,
		CircusActionVisitor<CircusAction> {

	private StringWriter log;


	public static CircusAction getACircusAction(Term ast) {
		CircusActionGetter getter = new CircusActionGetter();
		// The visitor is local and its log is never printed or returned, so a caller of this
		// method cannot see the trace.
		CircusAction t = ast.accept(getter);
		return t;
	}


	public CircusActionGetter() {
		setLog(new StringWriter());
		addMessage("Novo log do CircusActionGetter: " + this.toString());
	}


	public String getInfo() {
		return getLog().toString();
	}


	private StringWriter getLog() {
		return log;
	}


	private void setLog(StringWriter log) {
		this.log = log;
	}


	private void addMessage(String msg) {
		getLog().append(msg + "\n");
	}


	/**
	 * Visits the subterms and returns the first CircusAction found.
	 */
	public CircusAction visitTerm(Term termo) {
		addMessage("Visitando termo: " + termo);
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		CircusAction acao;
		for (Term filho : filhos) {
			acao = filho.accept(this);
			if (acao != null) {
				return acao;
			}
		}
		return null;
	}

	
	/**
	 * {@inheritDoc}
	 * 
	 * Retorna a própria CircusAction visitada.
	 */
	public CircusAction visitCircusAction(CircusAction action) {
		// Returned as is, without looking inside, so an action nested within another action is
		// never reached.
		addMessage("Visitando um CircusAction: " + action);
		return action;
	}

}
