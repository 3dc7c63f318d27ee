package garreRa.core.print;

import net.sourceforge.czt.circus.ast.AlphabetisedParallelAction;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.IntChoiceAction;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.ast.SeqAction;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceActionVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceActionVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.SeqActionVisitor;

/**
 * Imprime a linha do operador de uma acao binaria (Action2), a que fica entre os dois ramos.
 * Cada visita devolve um array de um elemento cujo texto comeca com BRANCO, como o de
 * ParActionPrint; getUnicoded escolhe o comando LaTeX (falso) ou o simbolo Unicode do Circus
 * (verdadeiro). Os paralelismos e o entrelacamento sao impressos por parActionPrint().
 */
public class Action2Print extends Print implements SeqActionVisitor, ExtChoiceActionVisitor, IntChoiceActionVisitor,
		ParallelActionVisitor, InterleaveActionVisitor, AlphabetisedParallelActionVisitor {

	public Action2Print(Printer printer) {
		super(printer);
	}

	@Override
	public Object visitSeqAction(SeqAction term) {
		String[] result = new String[1];
		if (!getUnicoded())
			result[0] = BRANCO + "\\circseq";
		else
			result[0] = BRANCO + CircusString.CIRCSEQ;
		return result;
	}

	@Override
	public Object visitExtChoiceAction(ExtChoiceAction term) {
		String[] result = new String[1];
		if (!getUnicoded())
			result[0] = BRANCO + "\\extchoice";
		else
			result[0] = BRANCO + CircusString.EXTCHOICE;
		return result;
	}

	@Override
	public Object visitIntChoiceAction(IntChoiceAction term) {
		String[] result = new String[1];
		if (!getUnicoded())
			result[0] = BRANCO + "\\intchoice";
		else
			result[0] = BRANCO + CircusString.INTCHOICE;
		return result;
	}

	/**
	 * Os conjuntos de nomes e o de canais vao entre os colchetes do paralelismo, impressos por
	 * ParActionPrint.
	 */
	@Override
	public Object visitParallelAction(ParallelAction term) {
		return term.accept(parActionPrint());
	}

	@Override
	public Object visitInterleaveAction(InterleaveAction term) {
		return term.accept(parActionPrint());
	}

	@Override
	public Object visitAlphabetisedParallelAction(AlphabetisedParallelAction term) {
		return term.accept(parActionPrint());
	}
}
