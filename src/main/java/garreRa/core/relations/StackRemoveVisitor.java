package garreRa.core.relations;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.Iterator;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Remove a pilha de relacionamentos (RelationsAnnStack) de um termo e de todos os seus
 * descendentes. O termo e alterado no lugar; o resultado do visitor e sempre null.
 */
public class StackRemoveVisitor implements TermVisitor<Object>
{
	public StackRemoveVisitor()
	{
		
	}

	/**
	 * Retira do termo todas as anotacoes RelationsAnnStack e desce pelos filhos.
	 */
	@Override
	public Object visitTerm(Term termo)
	{
		// Every RelationsAnnStack of the node is removed, not only the first one.
		Iterator<Object> anns = termo.getAnns().iterator();
		while(anns.hasNext())
		{
			if(anns.next() instanceof RelationsAnnStack)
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
