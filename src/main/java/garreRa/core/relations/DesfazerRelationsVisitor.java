package garreRa.core.relations;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Desfaz o ultimo relacionamento de um termo e de seus descendentes: o topo da pilha de
 * relacionamentos de cada no passa para a pilha do redo, de onde o RefazerRelationsVisitor o traz
 * de volta.
 */
public class DesfazerRelationsVisitor implements TermVisitor<Object>
{
	public DesfazerRelationsVisitor()
	{
		
	}

	/**
	 * Move o topo da pilha de relacionamentos do termo para a pilha do redo e desce pelos filhos.
	 * Nos sem relacionamento ficam como estao. O resultado e sempre null.
	 */
	@Override
	public Object visitTerm(Term termo)
	{
		// Checked on the annotation itself, so a term without a stack does not get an empty one.
		RelationsAnnStack pilha = termo.getAnn(RelationsAnnStack.class);
		if(pilha != null && !pilha.isEmpty())
		{
			RelationsAnn topo = RelationsUtils.retornarTopo(termo);
			RelationsUtils.removeRelationsAnn(termo);
			RelationsUtils.insertRedoRelation(topo, termo);
		}
		
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		for(Term filho : filhos)
		{
			filho.accept(this);
		}
		return null;
	}
}
