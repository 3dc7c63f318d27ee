/*
 * Collects every ActionPara reachable from a term into a list held by the finder. getActionsPara
 * makes a new finder for each call, so each call starts with an empty list. visitTerm walks the
 * children through VisitorUtils, and every match is appended to that shared list, which is then
 * returned.
 */
package garreRa.core.finder;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.base.visitor.VisitorUtils;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.visitor.ActionParaVisitor;

public class ActionParaFinder implements TermVisitor<List<ActionPara>>, ActionParaVisitor<List<ActionPara>>{
	List<ActionPara> list;
		
	public static List<ActionPara> getActionsPara(Term term) 
	{
		ActionParaFinder finder = new ActionParaFinder();
		return term.accept(finder);		
	}

	public ActionParaFinder() {
		setList(new ArrayList<ActionPara>());
	}


	public List<ActionPara> getList() {
		return list;
	}

	private void setList(List<ActionPara> list) {
		this.list = list;
	}
	
	public List<ActionPara> visitTerm(Term termo) 
	{				 
		VisitorUtils.visitTerm(this, termo);
		return getList();		
	}
	
	/**
	 * Adds the paragraph without descending into it, so an ActionPara nested inside another one is
	 * not collected.
	 */
	public List<ActionPara> visitActionPara(ActionPara actionPara) 
	{		
		getList().add(actionPara);
		return getList();		
	}

}
