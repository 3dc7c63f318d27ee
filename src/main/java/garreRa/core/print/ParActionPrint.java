/*
 * Prints only the operator part of parallel, interleaving and alphabetised parallel actions: the
 * name sets and channel sets between the opening and closing delimiters, without the operand
 * actions. Each result begins with BRANCO. In LaTeX mode the delimiters are \lpar/\rpar or
 * \linter/\rinter; otherwise the CircusString symbols are used.
 */
package garreRa.core.print;

import net.sourceforge.czt.circus.ast.AlphabetisedParallelAction;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionVisitor;

public class ParActionPrint extends Print implements ParallelActionVisitor, InterleaveActionVisitor, AlphabetisedParallelActionVisitor {

	public ParActionPrint(Printer printer) {
		super(printer);
	}

	@Override
	public Object visitParallelAction(ParallelAction term) {

		// The left and right name sets and the channel set are read without a null check and
		// printed as "ns1 | cs | ns2" between the delimiters.
		String strNSL = ((String[]) term.getLeftNameSet().accept(exprPrint()))[0];
		String strNSR = ((String[]) term.getRightNameSet().accept(exprPrint()))[0];
		String strCS  = ((String[]) term.getChannelSet().accept(exprPrint()))[0];

		String[] result = new String[1];

		if (!getUnicoded())
			result[0] = BRANCO + "\\lpar" + Space + strNSL + Space + "|" + Space + strCS + Space + "|"
					+ Space + strNSR + Space + "\\rpar";
		else
			result[0] = BRANCO + CircusString.LPAR + Space + strNSL + Space + "|" + Space + strCS + Space + "|"
					+ Space + strNSR + Space + CircusString.RPAR;

		return result;
	}

	@Override
	public Object visitInterleaveAction(InterleaveAction term) {
		String[] result = new String[1];

		// The recursion law builds its interleavings with no name sets: they print as empty ones.
		String strNSL = term.getLeftNameSet() == null ? "" : ((String[]) term.getLeftNameSet().accept(exprPrint()))[0];
		String strNSR = term.getRightNameSet() == null ? "" : ((String[]) term.getRightNameSet().accept(exprPrint()))[0];

		// With both name sets absent, the output still has its separators, for example "\linter" +
		// Space + Space + "|" + Space + Space + "\rinter".
		if (!getUnicoded())
			result[0] = BRANCO + "\\linter" + Space + strNSL + Space + "|" + Space + strNSR + Space + "\\rinter";
		else
			result[0] = BRANCO + CircusString.LINTER + Space + strNSL + Space + "|" + Space + strNSR + Space + CircusString.RINTER;

		return result;
	}

	@Override
	public Object visitAlphabetisedParallelAction(AlphabetisedParallelAction term) {
		// The alphabetised form has four fields in this order: left name set, left alphabet, right
		// alphabet, right name set, separated by "|".
		String strNSL = ((String[]) term.getLeftNameSet().accept(exprPrint()))[0];
		String strNSR = ((String[]) term.getRightNameSet().accept(exprPrint()))[0];
		String strCSL = ((String[]) term.getLeftAlpha().accept(exprPrint()))[0];
		String strCSR = ((String[]) term.getRightAlpha().accept(exprPrint()))[0];

		String[] result = new String[1];

		if (!getUnicoded())
			result[0] = BRANCO + "\\lpar" + Space + strNSL + Space + "|" + Space + strCSL + Space + "|"
					+ Space + strCSR + Space + "|" + Space + strNSR + Space + "\\rpar";
		else
			result[0] = BRANCO + CircusString.LPAR + Space + strNSL + Space + "|" + Space + strCSL + Space + "|"
					+ Space + strCSR + Space + "|" + Space + strNSR + Space + CircusString.RPAR;

		return result;
	}
}
