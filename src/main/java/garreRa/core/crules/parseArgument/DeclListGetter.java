/*
 * Finds the first ZSchText in a CZT term tree and returns its DeclList. getADeclList creates a
 * visitor, runs it and prints the visit log to standard output. visitTerm walks the children in
 * order, and visitZSchText ends the descent at schema text. Every visit is recorded in a log that
 * belongs to the instance.
 */
package garreRa.core.crules.parseArgument;

import garreRa.core.util.ChildrenTermExtractor;

import java.io.StringWriter;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.ZSchText;
import net.sourceforge.czt.z.visitor.ZSchTextVisitor;

public class DeclListGetter implements TermVisitor<DeclList>,
		ZSchTextVisitor<DeclList> {

	private StringWriter log;


	public static DeclList getADeclList(Term ast) {
		DeclListGetter getter = new DeclListGetter();
		DeclList t = ast.accept(getter);
		System.out.println(getter.getInfo());
		return t;
	}


	public DeclListGetter() {
		setLog(new StringWriter());
		addMessage("Novo log do DeclListGetter: " + this.toString());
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
	 * Visits the subterms and returns the first DeclList found.
	 */
	@SuppressWarnings("unchecked")
	public DeclList visitTerm(Term termo) {
		addMessage("Visitando termo: " + termo);
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		DeclList declList;
		for (Term filho : filhos) {
			// Stops at the first child that yields a non-null list, so later siblings are not
			// visited.
			declList = filho.accept(this);
			if (declList != null) {
				return declList;
			}
		}
		return null;
	}


	/**
	 * {@inheritDoc}
	 * 
	 * Retorna a DeclList do SchText visitado.
	 */
	public DeclList visitZSchText(ZSchText schText) {
		addMessage("Visitando um SchText: " + schText);
		// A null returned here counts as no match, so the parent's loop goes on with later
		// siblings. Schema text nested inside this one is not searched.
		return schText.getDeclList();
	}
}
