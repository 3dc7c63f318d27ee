package garreRa.core.crules.anotations;

import garreRa.core.GerenciadorInterno;
import garreRa.core.util.BindingGetterVisitor;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.zpatt.ast.Binding;

/**
 * Base for annotations run when a law is applied. Each one extends the unification set passed to
 * apply.
 */
public abstract class LawApplAnn 
{	
	public CircusPatternFactory factory = new CircusPatternFactoryImpl();
	
	public abstract void apply(GerenciadorInterno interno, Set<Binding> unificacao, Term parametro);
	
	/**
	 * Procura, nas ligações da unificação, o termo associado ao nome dado.
	 * @param nome
	 * @param unificacao
	 * @return o primeiro termo encontrado, ou null se nenhum
	 */
	public static Term procurarOriginal(String nome, Set<Binding> unificacao)
	{
		// Set iteration order decides which binding counts as the first when several map the same
		// name.
		Iterator i = unificacao.iterator();
		
		while(i.hasNext())
		{
			Binding bind = (Binding) i.next();
			
			Map<String, Term> mapeamento = BindingGetterVisitor.getMap(bind);
			
			Term result = mapeamento.get(nome);
			
			if(result!=null)
			{
				return result;
			}
		}
		
		return null;
	}
}
