/*
 * Looks up, in the paragraphs of a BasicProcess, the action defined under a given ZName. The
 * search goes from visitBasicProcess through the process's paragraph list to each paragraph in
 * order. An ActionPara matches when its name equals the target. An AxPara is searched through its
 * declarations, and a ConstDecl whose name matches is turned into a new action built from its
 * expression. The first match ends the search.
 */
package garreRa.core.crules.utils;

import garreRa.core.crules.fabricas.FabricaLeis;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.visitor.ActionParaVisitor;
import net.sourceforge.czt.circus.visitor.BasicProcessVisitor;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.z.visitor.AxParaVisitor;
import net.sourceforge.czt.z.visitor.ConstDeclVisitor;
import net.sourceforge.czt.z.visitor.ZDeclListVisitor;
import net.sourceforge.czt.z.visitor.ZParaListVisitor;

/**
 * Acha uma action(acao) que possua um certo nome e retorna a action.
 * Normalmente confiamos que todos os absAction são de ActionPara,
 * porém uma AST pode conter uma acao definida em um schema. Em tais casos,
 * o nome do schema tem que ser conectado com um nome de uma acao.
 */
public class ActionFromANameGetter implements BasicProcessVisitor<CircusAction>, ZParaListVisitor<CircusAction>, AxParaVisitor<CircusAction>, ActionParaVisitor<CircusAction>, ZDeclListVisitor<CircusAction>, ConstDeclVisitor<CircusAction>{

	/**
	 * The name to look for. It is set once in the constructor and compared in both visitActionPara
	 * and visitConstDecl.
	 */
	private ZName nomeDaAcao;
	
	public static CircusAction getCircusAction(BasicProcess process, ZName nome) {
		ActionFromANameGetter visitor = new ActionFromANameGetter(nome);
		CircusAction a = process.accept(visitor);
		return a;
	}
	
	public ActionFromANameGetter(ZName nomeAcao) {
		setNomeDaAcao(nomeAcao);
	}
	
	private ZName getNomeDaAcao() {
		return nomeDaAcao;
	}

	private void setNomeDaAcao(ZName nomeDaAcao) {
		this.nomeDaAcao = nomeDaAcao;
	}

	@Override
	public CircusAction visitBasicProcess(BasicProcess process) {
		// Only the process's own paragraph list is searched; paragraphs outside this BasicProcess
		// are never looked at.
		return process.getParaList().accept(this);
	}

	@Override
	public CircusAction visitActionPara(ActionPara actionPara) {
		// Compared with the paragraph name on the left side, which differs from visitConstDecl,
		// where the target name is on the left.
		if( actionPara.getName().equals(getNomeDaAcao()) ) {
			return actionPara.getCircusAction();
		}
		return null;
	}

	@Override
	public CircusAction visitAxPara(AxPara axPara) {
		// Only the declaration part of the schema text is searched; the predicate is ignored.
		DeclList lista = axPara.getZSchText().getZDeclList();		
		return lista.accept(this);
	}

	@Override
	public CircusAction visitZDeclList(ZDeclList declList) {
		CircusAction acao;
		for (Decl decl : declList) {
			acao = decl.accept(this);
			if(acao != null) {
				return acao;
			}
		}
		return null;
	}

	@Override
	public CircusAction visitZParaList(ZParaList paraList) {
		CircusAction acao;
		for (Para para : paraList) {
			// Paragraphs are tried in order, and the first non-null action is returned. If two
			// paragraphs share the name, the earlier one wins.
			acao = para.accept(this);
			if(acao != null) {
				return acao;
			}
		}
		return null;
	}

	@Override
	public CircusAction visitConstDecl(ConstDecl constDecl) {
		if( getNomeDaAcao().equals( constDecl.getName() ) ) {
			// A new action is created on every match. The result is a fresh object that wraps the
			// constant's expression, not a node taken from the tree, so comparing it with tree
			// nodes by identity will not find it.
			return FabricaLeis.getFactory().createSchExprAction(constDecl.getExpr());
		}
		return null;
	}
}
