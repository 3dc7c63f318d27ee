package garreRa.core.print;

import garreRa.core.Pair;
import garreRa.core.Relacionamento;
import garreRa.core.util.Text;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.session.Markup;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZSect;

/**
 * Base de todos os sub-impressores. Guarda o Printer dono e le os campos dele a cada chamada,
 * pois o Printer cria alguns impressores antes de definir a marcacao e o PrinterLatex troca
 * outros depois do construtor.
 */
@SuppressWarnings("rawtypes")
public abstract class Print implements TermVisitor
{
	/** Recuo das linhas internas de um termo */
	public String BRANCO = "     ";

	/** Um espaco em branco */
	public String Space = " ";

	protected Printer printer;

	public Print(Printer printer)
	{
		this.printer = printer;
	}

	/** Termos sem visitor proprio neste impressor nao sao impressos. */
	public Object visitTerm(Term term)
	{
		return null;
	}

	/** Verdadeiro quando a marcacao do Printer e Unicode; falso para LaTeX. */
	public boolean getUnicoded()
	{
		return printer.markUp == Markup.UNICODE;
	}

	public Text getTipo()
	{
		return printer.tipo;
	}

	/**** Sub-impressores do Printer ****/
	public Print actionPrint()
	{
		return printer.actionPrint_;
	}

	public Print action2Print()
	{
		return printer.action2Print_;
	}

	public Print parActionPrint()
	{
		return printer.parActionPrint_;
	}

	public Print commandPrint()
	{
		return printer.commandPrint_;
	}

	public Print communPrint()
	{
		return printer.communPrint_;
	}

	public Print declPrint()
	{
		return printer.declPrint_;
	}

	public Print exprPrint()
	{
		return printer.exprPrint_;
	}

	public Print exprListPrint()
	{
		return printer.exprListPrint_;
	}

	public Print namePrint()
	{
		return printer.namePrint_;
	}

	public Print predPrint()
	{
		return printer.predPrint_;
	}

	public Print processPrint()
	{
		return printer.processPrint_;
	}

	public Print processPrint2()
	{
		return printer.process2Print_;
	}

	public Print parProcessPrint()
	{
		return printer.parProcessPrint_;
	}

	public Print paraPrint()
	{
		return printer.paraPrint_;
	}

	public Print paraLisPrint()
	{
		return printer.paraListPrint_;
	}

	public Print programPrint()
	{
		return printer.programPrint_;
	}

	/**** Contador de linhas ****/
	public int getCounterRow()
	{
		return printer.counterRow;
	}

	public void setCounterRow(int counterRow)
	{
		printer.counterRow = counterRow;
	}

	public void addCounterRow(int n)
	{
		printer.counterRow += n;
	}

	public void addRelacionamento(Relacionamento relacionamento)
	{
		printer.relacionamentos_.add(relacionamento);
	}

	public boolean isSchema()
	{
		return printer.isSchema_;
	}

	public void setIsSchema(boolean isSchema)
	{
		printer.isSchema_ = isSchema;
	}

	public ZSect getCurrentZSection()
	{
		return printer.currentZSect;
	}

	public void setCurrentZSection(ZSect sect)
	{
		printer.currentZSect = sect;
	}

	public boolean isProofObligation()
	{
		return printer.isProofObligations_;
	}

	/** O termo que o Pair associa ao nome, ou null. */
	public Term getPair(Name nome)
	{
		if (printer.pairs_ != null && nome instanceof ZName) {
			for (Pair pair : printer.pairs_) {
				if (pair.getNome().equals(((ZName) nome).getWord())) {
					return pair.getTermo();
				}
			}
		}
		return null;
	}
}
