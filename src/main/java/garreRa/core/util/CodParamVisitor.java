/*
 * Turns a single joker term into a CodNameParam that pairs a CodigoParametro category with the
 * joker's name. There is one visit method for each joker kind from the Z and Circus pattern
 * packages. Each method reads only term.getName() and builds a new object, and no state is kept
 * between calls, so one instance can be reused. The visitor does not recurse, so it has to be
 * given the joker itself, such as an element of the set JokersGetterVisitor returns. The joker's
 * runtime kind picks the category through the library's accept dispatch.
 */
package garreRa.core.util;

import garreRa.util.CodNameParam;
import garreRa.util.CodigoParametro;

import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.ast.JokerPara;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerProcess;
import net.sourceforge.czt.circuspatt.visitor.JokerActionVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerChannelSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerCommunicationVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerNameSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaListVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerProcessVisitor;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.ast.JokerExprList;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerNameList;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.ast.JokerRenameList;
import net.sourceforge.czt.zpatt.ast.JokerStroke;
import net.sourceforge.czt.zpatt.visitor.JokerDeclListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerPredVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerRenameListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerStrokeVisitor;

/**
 * Visitor responsavel por mapear um Parametro para um objeto de Codigo Parametro
 */
public class CodParamVisitor implements JokerActionVisitor<CodNameParam>, JokerPredVisitor<CodNameParam>, JokerChannelSetVisitor<CodNameParam>, JokerCommunicationVisitor<CodNameParam>, JokerDeclListVisitor<CodNameParam>, JokerExprVisitor<CodNameParam>, JokerExprListVisitor<CodNameParam>, JokerStrokeVisitor<CodNameParam>, JokerRenameListVisitor<CodNameParam>, JokerNameSetVisitor<CodNameParam>, JokerNameListVisitor<CodNameParam>, JokerNameVisitor<CodNameParam>, JokerProcessVisitor<CodNameParam>, JokerParaVisitor<CodNameParam>, JokerParaListVisitor<CodNameParam>{

	/**
	 * The category comes from the joker's class, not from its name. An action joker named A yields
	 * (ACTION, A), while a predicate joker with the same name yields the different pair
	 * (PREDICATE, A).
	 */
	@Override
	public CodNameParam visitJokerAction(JokerAction term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.ACTION,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerPred(JokerPred term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.PREDICATE,term.getName());
		return cod;
	}

	/**
	 * Channel-set and communication jokers map to CHANSET and COMMUN. These, together with the
	 * action, process, name-set and paragraph jokers, come from the Circus pattern package; the
	 * rest come from the Z pattern package.
	 */
	@Override
	public CodNameParam visitJokerChannelSet(JokerChannelSet term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.CHANSET,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerCommunication(JokerCommunication term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.COMMUN,term.getName());
		return cod;
	}

	/**
	 * List jokers get their own categories, separate from their element kinds. A declaration-list
	 * joker maps to DECLLIST and an expression-list joker to EXPRLIST, never to EXPRESSION.
	 */
	@Override
	public CodNameParam visitJokerDeclList(JokerDeclList term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.DECLLIST,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerExpr(JokerExpr term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.EXPRESSION,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerExprList(JokerExprList term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.EXPRLIST,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerStroke(JokerStroke term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.STROKE,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerRenameList(JokerRenameList term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.RENAMELIST,term.getName());
		return cod;
	}

	/**
	 * Name sets, name lists and single names map to three separate constants (NAMESET, NAMELIST,
	 * NAME), so a caller comparing codes must match the exact joker kind.
	 */
	@Override
	public CodNameParam visitJokerNameSet(JokerNameSet term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.NAMESET,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerNameList(JokerNameList term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.NAMELIST,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerName(JokerName term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.NAME,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerProcess(JokerProcess term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.PROCESS,term.getName());
		return cod;
	}

	/**
	 * Paragraphs are split the same way: a paragraph-list joker gives PARALIST, while a single
	 * paragraph joker, handled below, gives PARA.
	 */
	@Override
	public CodNameParam visitJokerParaList(JokerParaList term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.PARALIST,term.getName());
		return cod;
	}

	@Override
	public CodNameParam visitJokerPara(JokerPara term) {
		CodNameParam cod = new CodNameParam(CodigoParametro.PARA,term.getName());
		return cod;
	}

}
