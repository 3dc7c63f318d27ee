/*
 * Prints an expression list as a comma-separated sequence in parentheses, for example (a,b), with
 * each element rendered by the expression printer; a joker list prints as its joker name.
 */
package garreRa.core.print;

import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ZExprList;
import net.sourceforge.czt.z.visitor.ZExprListVisitor;
import net.sourceforge.czt.zpatt.ast.JokerExprList;
import net.sourceforge.czt.zpatt.visitor.JokerExprListVisitor;

public class ExprListPrint extends Print implements ZExprListVisitor, JokerExprListVisitor {

	public ExprListPrint(Printer printer) {
		super(printer);
	}

	@Override
	public Object visitZExprList(ZExprList term) {
		String strExprs = "";
		String[] result = new String[1];

		int size = term.size();
		int i = 0;

		for (Expr expr : term) {
			strExprs += ((String[]) expr.accept(exprPrint()))[0];
			if (i < size - 1)
				strExprs += ",";
			i++;
		}
		// For an empty list no parentheses are written, so result[0] is left null.
		if (size != 0)
			result[0] = "(" + strExprs + ")";

		return result;
	}

	@Override
	public Object visitJokerExprList(JokerExprList term) {
		String[] result = new String[1];

		result[0] = term.getName();

		return result;
	}
}
