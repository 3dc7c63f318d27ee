package garreRa.core.relations;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.Iterator;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Remove a pilha de relacionamentos guardados para o redo (RelationsAnnStackForRedo) de um termo
 * e de todos os seus descendentes. O termo e alterado no lugar; o resultado e sempre null.
 */
public class StackForRedoRemoveVisitor implements TermVisitor<Object>
{
	public StackForRedoRemoveVisitor()
	{
		
	}

	/**
	 * Retira do termo todas as anotacoes RelationsAnnStackForRedo e desce pelos filhos.
	 */
	@Override
	public Object visitTerm(Term termo)
	{
		Iterator<Object> anns = termo.getAnns().iterator();
		while(anns.hasNext())
		{
			if(anns.next() instanceof RelationsAnnStackForRedo)
			{
				anns.remove();
			}
		}
		
		//Remove tambem dos filhos
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		for(Term filho : filhos)
		{
			filho.accept(this);
		}
		return null;
	}
}
