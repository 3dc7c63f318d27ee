package garreRa.core.relations;

import net.sourceforge.czt.circuspatt.util.CircusLaw;

/*
Faz a ligacao entre cada uma das alteracoes e
a lei que foi aplicada
*/
public class RelationRowLaw
{
	private CircusLaw leiAplicada;

	/**
	 * Stays 0 until setLinha is called; the constructor sets only the law.
	 */
	private int linha;

	/*Atualmente faz a ligacao
	entre suas linhas dos resultados e a lei respectiva*/

	public RelationRowLaw(CircusLaw lei)
	{
		this.leiAplicada = lei;
	}

	

	public CircusLaw getLaw()
	{
		return this.leiAplicada;
	}

	public int getLinha()
	{
		return this.linha;
	}

	public void setLinha(int x)
	{
		linha = x;
	}

}
