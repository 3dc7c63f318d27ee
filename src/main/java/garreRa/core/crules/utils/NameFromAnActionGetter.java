/*
 * Does the reverse of a name-to-action lookup: given a CircusAction, finds the name under which it
 * is defined. A BasicProcess leads to its paragraph list, and each paragraph is tried in order. An
 * ActionPara matches when its action equals the stored one. An AxPara is searched through its
 * declarations only when the stored action is a SchExprAction. Any other term goes to visitTerm,
 * which walks the children depth-first and returns the first non-null name.
 */
package garreRa.core.crules.utils;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.visitor.ActionParaVisitor;
import net.sourceforge.czt.circus.visitor.BasicProcessVisitor;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.z.visitor.AxParaVisitor;
import net.sourceforge.czt.z.visitor.ConstDeclVisitor;

public class NameFromAnActionGetter implements BasicProcessVisitor<ZName>,
		TermVisitor<ZName>, AxParaVisitor<ZName>,
		ActionParaVisitor<ZName>, ConstDeclVisitor<ZName>{

	private CircusAction acao;

	/**
	 * There is no static entry point, so a caller builds the visitor with the action to find and
	 * then passes it to accept on the term to search.
	 */
	public NameFromAnActionGetter(CircusAction novaAcao) {
		setAction(novaAcao);
	}

	private CircusAction getAcao() {
		return acao;
	}

	private void setAction(CircusAction novaAcao) {
		this.acao = novaAcao;
	}

	@Override
	public ZName visitTerm(Term termo) {
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		ZName nome;
		for (Term filho : filhos) {
			// Children are tried in order; the first name found ends the walk.
			nome = filho.accept(this);
			if(nome != null) {
				return nome;
			}
		}
		return null;
	}

	@Override
	public ZName visitBasicProcess(BasicProcess process) {
		return process.getParaList().accept(this);
	}

	public ZName visitZParaList(ZParaList paraList) {
		ZName nome;
		for (Para para : paraList) {
			nome = para.accept(this);
			if(nome != null) {
				return nome;
			}
		}
		return null;
	}

	@Override
	public ZName visitActionPara(ActionPara actionPara) {
		// Matching uses equals on the action, not identity, so any equal action defined in an
		// earlier paragraph is the one whose name is returned.
		if(actionPara.getCircusAction().equals(getAcao())) {
			return actionPara.getZName();
		}
		return null;
	}

	@Override
	public ZName visitAxPara(AxPara axPara) {
		// Other kinds of action can only be matched through an ActionPara, so for them the
		// axiomatic paragraph is skipped without visiting its declarations.
		if (getAcao() instanceof SchExprAction) {
			ZName nome;
			for (Decl decl : axPara.getZSchText().getZDeclList()) {
				nome = decl.accept(this);
				if(nome != null) {
					return nome;
				}
			}
			return null;
		}
		return null;
	}

	@Override
	public ZName visitConstDecl(ConstDecl decl) {
		return null;
	}
}
