package garreRa.core;

import net.sourceforge.czt.base.ast.Term;

/**
 * Liga um nome a um termo; usado na impressao das obrigacoes de prova, onde o nome e trocado
 * pelo termo.
 */
public class Pair
{
	private String nome;

	private Term termo;

	public Pair(String nome, Term termo)
	{
		this.nome = nome;
		this.termo = termo;
	}

	public String getNome()
	{
		return nome;
	}

	public Term getTermo()
	{
		return termo;
	}
}
