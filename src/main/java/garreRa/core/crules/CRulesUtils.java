package garreRa.core.crules;

import garreRa.core.GerenciadorInterno;
import garreRa.core.RespostaLei;
import garreRa.core.crules.anotations.LawApplAnn;
import garreRa.core.util.BindingGetterVisitor;
import garreRa.core.util.JokersGetterVisitor;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.ast.TransformerPred;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.rules.RuleApplicationException;
import net.sourceforge.czt.rules.unification.UnificationException;
import net.sourceforge.czt.zpatt.ast.Binding;
import net.sourceforge.czt.zpatt.ast.SequentList;

/**
 * This class provide main interface to manipulate algorithm. -Apply Rules.
 */
public class CRulesUtils {	
	
	/**
	 * Perform a unification phase.
	 * 
	 * @param real
	 *            term to be mapped by patterns.
	 * @param law
	 *            law with jokers.
	 * @return jokers mapped to equivalents.
	 * @throws UnificationException
	 *             error in unification.
	 */
	public static Set<Binding> unify(Term real, Term law) throws UnificationException {
		return UnifierVisitor.unify(real, law);
	}

	/**
	 * Perform a construction phase.
	 * 
	 * @param law
	 *            law to be constructed with jokers.
	 * @param links
	 *            mapping joker to terms.
	 * @return construct of law.
	 */
	public static Term build(Term law, Set<Binding> links) {
		return BuilderVisitor.build(law, links);
	}

	/**
	 * Perform a update phase.
	 * 
	 * @param oldTerm
	 *            the term to be replaced.
	 * @param newTerm
	 *            the replacing term.
	 * @param ast
	 *            the father.
	 * @return the mapped and manuted ast.
	 */	
	public static Term update(Term oldTerm, Term newTerm, Term ast) {
		return UpdateVisitor.update(oldTerm, newTerm, ast);
	}

	/**
	 * Perform a fold that apply law to program.
	 * 
	 * @param aplicavel
	 *            this term will receive a law.
	 * @param leiSelecionada
	 *            law that will be applied.
	 * @param ger
	 *            the state mutable of program.
	 * @return law applicated to circus document.
	 * @throws RuleApplicationException
	 *             any error in any phase.
	 */
	public static RespostaLei applyLaw(Term aplicavel,
			CircusLaw leiSelecionada, GerenciadorInterno ger)
			throws RuleApplicationException {

		Term leiAntes;
		Term leiDepois;
		// This is the current program, fetched before any step runs. The matched term is replaced
		// inside it at the end.
		Term ast = ger.retornarProgAtual();
		Transformation type;

		if (leiSelecionada.isActionLaw()) {
			ActionTransformerPred trans = leiSelecionada.getActionRel();
			type = trans.getTransformation();
			leiAntes = trans.getSpec();
			leiDepois = trans.getImpl();
		} else if (leiSelecionada.isProcessLaw()) {
			ProcessTransformerPred trans = leiSelecionada.getProcessRel();
			type = trans.getTransformation();
			leiAntes = trans.getSpec();
			leiDepois = trans.getImpl();
		} else {
			// The law is neither an action law nor a process law, so there is no spec to match,
			// and no cause is attached.
			throw new RuleApplicationException(leiSelecionada, null, null);
		}

		Set<Binding> unificacao;
		try {
			unificacao = unify(aplicavel, leiAntes);
		} catch (UnificationException e) {
			// An equivalence law may also be applied from right to left.
			if (type == Transformation.Equivalence) {
				// The swap also changes which side is built below, so the spec side becomes the
				// result.
				Term aux = leiAntes;
				leiAntes = leiDepois;
				leiDepois = aux;

				try {
					unificacao = unify(aplicavel, leiAntes);
				} catch (UnificationException e1) {
					throw new RuleApplicationException(leiSelecionada, null, e1);
				}
			} else {
				throw new RuleApplicationException(leiSelecionada, null, e);
			}
		}

		SequentList op = leiSelecionada.getProvisoos();

		Term novo = build(leiDepois, unificacao);
		Set<Term> parametros = JokersGetterVisitor.getJokers(novo);
		Set<Term> parametrosARemover = new HashSet<Term>();
		
		// Jokers still present after the first build are law parameters that unification left
		// without a binding.
		if (!parametros.isEmpty()) {
			
			for (Term parametro : parametros) {
				List anns = parametro.getAnns();
				
				System.out.println("Cheguei aqui 1 !!!");
				for (Object ann : anns) {					
					if (ann instanceof LawApplAnn) {
						System.out.println("Cheguei aqui!!!");
						try {
							
							((LawApplAnn) ann).apply(ger, unificacao, parametro);
						} catch (Exception e) {
							throw new RuleApplicationException(leiSelecionada, null, null);
						}
						
						// Parameters handled by an annotation are kept out of unificarParametros.
						parametrosARemover.add(parametro);
					}
				}
			}
			
			// Removal waits until after the loop, because removing from parametros while iterating
			// over it would throw ConcurrentModificationException.
			for (Term parametro : parametrosARemover) {
				parametros.remove(parametro);
			}
			
			Set<Binding> binds = ger
					.unificarParametros(parametros);

			for (Binding bind : binds) {
				Map<String, Term> mapeamento = BindingGetterVisitor
						.getMap(bind);
				// A parameter left without a value makes the whole application fail.
				if (mapeamento.containsValue(null)) {
					throw new RuleApplicationException(leiSelecionada, null,
							null);
				}
			}
			unificacao.addAll(binds);

			// This second pass runs over the already built term and now fills in the parameter
			// jokers.
			novo = build(novo, unificacao);
		}

		// Provisos are built only after the parameter bindings are added, so they see those values
		// too.
		SequentList buildOP = (SequentList) build(op, unificacao);
		Term novaAST = update(aplicavel, novo, ast);
		return new RespostaLei(novo, novaAST, buildOP,null);
	}
	
	/**
	 * Check whether a law can be applied to a program term.
	 * 
	 * @param prog
	 *            the program term.
	 * @param lei
	 *            the law.
	 * @return true if the term unifies with the law.
	 */
	public static boolean testarAplicabilidade(Term prog, CircusLaw lei) {
		Term left, right;
		TransformerPred pred;
		
		if (lei.isActionLaw()) {
			pred = lei.getActionRel();
			left = lei.getActionRel().getCircusAction().get(0);
			right = lei.getActionRel().getCircusAction().get(1);
		} else if(lei.isProcessLaw()){
			pred = lei.getProcessRel();
			left = lei.getProcessRel().getCircusProcess().get(0);
			right = lei.getProcessRel().getCircusProcess().get(1);
		} else {
			return false;
		}
		
		// Only unification is checked here. Provisos and parameters are not, so true does not
		// ensure applyLaw succeeds.
		try {
			unify(prog, left);
			return true;
		} catch (UnificationException e) {
			Transformation leiTrans = pred.getTransformation();
			// As in applyLaw, a right-to-left match is tried only for equivalence laws.
			if (leiTrans.equals(Transformation.Equivalence)) {
				try {
					unify(prog, right);
					return true;
				} catch (UnificationException e1) {					
					return false;
				}
			}
		}
		return false;
	}
}
