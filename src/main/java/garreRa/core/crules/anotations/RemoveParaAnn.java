package garreRa.core.crules.anotations;

import garreRa.core.GerenciadorInterno;
import garreRa.core.util.ParaNameGetter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerParaListBinding;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.zpatt.ast.Binding;
import net.sourceforge.czt.zpatt.ast.JokerName;

/**
 * The mirror of ParaAddAnn: binds the annotated joker list to a copy of the list bound to
 * listaInicial without the paragraph whose name the user gives for the joker nome.
 */
public class RemoveParaAnn extends LawApplAnn 
{
	private JokerName nome;
	
	private JokerParaList listaInicial;
	
	public RemoveParaAnn(JokerName nome, JokerParaList listaOriginal)
	{
		setNome(nome);
		setListaInicial(listaOriginal);
	}

	/**
	 * @return the nome
	 */
	public JokerName getNome() 
	{
		return nome;
	}

	/**
	 * @param nome the nome to set
	 */
	private void setNome(JokerName nome) 
	{
		this.nome = nome;
	}

	/**
	 * @return the listaInicial
	 */
	public JokerParaList getListaInicial() 
	{
		return listaInicial;
	}

	/**
	 * @param listaInicial the listaInicial to set
	 */
	public void setListaInicial(JokerParaList listaInicial) 
	{
		this.listaInicial = listaInicial;
	}

	/**
	 * Throws a RuntimeException when listaInicial is unbound, when the user gives no name, or when
	 * no paragraph has that name; CRulesUtils.applyLaw turns it into a RuleApplicationException.
	 */
	@Override
	public void apply(GerenciadorInterno interno, Set<Binding> unificacao, Term parametro) 
	{
		//Lista original de paragrafos
		Term result = procurarOriginal(getListaInicial().getName(), unificacao);
		
		if(result == null)
		{
			throw new RuntimeException();
		}
		
		// The name joker appears only in this annotation, never in the law's terms, so unification
		// cannot bind it: the name is asked of the user through the manager.
		Set<Term> jokers = new HashSet<Term>();
		jokers.add(getNome());
		Set<Binding> unify = interno.unificarParametros(jokers);
		
		// A cancelled dialog binds the joker to null, which procurarOriginal does not return.
		Term nomeDado = procurarOriginal(getNome().getName(), unify);
		
		if(!(nomeDado instanceof ZName))
		{
			throw new RuntimeException();
		}
		
		//Procura o paragrafo com o nome dado
		ZParaList original = (ZParaList) result;
		Para aRemover = ParaNameGetter.getParaFromName((ZName) nomeDado, original);
		
		if(aRemover == null)
		{
			throw new RuntimeException();
		}
		
		// The copy keeps every paragraph but the one found, in the original order. The original
		// list is left untouched.
		List<Para> restantes = new ArrayList<Para>();
		for(Para p : original)
		{
			if(p != aRemover)
			{
				restantes.add(p);
			}
		}
		ZParaList lista1 = factory.createZParaList(restantes);
		
		// parametro must be a JokerParaList.
		JokerParaListBinding binding = factory.createJokerParaListBinding((JokerParaList)parametro, lista1);
		unificacao.add(binding);
	}
}
