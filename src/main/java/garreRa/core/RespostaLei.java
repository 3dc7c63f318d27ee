package garreRa.core;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.zpatt.ast.SequentList;

/** O resultado da aplicacao de uma lei. */
public class RespostaLei
{
	/** O termo reescrito, ja dentro do novo programa */
	private Term progResultante;

	/** O programa inteiro depois da aplicacao */
	private Term novaAST;

	/** As obrigacoes de prova: os provisos da lei instanciados */
	private SequentList obrigacoes;

	private List errors;

	public RespostaLei(Term progResultante, Term novaAST, SequentList obrigacoes, List errors)
	{
		this.progResultante = progResultante;
		this.novaAST = novaAST;
		this.obrigacoes = obrigacoes;
		this.errors = errors;
	}

	public Term getProgResultante()
	{
		return progResultante;
	}

	public Term getNovaAST()
	{
		return novaAST;
	}

	public SequentList getObrigacoes()
	{
		return obrigacoes;
	}

	public List getErrors()
	{
		return errors;
	}
}
