package garreRa.core.relations;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/*Classe que possui a implementacao do visitor para retornar a pilha de
RelationsAnn*/
public class RelationsAnnStackGetter implements TermVisitor<RelationsAnnStack>
{
	/**
	 * Returns the first relation stack annotation. If there is none, an empty one is attached, so
	 * even a read adds an annotation to the term.
	 */
	@Override
	public RelationsAnnStack visitTerm(Term termo)
	{
		for( Object ann: termo.getAnns( ) )
		{
			if( ann instanceof RelationsAnnStack)
			{
				return (RelationsAnnStack) ann;
			}

		}

		//caso não ache cria automaticamente a pilha
		RelationsAnnStack nova = new RelationsAnnStack();
		termo.getAnns().add(nova);
		return nova;


	}
}
