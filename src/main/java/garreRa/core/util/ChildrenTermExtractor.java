package garreRa.core.util;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Visitor que extrai os filhos de um termo: as entradas de getChildren() que sao termos, na mesma
 * ordem. Valores que nao sao termos (null, String, Boolean, enums) ficam de fora. Uma lista
 * (ListTerm) filha tambem e um termo e entra como um unico filho.
 */
public class ChildrenTermExtractor implements TermVisitor<List<Term>>
{
	public ChildrenTermExtractor()
	{
		
	}

	/**
	 * Retorna os filhos do termo dado.
	 * 
	 * @param termo
	 *            : termo cujos filhos se deseja
	 * @return a lista dos filhos, vazia (nunca null) quando o termo nao tem filhos
	 */
	public static List<Term> extrairFilhos(Term termo)
	{
		ChildrenTermExtractor extrator = new ChildrenTermExtractor();
		return termo.accept(extrator);
	}

	/**
	 * A new list is built on every call, so callers may change it freely. The same filter is used
	 * for every term, so two terms of the same shape give children paired by position.
	 */
	@Override
	public List<Term> visitTerm(Term termo)
	{
		List<Term> filhos = new ArrayList<Term>();
		for(Object filho : termo.getChildren())
		{
			if(filho instanceof Term)
			{
				filhos.add((Term) filho);
			}
		}
		return filhos;
	}
}
