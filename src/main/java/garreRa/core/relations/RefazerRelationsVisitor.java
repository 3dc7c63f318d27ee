package garreRa.core.relations;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Refaz o relacionamento desfeito pelo DesfazerRelationsVisitor: o topo da pilha do redo de cada
 * no do termo volta para o topo da sua pilha de relacionamentos.
 */
public class RefazerRelationsVisitor implements TermVisitor<Object>
{
	public RefazerRelationsVisitor()
	{
		
	}

	/**
	 * Devolve o topo da pilha do redo do termo a sua pilha de relacionamentos e desce pelos
	 * filhos. Nos sem nada no redo ficam como estao. O resultado e sempre null.
	 */
	@Override
	public Object visitTerm(Term termo)
	{
		// Checked on the annotation itself, so a term without a redo stack does not get an empty one.
		RelationsAnnStackForRedo pilhaRedo = termo.getAnn(RelationsAnnStackForRedo.class);
		if(pilhaRedo != null && !pilhaRedo.isEmpty())
		{
			RelationsAnn topo = RelationsUtils.retornaPilhaRedo(termo).pop();
			RelationsUtils.insertRelation(topo, termo);
		}
		
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		for(Term filho : filhos)
		{
			filho.accept(this);
		}
		return null;
	}
}
