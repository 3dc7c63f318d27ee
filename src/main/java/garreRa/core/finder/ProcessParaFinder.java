/*
 * Gathers the ProcessPara terms below a given term by recursing over the terms that
 * ChildrenTermExtractor returns for each node. Results flow upward: every visitTerm returns a new
 * ListTerm with its subtree's matches, which the parent appends with addAll, so the order follows
 * a depth-first walk.
 */
package garreRa.core.finder;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.List;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.impl.ListTermImpl;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.visitor.ProcessParaVisitor;

public class ProcessParaFinder implements TermVisitor<ListTerm<ProcessPara>>, ProcessParaVisitor<ListTerm<ProcessPara>> {

	public static List<ProcessPara> getProcessPara(Term term) {
		ProcessParaFinder finder = new ProcessParaFinder();
		return term.accept(finder);
	}

	@Override
	public ListTerm<ProcessPara> visitTerm(Term termo) {
		ListTerm<ProcessPara> result = new ListTermImpl<ProcessPara>();
		ChildrenTermExtractor extrator = new ChildrenTermExtractor();
		
		List<Term> filhos = termo.accept(extrator);

		for (Term filho : filhos) {
			result.addAll(filho.accept(this));
		}
		return result;
	}

	@Override
	public ListTerm<ProcessPara> visitProcessPara(ProcessPara termo) {
		ListTerm<ProcessPara> lista = new ListTermImpl<ProcessPara>();
		lista.add(termo);
		return lista;
	}
}
