package garreRa.UtilZString;

import java.util.Hashtable;

import net.sourceforge.czt.z.util.ZString;

/**
 * Tabela de traducao dos simbolos de Z (em Unicode, como em ZString) para os comandos LaTeX
 * correspondentes. CircusToLatex acrescenta os simbolos de Circus; LatexToCircus troca a tabela
 * pelas entradas inversas.
 */
public class ZtoLatex
{
	/** Simbolo Unicode -> comando LaTeX */
	protected Hashtable<String, String> table;

	public ZtoLatex()
	{
		table = new Hashtable<String, String>();

		// Only symbols whose LaTeX form differs from the Unicode text are listed. Box borders are
		// left out: their LaTeX form (begin/end of an environment) depends on the box.

		//Logica e quantificadores
		table.put(ZString.ALL, "\\forall");
		table.put(ZString.EXI, "\\exists");
		table.put(ZString.EXIONE, "\\exists_1");
		table.put(ZString.AND, "\\land");
		table.put(ZString.OR, "\\lor");
		table.put(ZString.NOT, "\\lnot");
		table.put(ZString.IMP, "\\implies");
		table.put(ZString.IFF, "\\iff");
		table.put(ZString.LAMBDA, "\\lambda");
		table.put(ZString.MU, "\\mu");
		table.put(ZString.THETA, "\\theta");
		table.put(ZString.SPOT, "@");
		table.put(ZString.VDASH, "\\vdash");

		//Relacoes
		table.put(ZString.NEQ, "\\neq");
		table.put(ZString.LEQ, "\\leq");
		table.put(ZString.GEQ, "\\geq");
		table.put(ZString.MEM, "\\in");
		table.put(ZString.NOTMEM, "\\notin");

		//Conjuntos
		table.put(ZString.EMPTYSET, "\\emptyset");
		table.put(ZString.SUBSET, "\\subset");
		table.put(ZString.SUBSETEQ, "\\subseteq");
		table.put(ZString.CUP, "\\cup");
		table.put(ZString.CAP, "\\cap");
		table.put(ZString.SETMINUS, "\\setminus");
		table.put(ZString.SYMDIFF, "\\symdiff");
		table.put(ZString.BIGCUP, "\\bigcup");
		table.put(ZString.BIGCAP, "\\bigcap");
		table.put(ZString.POWER, "\\power");
		table.put(ZString.FINSET, "\\finset");
		table.put(ZString.CROSS, "\\cross");
		table.put(ZString.LBRACE, "\\{");
		table.put(ZString.RBRACE, "\\}");
		table.put(ZString.NUMBER, "\\#");

		//Numeros
		table.put(ZString.NAT, "\\nat");
		table.put(ZString.NUM, "\\num");
		table.put(ZString.ARITHMOS, "\\arithmos");
		table.put(ZString.MINUS, "-");

		//Relacoes e funcoes
		table.put(ZString.REL, "\\rel");
		table.put(ZString.FUN, "\\fun");
		table.put(ZString.PFUN, "\\pfun");
		table.put(ZString.INJ, "\\inj");
		table.put(ZString.PINJ, "\\pinj");
		table.put(ZString.SURJ, "\\surj");
		table.put(ZString.PSURJ, "\\psurj");
		table.put(ZString.BIJ, "\\bij");
		table.put(ZString.FFUN, "\\ffun");
		table.put(ZString.FINJ, "\\finj");
		table.put(ZString.MAPSTO, "\\mapsto");
		table.put(ZString.COMP, "\\comp");
		table.put(ZString.CIRC, "\\circ");
		table.put(ZString.DRES, "\\dres");
		table.put(ZString.RRES, "\\rres");
		table.put(ZString.NDRES, "\\ndres");
		table.put(ZString.NRRES, "\\nrres");
		table.put(ZString.OPLUS, "\\oplus");
		table.put(ZString.TILDE, "\\inv");
		table.put(ZString.LIMG, "\\limg");
		table.put(ZString.RIMG, "\\rimg");

		//Sequencias
		table.put(ZString.LANGLE, "\\langle");
		table.put(ZString.RANGLE, "\\rangle");
		table.put(ZString.CAT, "\\cat");
		table.put(ZString.EXTRACT, "\\extract");
		table.put(ZString.FILTER, "\\filter");

		//Esquemas e tipos livres
		table.put(ZString.DELTA, "\\Delta");
		table.put(ZString.XI, "\\Xi");
		table.put(ZString.ZCOMP, "\\semi");
		table.put(ZString.ZPIPE, "\\pipe");
		table.put(ZString.ZHIDE, "\\hide");
		table.put(ZString.ZPROJ, "\\project");
		table.put(ZString.LBIND, "\\lblot");
		table.put(ZString.RBIND, "\\rblot");
		table.put(ZString.LDATA, "\\ldata");
		table.put(ZString.RDATA, "\\rdata");
		table.put(ZString.PRIME, "'");

		//Quebra de linha
		table.put(ZString.NL, "\\\\");
	}
}
