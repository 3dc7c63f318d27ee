package garreRa.core.print;

import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcess;
import net.sourceforge.czt.circus.ast.ExtChoiceProcess;
import net.sourceforge.czt.circus.ast.IntChoiceProcess;
import net.sourceforge.czt.circus.ast.InterleaveProcess;
import net.sourceforge.czt.circus.ast.ParallelProcess;
import net.sourceforge.czt.circus.ast.SeqProcess;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelProcessVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceProcessVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceProcessVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveProcessVisitor;
import net.sourceforge.czt.circus.visitor.ParallelProcessVisitor;
import net.sourceforge.czt.circus.visitor.SeqProcessVisitor;

/**
 * Impressor de segundo nivel dos processos binarios: devolve so a linha do operador que fica entre
 * o processo da esquerda e o da direita, num array de uma posicao. ProcessPrint.visitProcess2 usa a
 * posicao 0 e acrescenta o BRANCO, por isso o texto sai sem recuo. Os operadores paralelos sao
 * impressos por ParProcessPrint.
 */
public class Process2Print extends Print implements SeqProcessVisitor, ExtChoiceProcessVisitor, IntChoiceProcessVisitor,
		ParallelProcessVisitor, InterleaveProcessVisitor, AlphabetisedParallelProcessVisitor {

	public Process2Print(Printer printer) {
		super(printer);
	}

	@Override
	public Object visitSeqProcess(SeqProcess term) {
		String[] result = new String[1];
		if (!getUnicoded())
			result[0] = "\\circseq";
		else
			result[0] = CircusString.CIRCSEQ;
		return result;
	}

	@Override
	public Object visitExtChoiceProcess(ExtChoiceProcess term) {
		String[] result = new String[1];
		if (!getUnicoded())
			result[0] = "\\extchoice";
		else
			result[0] = CircusString.EXTCHOICE;
		return result;
	}

	@Override
	public Object visitIntChoiceProcess(IntChoiceProcess term) {
		String[] result = new String[1];
		if (!getUnicoded())
			result[0] = "\\intchoice";
		else
			result[0] = CircusString.INTCHOICE;
		return result;
	}

	/**** Operadores paralelos: o texto vem de ParProcessPrint ****/
	@Override
	public Object visitParallelProcess(ParallelProcess term) {
		return term.accept(parProcessPrint());
	}

	@Override
	public Object visitInterleaveProcess(InterleaveProcess term) {
		return term.accept(parProcessPrint());
	}

	@Override
	public Object visitAlphabetisedParallelProcess(AlphabetisedParallelProcess term) {
		return term.accept(parProcessPrint());
	}
}
