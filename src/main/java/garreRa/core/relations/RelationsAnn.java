package garreRa.core.relations;

/**
 * A faixa de linhas da tela de desenvolvimento onde um termo foi impresso. Fica na
 * RelationsAnnStack do termo.
 */
public class RelationsAnn
{
	private int linhaInicial;

	private int linhaFinal;

	/** Nenhuma faixa: a selecao vazia */
	public RelationsAnn()
	{
		this(-1, -1);
	}

	public RelationsAnn(int linhaInicial, int linhaFinal)
	{
		this.linhaInicial = linhaInicial;
		this.linhaFinal = linhaFinal;
	}

	public int getLinhaInicial()
	{
		return linhaInicial;
	}

	public int getLinhaFinal()
	{
		return linhaFinal;
	}

	/** Desloca a faixa de tam linhas (linhas inseridas ou removidas acima dela). */
	public void deslocar(int tam)
	{
		linhaInicial += tam;
		linhaFinal += tam;
	}
}
