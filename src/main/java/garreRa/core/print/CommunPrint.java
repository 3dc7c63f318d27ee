/*
 * Renders Circus communications, meaning a channel expression followed by dot, input and output
 * fields, as one string per term in a one-element String[]. Channel expressions and predicates are
 * printed by the inherited sub-printers, and getUnicoded() picks between LaTeX and unicode
 * symbols. This class neither moves the row counter nor records line ranges.
 */
package garreRa.core.print;

import net.sourceforge.czt.circus.ast.CircusFieldList;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.DotField;
import net.sourceforge.czt.circus.ast.Field;
import net.sourceforge.czt.circus.ast.InputField;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.visitor.CommunicationVisitor;
import net.sourceforge.czt.circus.visitor.DotFieldVisitor;
import net.sourceforge.czt.circus.visitor.FieldVisitor;
import net.sourceforge.czt.circus.visitor.InputFieldVisitor;
import net.sourceforge.czt.circus.visitor.OutputFieldVisitor;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.visitor.JokerCommunicationVisitor;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.TruePred;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.util.ZString;

public class CommunPrint extends Print implements CommunicationVisitor, FieldVisitor, DotFieldVisitor,
		InputFieldVisitor, OutputFieldVisitor, JokerCommunicationVisitor {
	public CommunPrint(Printer printer) {
		super(printer);
	}

	/**
	 * Appends each field's string to the channel's first line with no separator, because each
	 * field carries its own prefix. For channel c with a dot field x and an output field y, the
	 * result is c, the dot, x, the output stroke, then y.
	 */
	public Object visitCommunication(Communication term) {
		String[] result = new String[1];
		System.out.println("Comunication");
		String str = ((String[]) term.getChannelExpr().accept(exprPrint()))[0];
		CircusFieldList cParams = term.getCircusFieldList();

		for (Field cParam : cParams) {
			String[] str2 = (String[]) cParam.accept(this);
			str += str2[0];
		}

		result[0] = str;

		return result;
	}

	public Object visitField(Field term) {
		System.out.println("Field");
		return term.accept(this);
	}

	public Object visitDotField(DotField term) {
		System.out.println("DotField");
		String[] result = new String[1];
		if (!getUnicoded()) {
			result[0] = ".";
		} else {
			result[0] = ZString.DOT;
		}

		// When the field has no expression, only the dot is printed.
		if (term.getExpr() != null) {
			result[0] += ((String[]) term.getExpr().accept(exprPrint()))[0];
		} else {
			System.out.println("null");
		}
		return result;
	}

	public Object visitInputField(InputField term) {
		String[] result = new String[1];
		System.out.println("InputField");
		ZName name = term.getVariableZName();
		result[0] = ZString.INSTROKE + name.getWord();

		Pred pred = term.getRestriction();
		// The restriction appears after ":" only when it is not TruePred, so an unrestricted input
		// prints just the input stroke and the variable's word.
		if (!(pred instanceof TruePred)) {
			result[0] += ":" + ((String[]) pred.accept(predPrint()))[0];
		}

		return result;
	}

	public Object visitOutputField(OutputField term) {
		String[] result = new String[1];
		System.out.println("Output");
		result[0] = ZString.OUTSTROKE + ((String[]) term.getExpr().accept(exprPrint()))[0];

		return result;
	}

	public Object visitJokerCommunication(JokerCommunication term) {
		System.out.println("JokerComunication");
		String[] result = new String[1];
		result[0] = term.getName();

		return result;
	}
}
