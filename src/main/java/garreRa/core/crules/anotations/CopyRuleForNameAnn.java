/*
 * Binds a joker action parameter to a program action found through a joker name. apply takes the
 * term the unification binds to that name, finds the basic process of the current program
 * containing it, fetches the action the term names and adds a binding of the parameter to it. A
 * RuntimeException with no message is thrown when the name is unbound or no such action exists.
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
import net.sourceforge.czt.zpatt.ast.JokerName;

public class CopyRuleForNameAnn extends LawApplAnn 
{
	private JokerName nomeAcao;

	public CopyRuleForNameAnn(JokerName nomeDaAcao)
	{
		setNomeAcao(nomeDaAcao);
	}
	
	/**
	 * @return the nomeAcao
	 */
	private JokerName getNomeAcao() 
	{
		return nomeAcao;
	}

	/**
	 * @param nomeAcao the nomeAcao to set
	 */
	private void setNomeAcao(JokerName nomeAcao) 
	{
		this.nomeAcao = nomeAcao;
	}
	
	@Override
	public void apply(GerenciadorInterno interno, Set<Binding> unificacao, Term parametro) 
	{
		// With several bindings mapping this name, the one seen first in the set's iteration order
		// wins.
		Term result = procurarOriginal(getNomeAcao().getName(), unificacao);
		
		if(result!=null)
		{
			CircusProcess processoDefinicao = ProcessOfATermGetter.getProcess(result,interno.retornarProgAtual());
			// The term must be a ZName inside a BasicProcess, or these casts throw
			// ClassCastException.
			BasicProcess processo = (BasicProcess)processoDefinicao;
			CircusAction aSubstituir = ActionFromANameGetter.getCircusAction(processo, (ZName)result);
			
			if(aSubstituir == null)
			{
				throw new RuntimeException();
			}
			
			// parametro must be a JokerAction; the binding is added to the caller's set for later
			// steps.
			JokerActionBinding binding = factory.createJokerActionBinding((JokerAction)parametro, aSubstituir);
			unificacao.add(binding);
		}
		else
		{
			throw new RuntimeException();
		}
	}
}
