/*
 * Renders Circus process terms from the CZT syntax tree as arrays of text lines, one string per
 * output line. The getUnicoded() flag chooses between LaTeX markup and CircusString/ZString
 * symbols. Each visit method calls accept(this) on its subprocesses and hands declarations,
 * expressions, names, paragraph lists, actions and binary operators to the printers returned by
 * declPrint(), exprPrint(), namePrint(), paraListPrint(), actionPrint() and processPrint2(), then
 * joins the returned arrays, often prefixing nested lines with BRANCO. Binary, basic and call
 * processes also read and move the inherited row counter and record a Relacionamento plus a
 * RelationsAnn over the rows they occupy. Because of this, the order of the accept calls decides
 * which row numbers get recorded.
 */
package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;
import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsUtils;

import java.util.List;

import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcessIdx;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcessIte;
import net.sourceforge.czt.circus.ast.AssignmentPairs;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallKind;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.ExtChoiceProcessIdx;
import net.sourceforge.czt.circus.ast.ExtChoiceProcessIte;
import net.sourceforge.czt.circus.ast.HideProcess;
import net.sourceforge.czt.circus.ast.IndexedProcess;
import net.sourceforge.czt.circus.ast.IntChoiceProcessIdx;
import net.sourceforge.czt.circus.ast.IntChoiceProcessIte;
import net.sourceforge.czt.circus.ast.InterleaveProcess;
import net.sourceforge.czt.circus.ast.InterleaveProcessIdx;
import net.sourceforge.czt.circus.ast.InterleaveProcessIte;
import net.sourceforge.czt.circus.ast.ParProcessIdx;
import net.sourceforge.czt.circus.ast.ParProcessIte;
import net.sourceforge.czt.circus.ast.ParallelProcess;
import net.sourceforge.czt.circus.ast.ParallelProcessIdx;
import net.sourceforge.czt.circus.ast.ParallelProcessIte;
import net.sourceforge.czt.circus.ast.ParamProcess;
import net.sourceforge.czt.circus.ast.Process1;
import net.sourceforge.czt.circus.ast.Process2;
import net.sourceforge.czt.circus.ast.ProcessD;
import net.sourceforge.czt.circus.ast.ProcessIdx;
import net.sourceforge.czt.circus.ast.ProcessIte;
import net.sourceforge.czt.circus.ast.RenameProcess;
import net.sourceforge.czt.circus.ast.SeqProcessIdx;
import net.sourceforge.czt.circus.ast.SeqProcessIte;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.BasicProcessVisitor;
import net.sourceforge.czt.circus.visitor.CallProcessVisitor;
import net.sourceforge.czt.circus.visitor.CircusProcessVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.HideProcessVisitor;
import net.sourceforge.czt.circus.visitor.IndexedProcessVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.ParProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.ParProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.ParallelProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.ParallelProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.ParamProcessVisitor;
import net.sourceforge.czt.circus.visitor.Process1Visitor;
import net.sourceforge.czt.circus.visitor.Process2Visitor;
import net.sourceforge.czt.circus.visitor.ProcessDVisitor;
import net.sourceforge.czt.circus.visitor.ProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.ProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.RenameProcessVisitor;
import net.sourceforge.czt.circus.visitor.SeqProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.SeqProcessIteVisitor;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerProcess;
import net.sourceforge.czt.circuspatt.visitor.JokerProcessVisitor;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.InclDecl;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.ZExprList;
import net.sourceforge.czt.z.ast.ZNameList;
import net.sourceforge.czt.z.ast.ZSchText;
import net.sourceforge.czt.z.util.ZString;

/**
 * 
 * Classe especializada em visitar e imprimir processos Circus, ou seja, o sort
 * CircusProcess.
 * 
 *
 */
public class ProcessPrint extends Print
		implements CircusProcessVisitor, Process1Visitor, Process2Visitor, CallProcessVisitor, BasicProcessVisitor,
		ProcessDVisitor, ProcessIteVisitor, ProcessIdxVisitor, IndexedProcessVisitor, ParamProcessVisitor,
		ParProcessIteVisitor, ExtChoiceProcessIteVisitor, IntChoiceProcessIteVisitor, SeqProcessIteVisitor,
		AlphabetisedParallelProcessIteVisitor, InterleaveProcessIteVisitor, ParallelProcessIteVisitor,
		IntChoiceProcessIdxVisitor, ExtChoiceProcessIdxVisitor, AlphabetisedParallelProcessIdxVisitor,
		ParProcessIdxVisitor, SeqProcessIdxVisitor, ParallelProcessIdxVisitor, InterleaveProcessIdxVisitor,
		HideProcessVisitor, RenameProcessVisitor, JokerProcessVisitor {

	/**
	 * Only forwards the printer to Print; the row counter, the Unicode flag and the sibling
	 * printers used below are all reached through inherited methods.
	 */
	public ProcessPrint(Printer printer) {
		super(printer);

	}

	/**
	 * Re-dispatches through accept, so the term reaches the visit method for its concrete class
	 * rather than staying in this generic entry point.
	 */
	@Override
	public Object visitCircusProcess(CircusProcess term) {
		return term.accept(this);
	}

	@Override
	public Object visitProcess1(Process1 term) {
		// Returns the inner process's lines unchanged, so a unary wrapper handled here adds no
		// text of its own.
		return term.getCircusProcess().accept(this);
	}

	/**
	 * Método usado para imprimir um processo binário (dois processos e o
	 * operador entre eles)
	 */
	@Override
	public Object visitProcess2(Process2 term) {
		System.out.println("Process2");
		// Layout is the left lines, one operator line and the right lines, each prefixed with
		// BRANCO. With 2 left lines and 3 right lines the result has 6 lines.
		String[] result = null;

		int index = 0;
		// Captured before the left operand is printed, because the nested visits move the counter
		// and the relation for this term must start at its first row.
		int linhaInicial = getCounterRow();
		String[] strProcL = (String[]) term.getLeftProc().accept(this);
		// Reserves the operator's row. If the left side leaves the counter at r+2, the right side
		// starts recording at r+3, which matches the operator sitting at index 2 of the result.
		addCounterRow(1);
		String[] strProcR = (String[]) term.getRightProc().accept(this);
		result = new String[strProcL.length + strProcR.length + 1];

		for (int i = 0; i < strProcL.length; i++) {
			result[index++] = BRANCO + strProcL[i];
		}
		// The operator text comes from a separate visitor, and only the first line it returns is
		// used.
		result[index] = BRANCO + ((String[]) term.accept(processPrint2()))[0];
		index++;
		for (int i = 0; i < strProcR.length; i++) {
			result[index++] = BRANCO + strProcR[i];
		}
		// The span covers every returned line. With the 6-line example starting at row r, both the
		// relation and the annotation run from r to r+5.
		NoPrograma noProg = new NoPrograma(term);
		int length = result.length;
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial + length - 1, noProg);
		addRelacionamento(rel);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial + length - 1), term);

		// Overwrites whatever the nested visits left in the counter, so the next sibling starts
		// exactly at r+6.
		setCounterRow(length + linhaInicial);
		return result;
	}

	@Override
	public Object visitIndexedProcess(IndexedProcess term) {
		System.out.println("IndexedProcess");
		String[] result = null;
		// Each declaration contributes only its first printed line, and the declarations are
		// joined with ";". For declarations d1 and d2 the header reads "(d1;d2" followed by the
		// index symbol.
		List<Decl> decsLaw = term.getZDeclList();

		String strDec = "";
		int size = decsLaw.size();
		int counter = 0;
		for (Decl vDec : decsLaw) {
			strDec += ((String[]) vDec.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDec += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusProcess().accept(this);

		// Two extra slots are needed, one for the opening header line and one for the closing ")"
		// line. This method leaves the row counter untouched.
		result = new String[strAct.length + 2];

		if (!getUnicoded()) {
			result[0] = "(" + strDec + Space + "\\circindex" + Space;
		} else {
			result[0] = "(" + strDec + Space + CircusString.CIRCINDEX + Space;
		}
		int index = 1;
		// Body lines come between the header and the closing parenthesis, each prefixed with
		// BRANCO.
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		result[index] = ")";

		return result;
	}

	@Override
	public Object visitParamProcess(ParamProcess term) {
		String[] result = null;
		System.out.println("ParamProcess");
		// Works like the indexed form, but joins declarations with ZString.SEMICOLON and puts a
		// spot ("@" in LaTeX mode) in the header instead of the index symbol.
		List<Decl> decsLaw = term.getZDeclList();

		String strDec = "";
		int size = decsLaw.size();
		int counter = 0;
		for (Decl vDec : decsLaw) {
			strDec += ((String[]) vDec.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDec += ZString.SEMICOLON;
			}
			counter++;
		}
		// Advances the counter past the header line before the body is visited, so the body's
		// recorded rows begin one row below this term's first row. No relation is recorded here
		// for the term itself.
		addCounterRow(1);
		String[] strAct = (String[]) term.getCircusProcess().accept(this);

		result = new String[strAct.length + 2];

		if (!getUnicoded()) {
			result[0] = "(" + strDec + " @ ";
		} else {
			result[0] = "(" + strDec + Space + ZString.SPOT + Space;
		}

		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		result[index] = ")";

		return result;
	}

	/**
	 * Esse método é usado sempre que se deparar com um processo básico
	 */
	@Override
	public Object visitBasicProcess(BasicProcess term) {
		String[] result = null;
		System.out.println("BasicProcess");
		// Saved first so the relation can cover everything from the begin line to the end line.
		int linhaInicial = getCounterRow();
		// Accounts for the begin line before the paragraphs are printed.
		addCounterRow(1);

		boolean isZParaList = true;
		// When the paragraph list is a JokerParaList, the main action is not printed at all, and
		// only the paragraphs appear between begin and end.
		if (term.getParaList() instanceof JokerParaList) {
			isZParaList = false;
		}
		System.out.println("----->>>LOCALPARA");
		String[] strParas = (String[]) term.getParaList().accept(paraListPrint());

		if (isZParaList) {
			CircusAction main = term.getMainAction();
			System.out.println("--->MAIN");

			// Reserves the blank line and the spot line that strMain places before the action.
			// This happens after the paragraphs are printed, so the action's rows follow them.
			addCounterRow(2);
			String[] strActMain = (String[]) main.accept(actionPrint());

			// strMain holds a blank line, the spot line, the action lines and a trailing blank
			// line, hence three extra slots.
			String[] strMain = new String[strActMain.length + 3];
			strMain[0] = "";

			if (!getUnicoded()) {
				strMain[1] = BRANCO + Space + "@" + Space;
			} else {
				strMain[1] = BRANCO + Space + ZString.SPOT + Space;
			}

			int idx = 2;
			for (int i = 0; i < strActMain.length; i++) {
				strMain[idx++] = BRANCO + strActMain[i];
			}

			strMain[idx] = "";

			int index = 1;
			if (strParas != null) {
				// Two more slots hold the begin and end keywords. For 2 paragraph lines and a
				// 1-line action, strMain has 4 lines and the result has 8.
				result = new String[strParas.length + strMain.length + 2];
				result[0] = "\\circbegin ";

				// In Unicode mode the keyword is replaced by plain "begin". The end line below is
				// replaced the same way.
				if (getUnicoded()) {
					result[0] = "begin";
				}
				for (int i = 0; i < strParas.length; i++) {
					result[index++] = BRANCO + strParas[i];
				}
				// strMain lines are copied without an extra BRANCO, because the spot and action
				// lines were already prefixed when strMain was built.
				for (int i = 0; i < strMain.length; i++) {
					result[index++] = strMain[i];
				}
				result[index] = "\\circend";
				if (getUnicoded()) {
					result[index] = "end";
				}
			} else {
				// With no paragraph lines, the block is just begin, the four-or-more strMain
				// lines, and end.
				result = new String[strMain.length + 2];
				result[0] = "\\circbegin ";

				if (getUnicoded()) {
					result[0] = "begin";
				}
				for (int i = 0; i < strMain.length; i++) {
					result[index++] = strMain[i];
				}
				result[index] = "\\circend";
				if (getUnicoded()) {
					result[index] = "end";
				}
			}

		} else {
			// Joker branch: the paragraphs are wrapped in begin and end with no spot or main
			// action.
			int index = 1;
			if (strParas != null) {
				result = new String[strParas.length + 2];
				result[0] = "\\circbegin ";

				if (getUnicoded()) {
					result[0] = "begin";
				}
				for (int i = 0; i < strParas.length; i++) {
					result[index++] = BRANCO + strParas[i];
				}

				result[index] = "\\circend";
				if (getUnicoded()) {
					result[index] = "end";
				}
			}
		}

		// The recorded span runs from the begin row to the end row. With the 8-line example
		// starting at r, that is r to r+7, and the counter then moves to r+8.
		NoPrograma noProg = new NoPrograma(term);
		int length = result.length;
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial + length - 1, noProg);
		addRelacionamento(rel);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial + length - 1), term);

		setCounterRow(length + linhaInicial);
		return result;
	}

	/**
	 * Método que imprime uma chamada de processo.
	 */
	@Override
	public Object visitCallProcess(CallProcess term) {
		String[] result = null;
		System.out.println("CAllProcess");
		int linhaInicial = getCounterRow();
		// Accounts for this call's first row before the call expression is printed.
		addCounterRow(1);

		// The called process's expression may span several lines; the actual parameters below use
		// only the first line of each expression.
		String[] strExprs = (String[]) term.getCallExpr().accept(exprPrint());

		List<Expr> actualParams = term.getZActuals();
		String actParams = "";
		int size = actualParams.size();
		int counter = 0;

		// Actual parameters are joined with "," and no spaces, e.g. "a,b".
		for (Expr expr : actualParams) {
			actParams += ((String[]) expr.accept(exprPrint()))[0];
			if (counter < size - 1) {
				actParams += ",";
			}
			counter++;
		}

		int index = 0;
		// With no actual parameters, the expression lines are returned as they are, with no
		// parentheses.
		if (size == 0) {
			result = new String[strExprs.length];
			for (int i = 0; i < strExprs.length; i++) {
				result[index++] = strExprs[i];
			}
		} else {
			// One extra slot holds a closing ")" line. The expression's first line gets the
			// opening "(".
			result = new String[strExprs.length + 1];
			result[index++] = "(" + strExprs[0];
			for (int i = 1; i < strExprs.length; i++) {
				result[index++] = strExprs[i];
			}
			result[index++] = ")";

			// Steps back onto the ")" line so the parameters are appended to it. For expression
			// "P" with actuals a and b, a Param call yields "(P" and ")(a,b)".
			index--;
			if (term.getCallKind().equals(CallKind.Param)) {
				result[index] += "(" + actParams + ")";

			} else if (term.getCallKind().equals(CallKind.Index)) {

				if (!getUnicoded()) {
					result[index] += Space + "\\circlinst" + Space + actParams + Space + "\\circrinst" + Space;

				} else {
					result[index] += Space + CircusString.CIRCLINST + Space + actParams + Space + CircusString.CIRCRINST
							+ Space;
				}
			}

		}

		// The relation spans every returned line, starting at the row recorded on entry, and the
		// counter ends on the row after them.
		int length = result.length;
		NoPrograma noProg = new NoPrograma(term);
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial + length - 1, noProg);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial + length - 1), term);
		addRelacionamento(rel);
		setCounterRow(linhaInicial + length);

		return result;
	}

	@Override
	public Object visitProcessD(ProcessD term) {
		// Passes the term to the printer returned by processPrint() rather than to this instance.
		// The result is whatever that printer's dispatch produces.
		return term.accept(processPrint());
	}

	@Override
	public Object visitProcessIte(ProcessIte term) {
		// Re-dispatches to the visit method of the concrete iterated subclass.
		return term.accept(this);
	}

	@Override
	public Object visitProcessIdx(ProcessIdx term) {
		// Re-dispatches to the visit method of the concrete indexed subclass.
		return term.accept(this);
	}

	@Override
	public Object visitParProcessIte(ParProcessIte term) {
		// Re-dispatches through accept, in the same way as the other generic entry points.
		return term.accept(this);
	}

	@Override
	public Object visitExtChoiceProcessIte(ExtChoiceProcessIte term) {
		String[] result = null;
		System.out.println("ExtChoiceite");
		// Iterated external choice: the header holds the operator, the ";"-joined declarations and
		// a spot, and the body lines follow with BRANCO. Only one extra slot is needed because
		// there is no closing line.
		List<Decl> decls = term.getZDeclList();
		String strDecls = "";

		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusProcess().accept(this);

		// This method, like the other iterated forms, neither reads nor moves the row counter, so
		// rows are only recorded by nested basic, call or binary processes.
		result = new String[strAct.length + 1];

		if (!getUnicoded()) {
			result[0] = "\\Extchoice" + Space + strDecls + Space + "@" + Space;
		} else {
			result[0] = CircusString.REPEXTCHOICE + Space + strDecls + Space + ZString.SPOT + Space;
		}
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		return result;
	}

	@Override
	public Object visitIntChoiceProcessIte(IntChoiceProcessIte term) {
		String[] result = null;
		System.out.println("InternalChoiceProcess");
		// Same header layout as the iterated external choice, using the internal-choice operator.
		List<Decl> decls = term.getZDeclList();
		String strDecls = "";

		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusProcess().accept(this);

		result = new String[strAct.length + 1];

		if (!getUnicoded()) {
			result[0] = "\\Intchoice" + Space + strDecls + Space + "@" + Space;
		} else {
			result[0] = CircusString.REPINTCHOICE + Space + strDecls + Space + ZString.SPOT + Space;
		}
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		return result;
	}

	@Override
	public Object visitSeqProcessIte(SeqProcessIte term) {
		String[] result = null;
		System.out.println("SeqProcessIte");
		// Same header layout, using the sequential-composition operator.
		List<Decl> decls = term.getZDeclList();
		String strDecls = "";

		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusProcess().accept(this);

		result = new String[strAct.length + 1];

		if (!getUnicoded()) {
			result[0] = "\\Semi" + Space + strDecls + Space + "@" + Space;
		} else {
			result[0] = CircusString.SEMI + Space + strDecls + Space + ZString.SPOT + Space;
		}
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		return result;
	}

	@Override
	public Object visitAlphabetisedParallelProcessIte(AlphabetisedParallelProcessIte term) {
		String[] result = null;
		System.out.println("AlphabetisedPArallelProcesseIte");

		// Iterated alphabetised parallel: the channel set's first printed line goes after the
		// spot, inside the parallel brackets.
		List<Decl> decls = term.getZDeclList();
		String strDecls = "";

		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusProcess().accept(this);

		result = new String[strAct.length + 1];
		// Evaluated after the body, so any counter changes made by the body visit happen before
		// the channel set is printed.
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];

		if (!getUnicoded()) {
			result[0] = "\\Parallel" + Space + strDecls + Space + "@" + Space + "\\lpar" + Space + strCS + Space
					+ "\\rpar";
		} else {
			result[0] = CircusString.REPPARALLEL + Space + strDecls + Space + ZString.SPOT + Space + CircusString.LPAR
					+ Space + strCS + Space + CircusString.RPAR;
		}
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		return result;
	}

	@Override
	public Object visitInterleaveProcessIte(InterleaveProcessIte term) {
		String[] result = null;
		System.out.println("InterleaveProcessIte");

		// Same header layout, using the interleave operator.
		List<Decl> decls = term.getZDeclList();
		String strDecls = "";

		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusProcess().accept(this);

		result = new String[strAct.length + 1];

		if (!getUnicoded()) {

			result[0] = "\\Interleave" + Space + strDecls + Space + "@" + Space;
		} else {
			result[0] = CircusString.REPINTERLEAVE + Space + strDecls + Space + ZString.SPOT + Space;
		}
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		return result;
	}

	@Override
	public Object visitParallelProcessIte(ParallelProcessIte term) {
		String[] result = null;
		System.out.println("ParallelProcess");

		// Iterated parallel: unlike the alphabetised form, the bracketed channel set comes first
		// and the declarations follow it.
		List<Decl> decls = term.getZDeclList();
		String strDecls = "";

		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusProcess().accept(this);
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];

		result = new String[strAct.length + 1];

		if (!getUnicoded()) {
			result[0] = "\\lpar" + Space + strCS + Space + "\\rpar" + Space + strDecls + Space + "@" + Space;
		} else {
			result[0] = CircusString.LPAR + Space + strCS + Space + CircusString.RPAR + Space + strDecls + Space
					+ ZString.SPOT + Space;
		}
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		return result;
	}

	@Override
	public Object visitIntChoiceProcessIdx(IntChoiceProcessIdx term) {
		System.out.println("IntChoiceProcessIdx");
		String[] result = null;
		return result;
	}

	@Override
	public Object visitExtChoiceProcessIdx(ExtChoiceProcessIdx term) {
		System.out.println("ExtChoiceProcessIdx");
		String[] result = null;
		return result;
	}

	@Override
	public Object visitAlphabetisedParallelProcessIdx(AlphabetisedParallelProcessIdx term) {
		System.out.println("AlphabetisedParallelProcessIdx");
		String[] result = null;
		return result;
	}

	@Override
	public Object visitParProcessIdx(ParProcessIdx term) {
		System.out.println("ParProcessIdx");
		String[] result = null;
		return result;
	}

	@Override
	public Object visitSeqProcessIdx(SeqProcessIdx term) {
		System.out.println("SeqProcessIdx");
		String[] result = null;
		return result;
	}

	@Override
	public Object visitParallelProcessIdx(ParallelProcessIdx term) {
		System.out.println("ParallelProcessIdx");
		String[] result = null;
		return result;
	}

	@Override
	public Object visitInterleaveProcessIdx(InterleaveProcessIdx term) {
		System.out.println("InterleaveProcessIdx");
		String[] result = null;
		// The body is printed before the declarations. The declarations' first lines are
		// concatenated in order, and the header ends with the index symbol instead of a spot.
		String[] strPrc = (String[]) term.getCircusProcess().accept(this);
		String strDecls = "";

		for (Decl decl : term.getZDeclList()) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
		}
		result = new String[1 + strPrc.length];

		if (!getUnicoded()) {
			result[0] = "\\Interleave" + Space + strDecls + Space + "\\circindex";
		} else {
			result[0] = CircusString.REPINTERLEAVE + Space + strDecls + Space + CircusString.CIRCINDEX;
		}
		int index = 1;
		for (int i = 0; i < strPrc.length; i++) {
			result[index++] = BRANCO + strPrc[i];
		}
		return result;
	}

	@Override
	public Object visitHideProcess(HideProcess hideProcess) {
		String[] result = null;
		int index = 1;
		// Result size is the process lines plus the channel-set lines. With 3 process lines and a
		// 1-line set, the result is "(p0", "p1", "p2" and ") hide cs0".
		String[] strAct = (String[]) hideProcess.getCircusProcess().accept(this);
		String[] strCS = (String[]) hideProcess.getChannelSet().accept(exprPrint());

		result = new String[strAct.length + strCS.length];
		// The opening parenthesis is glued to the first process line. No lines here get a BRANCO
		// prefix.
		result[0] = "(" + strAct[0];
		for (int i = 1; i < strAct.length; i++) {
			result[index++] = strAct[i];
		}
		if (!getUnicoded()) {
			// The closing parenthesis starts a line of its own, followed by the hiding operator
			// and the channel set's first line. Any further channel-set lines follow below it.
			result[index] = ")" + Space + "\\circhide" + Space + strCS[0];
		} else {
			result[index] = ")" + Space + CircusString.ZHIDE + Space + strCS[0];
		}
		index++;

		for (int i = 1; i < strCS.length; i++) {
			result[index++] = strCS[i];
		}
		return result;
	}

	@Override
	public Object visitRenameProcess(RenameProcess term) {
		String[] result = null;
		System.out.println("RenameProcess");

		int index = 1;
		// One extra slot holds the renaming line. The first process line gets "(" and the later
		// lines get BRANCO.
		String[] strAct = (String[]) term.getCircusProcess().accept(this);
		result = new String[strAct.length + 1];
		result[0] = "(" + strAct[0];
		for (int i = 1; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		// Steps back to the last process line so ")" closes it in place. For a 1-line body this
		// makes "(p0)", and the rename text goes in slot 1.
		index--;
		result[index] += ")";

		AssignmentPairs assignPairs = term.getAssignmentPairs();
		ZNameList namesLeft = assignPairs.getZLHS();
		ZExprList exprsRight = assignPairs.getZRHS();

		String str = "";
		int size = namesLeft.size();
		int counter = 0;
		// Left-hand names and right-hand expressions are each joined with " , " and use only their
		// first printed line, giving e.g. "a , b := x , y" between the rename brackets.
		for (Name name : namesLeft) {
			str += ((String[]) name.accept(namePrint()))[0];
			if (counter < size - 1) {
				str += Space + "," + Space;
			}
			counter++;
		}
		String strNew = "";
		size = exprsRight.size();
		counter = 0;
		for (Expr expr : exprsRight) {
			strNew += ((String[]) expr.accept(exprPrint()))[0];
			if (counter < size - 1) {
				strNew += Space + "," + Space;
			}
			counter++;
		}
		index++;
		if (!getUnicoded()) {
			result[index] = "\\lcircrename" + Space + str + Space + ":=" + Space + strNew + Space + "\\rcircrename";
		} else {
			result[index] = CircusString.LCIRCRENAME + Space + str + Space + ":=" + Space + strNew + Space
					+ CircusString.RCIRCRENAME;
		}
		return result;
	}

	/**
	 * Layout is the left lines, an interleave operator line and the right lines, all
	 * BRANCO-prefixed. The row counter is neither read nor set, so no relation is recorded for
	 * this term.
	 */
	public Object visitInterleaveProcess(InterleaveProcess term) {
		System.out.println("InterleaveProcess");
		String[] result = null;

		int index = 0;
		String[] strProcL = (String[]) term.getLeftProc().accept(this);
		String[] strProcR = (String[]) term.getRightProc().accept(this);

		result = new String[strProcL.length + strProcR.length + 1];

		for (int i = 0; i < strProcL.length; i++) {
			System.out.println(strProcL[i]);
			result[index++] = BRANCO + strProcL[i];
		}
		if (!getUnicoded()) {
			result[index] = BRANCO + "\\interleave";
		} else {
			result[index] = BRANCO + CircusString.INTERLEAVE;
		}
		index++;
		for (int i = 0; i < strProcR.length; i++) {
			result[index++] = BRANCO + strProcR[i];
		}

		return result;
	}

	/**
	 * Same layout as the interleave case, but the operator line holds the bracketed first line of
	 * the channel set.
	 */
	public Object visitParallelProcess(ParallelProcess term) {
		System.out.println("ParallelProcess");
		String[] result = null;

		int index = 0;
		String[] strProcL = (String[]) term.getLeftProc().accept(this);
		String[] strProcR = (String[]) term.getRightProc().accept(this);
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];

		result = new String[strProcL.length + strProcR.length + 1];

		for (int i = 0; i < strProcL.length; i++) {
			result[index++] = BRANCO + strProcL[i];
		}

		if (!getUnicoded()) {
			result[index++] = BRANCO + "\\lpar" + Space + strCS + Space + "\\rpar";
		} else {
			result[index++] = BRANCO + CircusString.LPAR + Space + strCS + Space + CircusString.RPAR;
		}
		for (int i = 0; i < strProcR.length; i++) {
			result[index++] = BRANCO + strProcR[i];
		}
		return result;
	}

	/**
	 * Esse método serve para verificar se a ação de um processo é schExpr ou não.
	 * 
	 * @param para
	 *            - parágrafo que vai ser analisado
	 * @param stateName
	 *            - o nome do estado
	 * @return - verdadeiro para se a ação for um SchExpr, ou falso para não o seja.
	 */
	private boolean isSchExprAction(Para para, String stateName) {
		// Only an AxPara whose first declaration is a ConstDecl bound to a schema expression can
		// match. get(0) requires the schema text to have at least one declaration.
		boolean result = false;

		if (para instanceof AxPara) {

			AxPara axPara = (AxPara) para;

			Decl axDecl = axPara.getZSchText().getZDeclList().get(0);
			if (axDecl instanceof ConstDecl) {
				ConstDecl cd = (ConstDecl) axDecl;
				Expr exprAx = cd.getExpr();

				if (exprAx instanceof SchExpr) {
					SchExpr schExpr = (SchExpr) exprAx;
					ZSchText schText = schExpr.getZSchText();
					List<Decl> decls = schText.getZDeclList();
					// Scans the schema's included references and stops at the first one naming the
					// state. For stateName "S", the names "S", ZString.DELTA + "S", ZString.XI +
					// "S" and "S'" all give true.
					for (Decl decl : decls) {
						if (decl instanceof InclDecl) {

							InclDecl inclDecl = (InclDecl) decl;
							Expr expr = inclDecl.getExpr();
							if (expr instanceof RefExpr) {
								RefExpr ref = (RefExpr) expr;

								String refName = ref.getZName().getWord();

								if (refName.equals(stateName)) {
									result = true;
									break;
								}
								if (refName.equals(ZString.DELTA + stateName)) {
									result = true;
									break;
								}
								if (refName.equals(ZString.XI + stateName)) {
									result = true;
									break;
								}
								if (refName.equals(stateName + "'")) {
									result = true;
									break;
								}
							}
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	public Object visitJokerProcess(JokerProcess term) {
		System.out.println("JokerProcess");

		// A joker prints as a single line holding just its name, without touching the row counter.
		String[] result = new String[1];
		result[0] = term.getName();
		return result;
	}
}
