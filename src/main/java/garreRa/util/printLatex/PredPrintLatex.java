package garreRa.util.printLatex;

import garreRa.core.print.PredPrint;

import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.circus.ast.Transformation;

/**
 * Impressor de predicados do arquivo LaTeX. Os predicados de refinamento (especificacao, simbolo,
 * implementacao) recuam as linhas dos dois lados com BRANCO e o texto "\t1 ", como
 * ActionPrintLatex faz com as acoes, pois os espacos sozinhos nao recuam nada no LaTeX.
 */
public class PredPrintLatex extends PredPrint {

	public PredPrintLatex(PrinterLatex printer) {
		super(printer);
	}

	@Override
	public Object visitActionTransformerPred(ActionTransformerPred term) {
		System.out.println("ActionTransformerPredLatex");
		int linhaInicial = getCounterRow();
		String[] spec = (String[]) term.getSpec().accept(actionPrint());
		// Uma linha para o simbolo entre a especificacao e a implementacao.
		addCounterRow(1);
		String[] impl = (String[]) term.getImpl().accept(actionPrint());

		String[] result = juntar(spec, getSymbolLatex(term.getTransformation()), impl);
		setCounterRow(linhaInicial + result.length);
		return result;
	}

	@Override
	public Object visitProcessTransformerPred(ProcessTransformerPred term) {
		System.out.println("ProcessTransformerPredLatex");
		int linhaInicial = getCounterRow();
		String[] spec = (String[]) term.getSpec().accept(processPrint());
		addCounterRow(1);
		String[] impl = (String[]) term.getImpl().accept(processPrint());

		String[] result = juntar(spec, getSymbolLatex(term.getTransformation()), impl);
		setCounterRow(linhaInicial + result.length);
		return result;
	}

	/**
	 * Linhas da especificacao, a linha do simbolo sem recuo e as linhas da implementacao.
	 */
	private String[] juntar(String[] spec, String symbol, String[] impl) {
		String[] result = new String[spec.length + impl.length + 1];
		int index = 0;
		for (int i = 0; i < spec.length; i++)
			result[index++] = BRANCO + "\\t1 " + spec[i];

		result[index++] = symbol;

		for (int i = 0; i < impl.length; i++)
			result[index++] = BRANCO + "\\t1 " + impl[i];
		return result;
	}

	/**
	 * Equivalencia e "=", refinamento e \circrefines e qualquer outra transformacao e
	 * \circsimulates, como no arquivo gerado por GerenciadorExterno.redoPrintLatex.
	 */
	private String getSymbolLatex(Transformation t) {
		if (t.equals(Transformation.Equivalence))
			return "=";
		else if (t.equals(Transformation.Refinement))
			return "\\circrefines";
		else
			return "\\circsimulates";
	}
}
