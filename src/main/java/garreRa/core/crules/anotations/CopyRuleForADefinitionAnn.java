/*
 * Binds a joker action parameter to an action defined in the current program. apply looks up the
 * term that the unification already binds to the stored joker action's name, finds the process of
 * the current program holding it, fetches the action that term names, and adds a binding from the
 * parameter to that action into the same set.
 */
package garreRa.core.crules.anotations;

import garreRa.core.GerenciadorInterno;
import garreRa.core.crules.utils.ActionFromANameGetter;
import garreRa.core.crules.utils.ProcessOfATermGetter;

import java.util.Set;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerActionBinding;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.zpatt.ast.Binding;

public class CopyRuleForADefinitionAnn extends LawApplAnn 
{
	/**
	 * Only its name is used, as the key looked up in the unification; this joker is not itself
	 * bound here.
	 */
	private JokerAction jokerAcaoOriginal;
	
	public CopyRuleForADefinitionAnn(JokerAction jokerAcao)
	{
		setJokerAcaoOriginal(jokerAcao);
	}

	/**
	 * @return the jokerAcaoOriginal
	 */
	private JokerAction getJokerAcaoOriginal() 
	{
		return jokerAcaoOriginal;
	}

	/**
	 * @param jokerAcaoOriginal the jokerAcaoOriginal to set
	 */
	private void setJokerAcaoOriginal(JokerAction jokerAcaoOriginal) 
	{
		this.jokerAcaoOriginal = jokerAcaoOriginal;
	}
	
	@Override
	public void apply(GerenciadorInterno interno, Set<Binding> unificacao, Term parametro) 
	{
		// procurarOriginal takes the first binding, in the set's iteration order, that maps this
		// name, or null when none does.
		Term result = procurarOriginal(getJokerAcaoOriginal().getName(), unificacao);

		if(result!=null)
		{
			CircusProcess processoDefinicao = ProcessOfATermGetter.getProcess(result,interno.retornarProgAtual());
			// The process holding the term must be a BasicProcess and the term a ZName, otherwise
			// these casts throw ClassCastException.
			BasicProcess processo = (BasicProcess)processoDefinicao;
			CircusAction aSubstituir = ActionFromANameGetter.getCircusAction(processo, (ZName)result);
			
			if(aSubstituir == null)
			{
				throw new RuntimeException();
			}
			
			// parametro must be a JokerAction; the binding goes into the caller's set, so later
			// lookups see the copied action.
			JokerActionBinding binding = factory.createJokerActionBinding((JokerAction)parametro, aSubstituir);
			unificacao.add(binding);
		}
		else
		{
			throw new RuntimeException();
		}				
	}
}
