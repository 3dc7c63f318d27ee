/*
 * Finds the first VarDecl in a CZT term tree and returns its NameList. getANameList creates a
 * visitor, runs it and prints the visit log to standard output. visitTerm walks the children in
 * order, and visitVarDecl ends the descent at a variable declaration. Each visit adds a line to
 * the instance log.
 */
package garreRa.core.crules.parseArgument;

import garreRa.core.util.ChildrenTermExtractor;

import java.io.StringWriter;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.z.ast.NameList;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.visitor.VarDeclVisitor;

public class NameListGetter implements TermVisitor<NameList>,
		VarDeclVisitor<NameList> {

	private StringWriter log;


	public static NameList getANameList(Term ast) {
		NameListGetter getter = new NameListGetter();
		NameList t = ast.accept(getter);
		System.out.println(getter.getInfo());
		return t;
	}


	public NameListGetter() {
		setLog(new StringWriter());
		addMessage("Novo log do NameListGetter: " + this.toString());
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
	 * Visits the subterms and returns the first NameList found.
	 */
	@SuppressWarnings("unchecked")
	public NameList visitTerm(Term termo) {
		addMessage("Visitando termo: " + termo);
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		NameList nameList;
		for (Term filho : filhos) {
			// The first non-null list ends the loop, so in a declaration list only the earliest
			// VarDecl is used.
			nameList = filho.accept(this);
			if (nameList != null) {
				return nameList;
			}
		}
		return null;
	}


	/**
	 * {@inheritDoc}
	 * 
	 * Retorna a NameList do VarDecl visitado.
	 */
	public NameList visitVarDecl(VarDecl varDecl) {
		addMessage("Visitando um VarDecl: " + varDecl);
		// Only the declared names are returned; the declaration's type expression is not used. A
		// null result lets the search go on with the next sibling.
		return varDecl.getNameList();
	}
}
