/*
 * Renders Z and Circus declarations (channel, variable, constant, schema inclusion and qualified
 * parameter) as text, with each visit returning a String[] whose first element holds the printed
 * declaration. Names and type expressions are handed to the name and expression printers from
 * namePrint() and exprPrint(), and usually only element 0 of their result is kept; constant
 * declarations keep every line the expression printer returns. When getUnicoded() is false, LaTeX
 * commands are written instead of Unicode symbols.
 */
package garreRa.core.print;

import java.util.List;

import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.ParamQualifier;
import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.visitor.ChannelDeclVisitor;
import net.sourceforge.czt.circus.visitor.QualifiedDeclVisitor;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.InclDecl;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZNameList;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.z.visitor.ConstDeclVisitor;
import net.sourceforge.czt.z.visitor.DeclVisitor;
import net.sourceforge.czt.z.visitor.InclDeclVisitor;
import net.sourceforge.czt.z.visitor.VarDeclVisitor;

public class DeclPrint extends Print implements VarDeclVisitor, ConstDeclVisitor, InclDeclVisitor, QualifiedDeclVisitor, ChannelDeclVisitor, DeclVisitor {

	public DeclPrint(Printer printer) {
		super(printer);
	}

	@Override
	public Object visitDecl(Decl decl) {
		// Double dispatch: accept calls back the concrete visit method of this printer that
		// matches the declaration's runtime type.
		return decl.accept(this);
	}

	@Override
	public Object visitChannelDecl(ChannelDecl term) {
		String[] result = new String[1];

		System.out.println("ChannelDecl");

		ZNameList genericParams = term.getZGenFormals();

		String strGP = "";

		// Generic formals become a bracketed prefix, for example A and B give "[A,B] ", with a
		// trailing space so the channel names follow it; with no formals the prefix stays empty.
		int size = genericParams.size();
		int i = 0;
		for (Name name : genericParams) {

			if (i == 0)
				strGP = "[";

			ZName dec = (ZName) name;
			strGP += dec.getWord();
			if (i < size - 1)
				strGP += ",";
			else if (i == size - 1)
				strGP += "] ";
			i++;
		}

		String str = "";

		List<Name> decls = term.getZNameList();
		// size is reused here and from now on holds the number of channel names, which the colon
		// test below relies on.
		size = decls.size();
		i = 0;

		for (Name ndecl : decls) {

			ZName decl = (ZName) ndecl;
			str += ((String[]) ndecl.accept(namePrint()))[0];

			if (i < size - 1)
				str += ", ";

			i++;
		}

		Expr expr = term.getExpr();

		String strExpr = new String();
		if (expr != null) {
			strExpr = ((String[]) expr.accept(exprPrint()))[0];

			// A colon goes between names and type only when there is at least one name; with no
			// names the type text is appended directly after the prefix.
			if (size != 0)
				result[0] = strGP + str + Space + ZString.COLON + Space + strExpr;
			else
				result[0] = strGP + str + strExpr;
		} else
			result[0] = strGP + str;

		return result;
	}

	@Override
	public Object visitVarDecl(VarDecl varDecl) {
		String[] result = new String[1];
		
		System.out.println("VarDEcl");
		
		String str = "";

		// Names are joined with ", " and followed by " : " and the type when one exists, for
		// example x and y of type T give "x, y : T".
		List<Name> decls = varDecl.getName();

		int size = decls.size();
		int i = 0;

		for (Name ndecl : decls) {
			str += ((String[]) ndecl.accept(namePrint()))[0];
			if (i < size - 1)
				str += ", ";

			i++;
		}

		if (varDecl.getExpr() != null) {
			str = str
					+ " : "
					+ ((String[]) varDecl.getExpr()
							.accept(exprPrint()))[0];
		}

		result[0] = str;

		return result;
	}

	@Override
	public Object visitConstDecl(ConstDecl constDecl) {
		String[] result = null;
		
		System.out.println("ConstDEcl");

		String str = constDecl.getZName().getWord();

		// Generated default state names are shown as "Default"
		if (str.startsWith("$$defaultSt"))
			str = "Default";

		// The name is followed by " == " (with Space on each side), and the defining expression is
		// appended after it.
		str += Space + "==" + Space;

		String[] strExprs = ((String[]) constDecl.getExpr().accept(
				exprPrint()));

		// The expression printer may return several lines: the first is joined to "name == ", and
		// each later one gets the BRANCO prefix. For example, {"a", "b"} becomes {"N == a", BRANCO
		// + "b"}, so the result has as many lines as the expression.
		result = new String[strExprs.length];
		result[0] = str + strExprs[0];

		int index = 1;

		for (int i = 1; i < strExprs.length; i++)
			result[index++] = BRANCO + strExprs[i];
		
		return result;
	}

	@Override
	public Object visitInclDecl(InclDecl inclDecl) {
		String[] result = new String[1];
		
		System.out.println("InclDEcl");
		
		String str = ((String[]) (inclDecl.getExpr()
				.accept(exprPrint())))[0];

		// replaceAll removes every occurrence of the Delta symbol, not only the leading one, and
		// then a single Delta is put back at the front, as "\Delta " in LaTeX mode or the symbol
		// itself in Unicode mode. The Xi branch does the same.
		if (str.startsWith(ZString.DELTA)) {
			str = str.replaceAll(ZString.DELTA, "");
			if (!getUnicoded())
				str = "\\Delta " + str;
			else
				str = ZString.DELTA + str;
		} else if (str.startsWith(ZString.XI)) {
			str = str.replaceAll(ZString.XI, "");
			if (!getUnicoded())
				str = "\\Xi " + str;
			else
				str = ZString.XI + str;
		}

		result[0] = str;

		return result;
	}

	@Override
	public Object visitQualifiedDecl(QualifiedDecl qualifiedDecl) {
		String[] result = new String[1];
		
		System.out.println("QualifiedDEcl");

		ParamQualifier paramQ = qualifiedDecl.getParamQualifier();
		String str = "";

		// Value, Result and ValueResult get a val, res or vres keyword; any other qualifier leaves
		// the prefix empty.
		if (paramQ.equals(ParamQualifier.Value)) {
			if (!getUnicoded()) {
				str = "\\circval ";
			} else {
				str = "val" + Space;
			}
		} else if (paramQ.equals(ParamQualifier.Result)) {
			if (!getUnicoded()) {
				str = "\\circres ";
			} else {
				str = "res" + Space;
			}
		} else if (paramQ.equals(ParamQualifier.ValueResult)) {
			if (!getUnicoded()) {
				str = "\\circvalres ";
			} else {
				str = "vres" + Space;
			}
		}

		List<Name> decls = qualifiedDecl.getZNameList();

		String strDecls = "";

		int size = decls.size();
		int i = 0;

		// Only each name's word is printed here, without the stroke suffixes that the name printer
		// would add.
		for (Name decl : decls) {
			ZName name = (ZName) decl;
			strDecls += name.getWord();
			if (i < size - 1)
				strDecls += ", ";

			i++;
		}

		result[0] = str + strDecls;

		if (qualifiedDecl.getExpr() != null) {
			String strExpr = ((String[]) qualifiedDecl
					.getExpr().accept(exprPrint()))[0];
			result[0] = result[0] + Space + ZString.COLON + Space + strExpr;
		}

		return result;
	}
}
