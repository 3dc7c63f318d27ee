package garreRa.core.relations;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Desloca de tam linhas o relacionamento do topo (RelationsAnn) de um termo e de seus
 * descendentes: os que a ultima impressao registrou, contados a partir da linha 0, passam a contar
 * da linha da tela onde o termo foi impresso.
 */
public class UpdateRelationsVisitor implements TermVisitor<Object>
{
	private int tam;

	/**
	 * Relacionamentos ja deslocados. Um mesmo RelationsAnn (ou um mesmo sub-termo compartilhado)
	 * encontrado de novo nao e deslocado duas vezes.
	 */
	private Set<RelationsAnn> deslocados = Collections.newSetFromMap(new IdentityHashMap<RelationsAnn, Boolean>());

	public UpdateRelationsVisitor(int tam)
	{
		this.tam = tam;
	}

	/**
	 * Desloca os relacionamentos do termo e desce pelos filhos. O resultado e sempre null.
	 */
	@Override
	public Object visitTerm(Term termo)
	{
		// The stacks are read straight from the annotations, so no empty stack is attached to a
		// term that had none (the RelationsUtils getters would attach one).
		for(Object ann : termo.getAnns())
		{
			if(ann instanceof RelationsAnnStack && !((RelationsAnnStack) ann).isEmpty())
			{
				deslocar(((RelationsAnnStack) ann).peek());
			}
		}
		
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		for(Term filho : filhos)
		{
			filho.accept(this);
		}
		return null;
	}

	private void deslocar(RelationsAnn rel)
	{
		if(rel != null && deslocados.add(rel))
		{
			rel.deslocar(tam);
		}
	}
}
