/*
 * Appends a paragraph built from a template to a paragraph list already matched by a law, and
 * records the names it introduces. For each binding mapping the initial joker list's name, apply
 * resolves the template's jokers through interno, builds the concrete paragraph, binds the
 * parameter joker list to the matched list plus that paragraph, and forms a newNames predicate
 * over the paragraph's names. After the loop the op joker is bound to that predicate, so
 * unificacao is both read and extended.
 */
package garreRa.core.crules.anotations;

import garreRa.core.GerenciadorInterno;
import garreRa.core.crules.CRulesUtils;
import garreRa.core.util.BindingGetterVisitor;
import garreRa.core.util.JokersGetterVisitor;
import garreRa.core.util.ParaNameGetter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerParaListBinding;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.ZExprList;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZNameList;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.zpatt.ast.Binding;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.ast.JokerPredBinding;

public class ParaAddAnn extends LawApplAnn 
{
	/**
	 * Template paragraph whose jokers are resolved before it is appended.
	 */
	private Para paragrafo;
	
	/**
	 * Only its name is used, as the key of the already matched list.
	 */
	private JokerParaList listaInicial;
	
	private JokerPred op;
	
	public ParaAddAnn(Para novoPara, JokerParaList listaOriginal, JokerPred op1)
	{
		setParagrafo(novoPara);
		setListaInicial(listaOriginal);
		setOp(op1);
	}

	/**
	 * @return the paragrafo
	 */
	public Para getParagrafo() 
	{
		return paragrafo;
	}

	/**
	 * @param paragrafo the paragrafo to set
	 */
	private void setParagrafo(Para paragrafo) 
	{
		this.paragrafo = paragrafo;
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
	 * @return the op
	 */
	public JokerPred getOp() 
	{
		return op;
	}

	/**
	 * @param op the op to set
	 */
	public void setOp(JokerPred op) 
	{
		this.op = op;
	}

	@Override
	public void apply(GerenciadorInterno interno, Set<Binding> unificacao, Term parametro) 
	{
		// This local factory hides the inherited field of the same name.
		CircusPatternFactory factory = new CircusPatternFactoryImpl();
		
		// Holds the predicate from the last matching binding; stays null if none matches, and is
		// bound as it stands.
		Pred realOp = null;
		
		// The loop runs over a copy, because the new list's binding is added to unificacao inside it.
		for(Binding bind : new HashSet<Binding>(unificacao))
		{
			Map<String, Term> mapeamento = BindingGetterVisitor.getMap(bind);

			Term result = mapeamento.get(getListaInicial().getName());
			
			if(result!=null)
			{
				//Resolve os param. dos jokers encontrados
				Set<Term> jokers = JokersGetterVisitor.getJokers(getParagrafo());
				
				// Every joker of the template is unified by interno, and build substitutes those
				// bindings to yield the concrete paragraph.
				Set<Binding> unify = interno.unificarParametros(jokers);
				
				//Constrói um novo termo
				Term novoParagrafo = CRulesUtils.build(getParagrafo(), unify);
				
				//Monta o predicado newNames aplicado aos nomes do novo parágrafo
				ZNameList lista = ParaNameGetter.getNameList(novoParagrafo);
				
				ZExprList listaExpr = factory.createZExprList();
				
				for(Name nome : lista)
				{
					// Names that are not ZName are left out of the predicate.
					if(nome instanceof ZName)
					{
						listaExpr.add(factory.createRefExpr(nome, factory.createZExprList(), Boolean.valueOf(false), Boolean.valueOf(false)));
					}
				}
				
				RefExpr funcao = factory.createRefExpr(factory.createZName("newNames", factory.createZStrokeList(), null), factory.createZExprList(), Boolean.valueOf(false), Boolean.valueOf(false));
				TupleExpr expr2 = factory.createTupleExpr(listaExpr);
				// For a paragraph declaring x and y this gives newNames applied to the tuple (x,
				// y), turned into a predicate below.
				ApplExpr expr = factory.createApplExpr(Arrays.asList(new Expr[] { funcao, expr2 }), Boolean.valueOf(true));
				
				realOp = factory.createExprPred(expr);
				
				System.out.println(lista);
				
				
				// result must be a ZParaList; the new paragraph goes last in the list made from
				// it.
				ZParaList lista1 = factory.createZParaList((ZParaList)result);
				lista1.add((Para)novoParagrafo);
				
				JokerParaListBinding binding = factory.createJokerParaListBinding((JokerParaList)parametro, lista1);
				// parametro must be a JokerParaList; one such binding is added per matching
				// binding.
				unificacao.add(binding);
			}
		}
		
		// Added after the loop, so op gets exactly one binding.
		JokerPredBinding bindPred = factory.createJokerPredBinding(getOp(), realOp);
		unificacao.add(bindPred);				
	}
}
