package garreRa.core;

import net.sourceforge.czt.base.ast.Term;

/** Um no do programa: o termo que aparece numa faixa de linhas da tela. */
public class NoPrograma
{
	private Term programa;

	public NoPrograma(Term programa)
	{
		this.programa = programa;
	}

	public Term getPrograma()
	{
		return programa;
	}
}
