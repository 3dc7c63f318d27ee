/*
 * Collects every joker found in a term tree into a set. getJokers runs a new visitor on the root.
 * For an ordinary term, visitTerm gets a List<Term> from ChildrenTermExtractor and unions the sets
 * returned by visiting each element. Each joker kind stops the descent and returns a one-element
 * set holding the joker itself. The visitor has no fields, so all state travels in the returned
 * sets, and the same instance is reused for every child.
 */
package garreRa.core.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.ast.JokerPara;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerProcess;
import net.sourceforge.czt.circuspatt.visitor.JokerActionVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerChannelSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerCommunicationVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerNameSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaListVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerProcessVisitor;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.ast.JokerExprList;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerNameList;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.ast.JokerRenameList;
import net.sourceforge.czt.zpatt.ast.JokerStroke;
import net.sourceforge.czt.zpatt.visitor.JokerDeclListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerPredVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerRenameListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerStrokeVisitor;

public class JokersGetterVisitor implements TermVisitor<Set<Term>>, JokerActionVisitor<Set<Term>>, JokerChannelSetVisitor<Set<Term>>, JokerCommunicationVisitor<Set<Term>>, JokerDeclListVisitor<Set<Term>>, JokerExprVisitor<Set<Term>>, JokerExprListVisitor<Set<Term>>, JokerNameVisitor<Set<Term>>, JokerNameListVisitor<Set<Term>>, JokerNameSetVisitor<Set<Term>>, JokerParaVisitor<Set<Term>>, JokerParaListVisitor<Set<Term>>, JokerPredVisitor<Set<Term>>, JokerProcessVisitor<Set<Term>>, JokerRenameListVisitor<Set<Term>>, JokerStrokeVisitor<Set<Term>>{

	/**
	 * If the root is itself a joker, the result holds just that joker; a tree with no jokers
	 * yields an empty set.
	 */
	public static Set<Term> getJokers(Term term){
		JokersGetterVisitor visitor = new JokersGetterVisitor(); 
		return term.accept(visitor);
	}
	
	/**
	 * This is the fallback for any term that is not one of the joker kinds below. When the term's
	 * type matches a joker kind, the library's accept dispatch calls that joker-specific method
	 * instead.
	 */
	@Override
	public Set<Term> visitTerm(Term term) {
		ChildrenTermExtractor extractor = new ChildrenTermExtractor();
		List<Term> children = term.accept(extractor);
		// A new set is made on each call and the child sets are merged into it, so duplicates
		// collapse by Term.equals. For example, if both sides of a conjunction use the predicate
		// joker P and the two occurrences are equal terms, the set holds one element, not two.
		Set<Term> result = new HashSet<Term>();
		// A term with no children skips the loop and returns an empty set, which ends the
		// recursion along that branch. The recursion depth follows the depth of the tree.
		for(Term child : children){
			result.addAll(child.accept(this));
		}
		return result;
	}

	/**
	 * Each joker method returns at once and visits nothing below the joker. The returned set is
	 * new and holds only this joker.
	 */
	@Override
	public Set<Term> visitJokerAction(JokerAction term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerChannelSet(JokerChannelSet term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerCommunication(JokerCommunication term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerProcess(JokerProcess term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerDeclList(JokerDeclList term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerExpr(JokerExpr term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerExprList(JokerExprList term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerName(JokerName term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerNameSet(JokerNameSet term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerPred(JokerPred term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerNameList(JokerNameList term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerPara(JokerPara term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerParaList(JokerParaList term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	@Override
	public Set<Term> visitJokerRenameList(JokerRenameList term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

	/**
	 * All fifteen joker methods have this same shape. A new joker kind needs both its visitor
	 * interface in the implements clause and a matching method here; otherwise it falls to
	 * visitTerm and is searched like an ordinary term.
	 */
	@Override
	public Set<Term> visitJokerStroke(JokerStroke term) {
		Set<Term> result = new HashSet<Term>();
		result.add(term);
		return result;
	}

}
