/*
 * Renders Circus commands (assignment, specification statement, guarded if, variable block) as
 * arrays of text lines, choosing LaTeX markup or unicode symbols by getUnicoded(). Subterms are
 * printed through the sub-printers inherited from Print. All but the specification statement read
 * the start row from getCounterRow(). They then record the rows the command spans twice, as a
 * Relacionamento registered with the printer and as a RelationsAnn on the term, and move the row
 * counter past those rows.
 */
package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;
import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsUtils;

import java.util.List;

import net.sourceforge.czt.circus.ast.AssignmentCommand;
import net.sourceforge.czt.circus.ast.AssignmentPairs;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.IfGuardedCommand;
import net.sourceforge.czt.circus.ast.SpecStmtCommand;
import net.sourceforge.czt.circus.ast.VarDeclCommand;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.AssignmentCommandVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.IfGuardedCommandVisitor;
import net.sourceforge.czt.circus.visitor.SpecStmtCommandVisitor;
import net.sourceforge.czt.circus.visitor.VarDeclCommandVisitor;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.TruePred;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;

public class CommandPrint extends Print implements CircusCommandVisitor, AssignmentCommandVisitor, SpecStmtCommandVisitor, IfGuardedCommandVisitor, VarDeclCommandVisitor {

	public CommandPrint(Printer printer) {
		super(printer);
	}

	/**
	 * Re-dispatches through accept, so the visit method for the command's concrete type does the
	 * printing.
	 */
	public Object visitCircusCommand(CircusCommand term) {
		return term.accept(this);
	}

	/**
	 * Yields one line, vars := exprs, using only the first line of each name and expression
	 * printout. Names are joined by Space, comma, Space; expressions are joined by ";" alone. For
	 * x, y and 1, 2 that is x, Space, comma, Space, y, then := between Spaces, then 1;2.
	 */
	public Object visitAssignmentCommand(AssignmentCommand assignCommand) {
		System.out.println("AssignCmd");
		String[] result = new String[1];
		int linhaInicial = getCounterRow();

		AssignmentPairs term = assignCommand.getAssignmentPairs();
		List<Name> vars = term.getZLHS();
		String strVars = "";
		int counter = 0;
		int size;
		size = vars.size();
		for (Name name : vars) {
			String str = ((String[]) name.accept(namePrint()))[0];
			strVars += str;
			if (counter < (size - 1)) {
				strVars += Space + "," + Space;
			}
			counter++;
		}

		List<Expr> exprs = term.getZRHS();
		String strExprs = "";
		size = exprs.size();
		counter = 0;
		for (Expr expr : exprs) {
			strExprs += ((String[]) expr.accept(exprPrint()))[0];
			if (counter < (size - 1)) {
				strExprs += ";";
			}
			counter++;
		}

		result[0] = strVars + Space + ":=" + Space + strExprs;

		NoPrograma noProg = new NoPrograma(assignCommand);
		int length = result.length;

		// With a single line, both records span only linhaInicial, and the counter then advances
		// by one.
		Relacionamento rel = new Relacionamento(linhaInicial,linhaInicial + length - 1, noProg);
		addRelacionamento(rel);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial,linhaInicial + length - 1), assignCommand);

		setCounterRow(length + linhaInicial);
		return result;
	}

	/**
	 * Empty frame and true precondition gives [post]. Empty frame and true postcondition gives
	 * {pre}, escaped as \{ \} in LaTeX mode. Anything else gives frame : [pre,post]. When both
	 * predicates are true, the first form wins. No rows are recorded and the counter is left
	 * unchanged.
	 */
	public Object visitSpecStmtCommand(SpecStmtCommand term) {
		String[] result = new String[1];
		System.out.println("SpecStmtCmd");

		List<Name> frameVars = term.getZFrame();
		String strFrame = "";
		int counter = 0;
		int size;
		size = frameVars.size();
		for (Name name : frameVars) {
			// Each frame name must be a ZName; otherwise this cast throws ClassCastException.
			ZName nombre = (ZName) name;
			strFrame += nombre.getWord();
			if (counter < (size - 1)) {
				strFrame += ";";
			}
			counter++;

		}
		String strPre = ((String[]) term.getPre().accept(predPrint()))[0];
		String strPos = ((String[]) term.getPost().accept(predPrint()))[0];

		boolean ok = false;
		if (size == 0) {
			if (term.getPre() instanceof TruePred) {
				result[0] = "[" + strPos + "]";
				ok = true;
			} else if (term.getPost() instanceof TruePred) {
				if (!getUnicoded()) {
					result[0] = "\\{" + strPre + "\\}";
				} else {
					result[0] = "{" + strPre + "}";
				}
				ok = true;
			}
		}
		if (!ok) {
			result[0] = strFrame + " : " + "[" + strPre + "," + strPos + "]";
		}
		return result;
	}

	/**
	 * Each branch is the guard's lines, with the then symbol appended to the last guard line,
	 * followed by the action's lines prefixed with BRANCO. The first line of the first branch gets
	 * the if keyword, and the first line of each later branch gets the else keyword. All other
	 * lines get eight spaces, and a final fi line closes the command.
	 */
	public Object visitIfGuardedCommand(IfGuardedCommand term) {
		String[] result = null;
		String[] strTemp = null;
		System.out.println("IfGuardedCmd");
		int i;
		int j;
		int linhaInicial = getCounterRow();

		List<GuardedAction> gActs = term.getGuardedAction();
		int index = 0;
		for (GuardedAction act : gActs) {
			int linha_GA = getCounterRow();

			String[] strPred = (String[]) act.getPred().accept(predPrint());

			// Advances the row before printing the action, so the action's records start one row
			// after the guard's first row.
			addCounterRow(1);

			String[] strAct = (String[]) act.getCircusAction().accept(actionPrint());

			String[] strGAct = new String[strPred.length + strAct.length];
			j = 0;
			for (i = 0; i < strPred.length; i++) {
				strGAct[j++] = strPred[i];
			}
			j--;

			if (!getUnicoded())
				strGAct[j] += Space + "\\circthen" + Space;
			else {
				strGAct[j] += Space + CircusString.CIRCTHEN + Space;
			}
			j++;
			for (i = 0; i < strAct.length; i++)
				strGAct[j++] = BRANCO + strAct[i];
			String[] strTempAux;
			// Grows strTemp by copying the old lines into a larger array; index already equals the
			// old length, so the new branch lines follow directly.
			if (strTemp != null) {
				strTempAux = new String[strTemp.length + strGAct.length];
				int idx = 0;
				for (int k = 0; k < strTemp.length; k++)
					strTempAux[idx++] = strTemp[k];
				strTemp = strTempAux;
			} else {
				strTemp = new String[strGAct.length];
			}

			for (i = 0; i < strGAct.length; i++)
				if (i == 0) {
					if (index == 0) {
						if (!getUnicoded()) {
							strTemp[index++] = "\\circif" + Space + strGAct[i];
						} else
							strTemp[index++] = "if" + Space + strGAct[i];
					} else if (!getUnicoded()) {
						strTemp[index++] = "\\circelse" + Space + strGAct[i];
					} else
						strTemp[index++] = CircusString.CIRCELSE + Space + strGAct[i];
				} else {
					strTemp[index++] = "        " + strGAct[i];
				}
			NoPrograma noProg = new NoPrograma(act);

			int length = strGAct.length;

			Relacionamento rel = new Relacionamento(linha_GA,linha_GA + length - 1, noProg);
			addRelacionamento(rel);

			RelationsUtils.insertRelation(new RelationsAnn(linha_GA, linha_GA + length - 1), act);

			// Resets the counter to this branch's own end. For example, starting at row r, a
			// 3-line branch covers r..r+2 and a 2-line branch then covers r+3..r+4. With the fi
			// line, the whole command covers r..r+5, and the counter ends at r+6.
			setCounterRow(length + linha_GA);
		}

		// Needs at least one guarded action; with none, strTemp is still null and this line throws
		// NullPointerException.
		result = new String[strTemp.length + 1];
		for (i = 0; i < strTemp.length; i++) {
			result[i] = strTemp[i];
		}

		if (!getUnicoded()) {
			// After the loop, index equals strTemp.length, so fi fills the one extra slot.
			result[index] = "\\circfi";
		} else {
			result[index] = "fi";
		}

		NoPrograma noProg = new NoPrograma(term);
		int length = result.length;

		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial + length - 1,noProg);
		addRelacionamento(rel);

		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial + length - 1), term);

		setCounterRow(length + linhaInicial);

		return result;
	}

	/**
	 * Builds the header line (var decls @, then the body lines prefixed with BRANCO, then a
	 * closing parenthesis, giving two lines more than the body. Any declaration list other than
	 * ZDeclList must be a JokerDeclList, which is printed by its name.
	 */
	public Object visitVarDeclCommand(VarDeclCommand term) {
		String[] result = null;
		System.out.println("VarDeclCmd");
		int i;
		int linhaInicial = getCounterRow();
		String strDecl = "";
		if ((term.getDeclList() instanceof ZDeclList)) {
			List<Decl> decls = term.getZDeclList();

			int counter = 0;
			int size = decls.size();
			for (Decl decl : decls) {
				strDecl += ((String[]) decl.accept(declPrint()))[0];
				if (counter < (size - 1)) {
					strDecl += ZString.SEMICOLON;
				}
				counter++;
			}
		} else {
			JokerDeclList decls = (JokerDeclList) term.getDeclList();
			strDecl = decls.getName();
		}

		// The header takes one row, so the body's records start on the next row.
		addCounterRow(1);

		String[] strAct = (String[]) term.getCircusAction().accept(actionPrint());

		result = new String[strAct.length + 2];
		if (!getUnicoded()) {
			result[0] = "(\\circvar " + strDecl + " @ ";
		} else {
			result[0] = "(var" + Space + strDecl + Space + ZString.SPOT + Space;
		}

		int index = 1;
		for (i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		result[index] = ")";

		NoPrograma noProg = new NoPrograma(term);
		int length = result.length;

		Relacionamento rel = new Relacionamento(linhaInicial,linhaInicial + length - 1, noProg);
		addRelacionamento(rel);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial + length - 1), term);

		setCounterRow(length + linhaInicial);
		return result;
	}

}
