package garreRa.util.printLatex;

import garreRa.core.print.ActionPrint;

import java.util.List;

import net.sourceforge.czt.circus.ast.Action2;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.ExtChoiceActionIte;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.IntChoiceActionIte;
import net.sourceforge.czt.circus.ast.InterleaveActionIte;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.ParallelActionIte;
import net.sourceforge.czt.circus.ast.ParamAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.SeqActionIte;
import net.sourceforge.czt.circus.ast.SubstitutionAction;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.NewOldPair;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZRenameList;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;

public class ActionPrintLatex extends ActionPrint {

	public ActionPrintLatex(PrinterLatex printer) {
		super(printer);
	}

	/**
	 * Lays out a binary action as the left operand's lines, then one unindented line holding the
	 * operator rendered by action2Print, then the right operand's lines, both indented. A two-line
	 * left and one-line right give four entries, with the operator at index 2.
	 */
	@Override
	public Object visitAction2(Action2 term) {
		System.out.println("Action2");
		String[] result = null;
		int index = 0;
		String[] strActL = (String[]) term.getLeftAction().accept(this);
		// Called after the left subtree is printed and before the right one, once per binary node.
		addCounterRow(1);
		String[] strActR = (String[]) term.getRightAction().accept(this);

		result = new String[strActL.length + strActR.length + 1];
		for(int i = 0; i < strActL.length; i++)
			result[index++] = BRANCO + "\\t1 " + strActL[i];

		result[index] = ((String[])term.accept(action2Print()))[0];
		index++;

		for(int i = 0; i < strActR.length; i++)
			result[index++] = BRANCO + "\\t1 " + strActR[i];

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitMuAction(MuAction term) {
		System.out.println("MuAction");
		String[] result = null;

		String[] strAct = (String[]) term.getCircusAction().accept(this);

		result = new String[strAct.length + 1];
		String name = ((String[]) term.getName().accept(namePrint()))[0];
		result[0] = "\\circmu " + name + " @ ";

		int index = 1;
		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1 " + strAct[i];

		return result;
	}

	@Override
	public Object visitPrefixingAction(PrefixingAction term) {
		System.out.println("PrefixingAction");
		String[] result = null;
		String[] strComm = (String[]) term.getCommunication().accept(communPrint());
		String[] strAct = (String[]) term.getCircusAction().accept(this);

		result = new String[strComm.length + strAct.length];
		int index = 0;
		// A última linha da comunicação é concatenada com "\then"
		for(int i = 0; i < strComm.length; i++)			
			result[index++] = strComm[i];

		// Steps back to the last communication line to append \then. This needs at least one
		// communication line, because an empty one would make index -1.
		index--;
		result[index] += Space + "\\then" + Space;
		index++;

		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1 " +  strAct[i];


		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	/**
	 * Wraps the action in parentheses and follows it with the rename list in brackets. A two-line
	 * action a0, a1 with new name x for old name y gives "(a0", BRANCO + "\t1 a1)", "[x/y]".
	 */
	@Override
	public Object visitSubstitutionAction(SubstitutionAction term) {
		System.out.println("SubstitutionAction");
		String[] result = null;
		int index = 1; 
		String[] strAct = (String[]) term.getCircusAction().accept(this);

		result = new String[strAct.length + 1];
		// The first action line is not indented and carries the opening parenthesis, so the copy
		// loop starts at 1.
		result[0] = "(" + strAct[0];

		for(int i = 1; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1 " + strAct[i];

		index--;
		result[index] += ")";

		ZRenameList newOldNames = term.getZRenameList().getNewOldPair();
		String strRename = "";
		// Each pair prints as new/old, and the pairs are separated by commas.
		for(NewOldPair pair : newOldNames) {
			if (strRename.length() > 0)
				strRename += ",";
			strRename +=  ((String[]) pair.getNewName().accept(namePrint()))[0] + "/"
					+ ((String[]) pair.getOldName().accept(namePrint()))[0];
		}

		// The slot after the last action line, which is the array's final index.
		index++;
		result[index] = "[" + strRename + "]";

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitGuardedAction(GuardedAction term) {
		System.out.println("GuardedAction");
		String[] result = null;
		int index = 0;
		String[] strPred = (String[]) term.getPred().accept(predPrint());
		String[] strAct = (String[]) term.getCircusAction().accept(this);

		result = new String[strPred.length + strAct.length];

		if(strPred.length > 1){
			result[0] = "\\lcircguard" + Space + strPred[0];
			index = 1;
			for(int i = 1; i < strPred.length; i++){
				result[index++] = strPred[i];
			}
			index--;
			result[index] += Space +"\\rcircguard" + Space + "\\circguard" + Space;
			index++;
		}else{
			result[0] = "\\lcircguard" + Space + strPred[0] + Space + "\\rcircguard" + Space + "\\circguard" + Space ;
			index = 1;
		}

		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1 " +  strAct[i];

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitParamAction(ParamAction term) {
		System.out.println("ParamAction");
		String[] result = null;
		List<Decl> decsLaw = term.getZDeclList();
		String strDec =  "";
		int size = decsLaw.size();
		int counter = 0;

		// Only each declaration's first line is used, and no separator follows the last one: x:A
		// and y:B give "x:A;y:B".
		for (Decl vDec : decsLaw) {
			strDec += ((String[]) vDec.accept(declPrint()))[0];
			if (counter < size - 1)
				strDec += ";";
			counter++;
		}

		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 2];

		result[0] = "(" + strDec + Space + "@" + Space;

		int index = 1;
		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1" +  strAct[i] ;

		result[index] = ")";

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitExtChoiceActionIte(ExtChoiceActionIte term) {
		System.out.println("ExtChoiceActionIte");
		String[] result = null;
		String strDecls = "";
		getCounterRow();
		// A joker declaration list is shown by its name and a ZDeclList is joined with semicolons.
		// Any other kind leaves the declarations empty.
		if(term.getDeclList() instanceof JokerDeclList){
			JokerDeclList jokersDecl = (JokerDeclList) term.getDeclList(); 
			strDecls = jokersDecl.getName();
		}else if (term.getDeclList() instanceof ZDeclList) {
			List<Decl> decls = term.getZDeclList();
			int size = decls.size();
			int counter = 0;
			for (Decl decl : decls) {
				strDecls += ((String[]) decl.accept(declPrint()))[0];
				if (counter < size - 1)
					strDecls += ";";
				counter++;
			}
		}

		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		result[0] = "\\Extchoice" + Space + strDecls + Space +  "@" + Space ;

		int index = 1;
		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1 " +  strAct[i];

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	/**
	 * Same layout as the external choice, with \Intchoice and only a ZDeclList.
	 */
	@Override
	public Object visitIntChoiceActionIte(IntChoiceActionIte term) {
		System.out.println("IntChoiceActionIte");
		String[] result = null;

		List<Decl> decls = term.getZDeclList();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;

		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1)
				strDecls += ";";
			counter++;
		}

		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		result[0] = "\\Intchoice" +Space + strDecls + Space + "@" + Space ;

		int index = 1;
		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1 " + strAct[i];

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitSeqActionIte(SeqActionIte term) {
		System.out.println("SeqActionite");
		String[] result = null;
		List<Decl> decls = term.getZDeclList();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;

		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1)
				strDecls += ";";
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		result[0] = "\\Semi" + Space + strDecls + Space +  "@" + Space ;

		int index = 1;
		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1" + strAct[i] ;

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitInterleaveActionIte(InterleaveActionIte term) {
		System.out.println("InterleaveAction");
		String[] result = null;
		List<Decl> decls = term.getZDeclList();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;

		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1)
				strDecls += ";";
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		String strNS = ((String[]) term.getNameSet().accept(exprPrint()))[0];

		result = new String[strAct.length + 1];
		result[0] = "\\Interleave" + Space + strDecls + Space + "@" + Space + "\\linter" + Space + strNS + Space + "\\rinter";
		int index = 1;
		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + strAct[i] ;

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitParallelActionIte(ParallelActionIte term) {
		System.out.println("ParallelActionIte");
		String[] result = null;

		List<Decl> decls = term.getZDeclList();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;

		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1)
				strDecls += ";";
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];
		String strNS = ((String[]) term.getNameSet().accept(exprPrint()))[0];

		result = new String[strAct.length + 1];
		result[0] = "\\lpar" + Space + strCS + Space + "\\rpar" + Space 
				+ strDecls + Space +  "@" + Space + "\\lpar" + Space + strNS + Space + "\\rpar" ;
		int index = 1;
		for(int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + "\\t1 " + strAct[i] ;

		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	/**
	 * A call prints as one line: the action name, then the first line of its argument list,
	 * appended only when that line is non-null.
	 */
	@Override
	public Object visitCallAction(CallAction term) {


		String[] result = new String[1];
		System.out.println("CallAction");
		result[0] = ((String[]) term.getName().accept(namePrint()))[0];
		String str = ((String[]) term.getExprList().accept(exprListPrint()))[0];
		if (str != null)
			result[0] += str;
		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}
}
