/*
 * Renders names into a one-element String[]. Joker names print as their name; Z names print as
 * their word followed by one suffix for each stroke, in list order.
 */
package garreRa.core.print;

import net.sourceforge.czt.base.ast.Digit;
import net.sourceforge.czt.z.ast.InStroke;
import net.sourceforge.czt.z.ast.NextStroke;
import net.sourceforge.czt.z.ast.NumStroke;
import net.sourceforge.czt.z.ast.OutStroke;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.z.visitor.ZNameVisitor;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.visitor.JokerNameVisitor;

public class NamePrint extends Print implements JokerNameVisitor, ZNameVisitor {

	public NamePrint(Printer printer) {
		super(printer);
	}

	@Override
	public Object visitJokerName(JokerName term) {
		String[] result = new String[1];

		result[0] = term.getName();

		return result;
	}

	@Override
	public Object visitZName(ZName name) {
		String[] result = new String[1];

		String str = name.getWord();

		// The suffixes are ZString.INSTROKE for input, ZString.OUTSTROKE for output, ARG_TOK
		// followed by the digit value for a numbered stroke, and a prime for a next stroke. For
		// example, x with an output stroke gives x + OUTSTROKE; stroke types not listed add
		// nothing.
		if (name.getZStrokeList() != null && !name.getZStrokeList().isEmpty())
			for (Stroke stroke : name.getZStrokeList()) {
				if (stroke instanceof InStroke)
					str += ZString.INSTROKE;
				else if (stroke instanceof OutStroke)
					str += ZString.OUTSTROKE;
				else if (stroke instanceof NumStroke) {
					NumStroke numstroke = (NumStroke) stroke;
					Digit digit = numstroke.getDigit();
					str += ZString.ARG_TOK + digit.getValue();
				} else if (stroke instanceof NextStroke)
					str += "'";
			}

		result[0] = str;

		return result;
	}
}
