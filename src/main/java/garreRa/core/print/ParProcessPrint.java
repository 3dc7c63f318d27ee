package garreRa.core.print;

import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcess;
import net.sourceforge.czt.circus.ast.InterleaveProcess;
import net.sourceforge.czt.circus.ast.ParallelProcess;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelProcessVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveProcessVisitor;
import net.sourceforge.czt.circus.visitor.ParallelProcessVisitor;

/**
 * Contraparte de ParActionPrint para processos: cada visita devolve um array de uma posicao com o
 * operador paralelo que fica entre os dois processos. Processos nao tem conjuntos de nomes, entao
 * so os conjuntos de canais aparecem entre os delimitadores. O texto nao comeca com BRANCO, pois
 * quem monta a linha do operador (ProcessPrint.visitProcess2) ja o acrescenta.
 */
public class ParProcessPrint extends Print implements ParallelProcessVisitor, InterleaveProcessVisitor, AlphabetisedParallelProcessVisitor {

	public ParProcessPrint(Printer printer) {
		super(printer);
	}

	@Override
	public Object visitParallelProcess(ParallelProcess term) {
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];

		String[] result = new String[1];

		// Um unico conjunto de canais entre os delimitadores: "\lpar cs \rpar".
		if (!getUnicoded())
			result[0] = "\\lpar" + Space + strCS + Space + "\\rpar";
		else
			result[0] = CircusString.LPAR + Space + strCS + Space + CircusString.RPAR;

		return result;
	}

	@Override
	public Object visitInterleaveProcess(InterleaveProcess term) {
		String[] result = new String[1];

		// O entrelacamento de processos nao tem conjunto algum, so o simbolo.
		if (!getUnicoded())
			result[0] = "\\interleave";
		else
			result[0] = CircusString.INTERLEAVE;

		return result;
	}

	@Override
	public Object visitAlphabetisedParallelProcess(AlphabetisedParallelProcess term) {
		String strCSL = ((String[]) term.getLeftAlpha().accept(exprPrint()))[0];
		String strCSR = ((String[]) term.getRightAlpha().accept(exprPrint()))[0];

		String[] result = new String[1];

		// Os dois alfabetos, o da esquerda e o da direita, separados por uma barra com espacos.
		if (!getUnicoded())
			result[0] = "\\lpar" + Space + strCSL + Space + "|" + Space + strCSR + Space + "\\rpar";
		else
			result[0] = CircusString.LPAR + Space + strCSL + Space + "|" + Space + strCSR + Space + CircusString.RPAR;

		return result;
	}
}
