/*
 * Finds the first InterleaveAction in a CZT term tree and returns its left NameSet. getANameSet
 * creates a visitor, runs it and prints the visit log to standard output. visitTerm tries the
 * children in order, and visitInterleaveAction stops the descent at an interleaving. Each visit
 * appends a line to the instance log.
 */
package garreRa.core.crules.parseArgument;

import garreRa.core.util.ChildrenTermExtractor;

import java.io.StringWriter;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.visitor.InterleaveActionVisitor;

public class NameSetGetter implements TermVisitor<NameSet>,
		InterleaveActionVisitor<NameSet> {

	private StringWriter log;


	public static NameSet getANameSet(Term ast) {
		NameSetGetter getter = new NameSetGetter();
		NameSet t = ast.accept(getter);
		System.out.println(getter.getInfo());
		return t;
	}


	public NameSetGetter() {
		setLog(new StringWriter());
		addMessage("Novo log do NameSetGetter: " + this.toString());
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
	 * Visits the subterms and returns the first NameSet found.
	 */
	@SuppressWarnings("unchecked")
	public NameSet visitTerm(Term termo) {
		addMessage("Visitando termo: " + termo);
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		NameSet nameSet;
		for (Term filho : filhos) {
			// Depth-first, left to right: for nested interleavings the outermost one is met first,
			// so its name set is the one returned.
			nameSet = filho.accept(this);
			if (nameSet != null) {
				return nameSet;
			}
		}
		return null;
	}


	/**
	 * {@inheritDoc}
	 * 
	 * Retorna o NameSet esquerdo do InterleaveAction visitado.
	 */
	public NameSet visitInterleaveAction(InterleaveAction interleaveAction) {
		addMessage("Visitando um InterleaveAction: " + interleaveAction);
		// Only the left name set is taken. The right name set of the same action is never
		// returned, and interleavings nested inside are not searched.
		return interleaveAction.getLeftNameSet();
	}
}
