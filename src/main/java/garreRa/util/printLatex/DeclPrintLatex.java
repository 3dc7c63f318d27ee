package garreRa.util.printLatex;

import garreRa.core.print.DeclPrint;

import net.sourceforge.czt.z.ast.ConstDecl;

public class DeclPrintLatex extends DeclPrint {

	public DeclPrintLatex(PrinterLatex printer) {
		super(printer);
	}

	@Override
	public Object visitConstDecl(ConstDecl constDecl) {
		String[] result = null;
		System.out.println("ConstDEclLatex");
		String str = constDecl.getZName().getWord();
		// Names starting with "$$defaultSt" are shown as "Default".
		if (str.startsWith("$$defaultSt"))
			str = "Default";
			
		str += Space + "==" + Space + "\\\\" ;
		String[] strExprs = (String[]) constDecl.getExpr().accept(exprPrint());
		result = new String[strExprs.length + 1];
		result[0] = str;

		int index = 1;
		for (int i = 0; i < strExprs.length; i++) {
			result[index++] = BRANCO + "\\t1 " + strExprs[i];
		}
		return result;

	}
}
