/*
 * Returns the first Name found in a depth-first, left-to-right walk of a CZT term tree, or null if
 * there is none. Unlike the other getters, it keeps no log.
 */
package garreRa.core.crules.parseArgument;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.visitor.NameVisitor;

public class NameGetter implements TermVisitor<Name>,
		NameVisitor<Name> {

	public static Name getAName(Term ast) {
		NameGetter getter = new NameGetter();
		Name t = ast.accept(getter);
		return t;
	}


	/**
	 * Visits the subterms and returns the first Name found.
	 */
	public Name visitTerm(Term termo) {
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		Name nome;
		for (Term filho : filhos) {
			// A child that is a Name returns itself through visitName; any other child recurses
			// through visitTerm.
			nome = filho.accept(this);
			if (nome != null) {
				return nome;
			}
		}
		return null;
	}

	
	/**
	 * {@inheritDoc}
	 * 
	 * Retorna o próprio Name visitado.
	 */
	public Name visitName(Name name) {
		return name;
	}

}
