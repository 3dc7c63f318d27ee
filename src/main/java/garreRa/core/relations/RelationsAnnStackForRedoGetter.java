package garreRa.core.relations;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**Classe que contem a busca pela pilha de relacionamentos no redo*/
public class RelationsAnnStackForRedoGetter implements TermVisitor<RelationsAnnStackForRedo>
{

	/**
	 * Returns the first redo stack annotation. If there is none, an empty one is attached and
	 * returned, so the result is never null and later calls get the same stack.
	 */
	@Override
	public RelationsAnnStackForRedo visitTerm(Term termo)
	{
		for( Object ann: termo.getAnns( ) )
		{
			if( ann instanceof RelationsAnnStackForRedo)
			{
				return (RelationsAnnStackForRedo) ann;
			}
		}
		//caso nao encontre
		RelationsAnnStackForRedo nova = new RelationsAnnStackForRedo();
		termo.getAnns().add(nova);
		return nova;

	}

}
