package garreRa.core;

/** Liga uma faixa de linhas impressas ao no do programa impresso nelas. */
public class Relacionamento
{
	private int linhaInicial;

	private int linhaFinal;

	private NoPrograma no;

	public Relacionamento(int linhaInicial, int linhaFinal, NoPrograma no)
	{
		this.linhaInicial = linhaInicial;
		this.linhaFinal = linhaFinal;
		this.no = no;
	}

	public int getLinhaInicial()
	{
		return linhaInicial;
	}

	public int getLinhaFinal()
	{
		return linhaFinal;
	}

	public NoPrograma getNoPrograma()
	{
		return no;
	}
}
