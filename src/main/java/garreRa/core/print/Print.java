package garreRa.core.print;

import garreRa.core.Pair;
import garreRa.core.Relacionamento;
import garreRa.core.idt.IdtAnn;
import garreRa.core.idt.IdtUtils;
import garreRa.core.util.Text;
import garreRa.util.Identificador;
import garreRa.util.NatToRoman;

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

	/**
	 * Devolve a linha precedida das marcas dos identificadores (IdtAnn) do termo, cada uma
	 * seguida de Space, na ordem: lei aplicada ao termo, em romano maiusculo como o numero da lei
	 * no texto LaTeX do desenvolvimento, "(II)"; obrigacao de prova, em romano minusculo como
	 * as obrigacoes sao numeradas, "(ii)"; comentario, "[ii]"; e "*" para codigo coletado (o
	 * valor desse identificador e so uma contagem). Por exemplo, um termo com a lei 2 e a
	 * obrigacao 1 da "(II) (i) linha". So o texto do desenvolvimento leva marcas: com outro
	 * tipo de texto (a especificacao original), ou sem marcas, a linha volta inalterada.
	 */
	protected String inserindoIdentificador(Term termo, String linha) {
		if (termo == null || linha == null || getTipo() != Text.DESENVOLVIMENTO)
			return linha;

		String marcas = "";
		IdtAnn idt = IdtUtils.getId(termo, Identificador.LEI);
		if (idt != null && idt.getIdt() > 0)
			marcas += NatToRoman.natToRom(idt.getIdt(), 0).toUpperCase() + Space;

		idt = IdtUtils.getId(termo, Identificador.OBRIGACAO);
		if (idt != null && idt.getIdt() > 0)
			marcas += NatToRoman.natToRom(idt.getIdt(), 0) + Space;

		idt = IdtUtils.getId(termo, Identificador.COMENTARIO);
		if (idt != null && idt.getIdt() > 0)
			marcas += "[" + NatToRoman.natToRom(idt.getIdt(), 1) + "]" + Space;

		if (IdtUtils.haveIdt(termo, Identificador.COLETANDO))
			marcas += "*" + Space;

		return marcas + linha;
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

	public Print paraListPrint()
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
