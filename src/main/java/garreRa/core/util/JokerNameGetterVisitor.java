/*
 * Reads back the name carried by any of the fifteen joker kinds and returns it as a plain String
 * with no category attached. Every visit method just returns term.getName(), so the result for a
 * joker matches the name half of the CodNameParam that CodParamVisitor builds for it. Like that
 * class, it does not implement TermVisitor and does not walk into children, so it has to be
 * applied to a joker directly.
 */
package garreRa.core.util;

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

public class JokerNameGetterVisitor implements JokerActionVisitor<String>, JokerChannelSetVisitor<String>, JokerCommunicationVisitor<String>, JokerDeclListVisitor<String>, JokerExprVisitor<String>, JokerExprListVisitor<String>, JokerNameVisitor<String>, JokerNameListVisitor<String>, JokerNameSetVisitor<String>, JokerParaVisitor<String>, JokerParaListVisitor<String>, JokerPredVisitor<String>, JokerProcessVisitor<String>, JokerRenameListVisitor<String>, JokerStrokeVisitor<String> {

	/**
	 * The visit methods appear in a different order from the implements clause. The order has no
	 * effect, since the method called is chosen by the joker's type.
	 */
	@Override
	public String visitJokerAction(JokerAction term) {
		return term.getName();
	}

	@Override
	public String visitJokerChannelSet(JokerChannelSet term) {
		return term.getName();
	}

	@Override
	public String visitJokerCommunication(JokerCommunication term) {
		return term.getName();
	}

	@Override
	public String visitJokerProcess(JokerProcess term) {
		return term.getName();
	}

	@Override
	public String visitJokerDeclList(JokerDeclList term) {
		return term.getName();
	}

	@Override
	public String visitJokerExpr(JokerExpr term) {
		return term.getName();
	}

	@Override
	public String visitJokerExprList(JokerExprList term) {
		return term.getName();
	}

	/**
	 * Even for a name joker the result is a String from getName(), not a Name term. Comparing it
	 * with a ZName from a specification therefore needs one side converted first.
	 */
	@Override
	public String visitJokerName(JokerName term) {
		return term.getName();
	}

	@Override
	public String visitJokerNameSet(JokerNameSet term) {
		return term.getName();
	}

	@Override
	public String visitJokerPred(JokerPred term) {
		return term.getName();
	}

	@Override
	public String visitJokerNameList(JokerNameList term) {
		return term.getName();
	}

	@Override
	public String visitJokerRenameList(JokerRenameList term) {
		return term.getName();
	}

	@Override
	public String visitJokerStroke(JokerStroke term) {
		return term.getName();
	}

	@Override
	public String visitJokerPara(JokerPara term) {
		return term.getName();
	}

	/**
	 * Names come back without their kind. Jokers of different kinds that share a name, such as an
	 * expression joker and a predicate joker both called E, give the same String here;
	 * CodParamVisitor keeps them apart.
	 */
	@Override
	public String visitJokerParaList(JokerParaList term) {
		return term.getName();
	}

}
