/*
 * Lists the BasicProcess terms found under a term, in the order that ChildrenTermExtractor yields
 * each node's children. No state is kept between calls: each visitTerm builds a new list and
 * merges its children's lists into it, so one finder instance can be reused.
 */
package garreRa.core.finder;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.List;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.impl.ListTermImpl;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.visitor.BasicProcessVisitor;

/** Caminha até os Basic Processes */
public class BasicProcessFinder implements TermVisitor<ListTerm<BasicProcess>>, BasicProcessVisitor<ListTerm<BasicProcess>> {

	public static ListTerm<BasicProcess> listar(Term termo) {
		BasicProcessFinder finder = new BasicProcessFinder();
		return termo.accept(finder);
	}

	@Override
	public ListTerm<BasicProcess> visitTerm(Term termo) {
		ChildrenTermExtractor extrator = new ChildrenTermExtractor();
		ListTerm<BasicProcess> result = new ListTermImpl<BasicProcess>();
		List<Term> filhos = termo.accept(extrator);

		for (Term filho : filhos) {
			result.addAll(filho.accept(this));
		}
		return result;
	};

	@Override
	public ListTerm<BasicProcess> visitBasicProcess(BasicProcess termo) {
		ListTerm<BasicProcess> result = new ListTermImpl<BasicProcess>();
		result.add(termo);
		return result;
	}

}
