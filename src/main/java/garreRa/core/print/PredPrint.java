/*
 * Renders Z and Circus predicate trees as text, returning each predicate as an array of output
 * lines so that multi-line operands keep their layout. Every visit method prints the visited node
 * kind to standard output, then builds its lines by recursing into sub-predicates with this
 * visitor and into expressions, actions and processes with the printers returned by exprPrint(),
 * actionPrint() and processPrint(). The shared getUnicoded() flag picks LaTeX markup when false
 * and Unicode symbols when true. The transformer predicates also read and move the printer's
 * shared row counter, which is kept in line with the number of lines they emit.
 */
package garreRa.core.print;

import java.util.List;

import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.ActionTransformerPredVisitor;
import net.sourceforge.czt.circus.visitor.ProcessTransformerPredVisitor;
import net.sourceforge.czt.z.ast.And;
import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.Exists1Pred;
import net.sourceforge.czt.z.ast.ExistsPred;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.FalsePred;
import net.sourceforge.czt.z.ast.ForallPred;
import net.sourceforge.czt.z.ast.IffPred;
import net.sourceforge.czt.z.ast.ImpliesPred;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.OrPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Pred2;
import net.sourceforge.czt.z.ast.QntPred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.SetExpr;
import net.sourceforge.czt.z.ast.TruePred;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.z.visitor.AndPredVisitor;
import net.sourceforge.czt.z.visitor.ExprPredVisitor;
import net.sourceforge.czt.z.visitor.FalsePredVisitor;
import net.sourceforge.czt.z.visitor.MemPredVisitor;
import net.sourceforge.czt.z.visitor.NegPredVisitor;
import net.sourceforge.czt.z.visitor.Pred2Visitor;
import net.sourceforge.czt.z.visitor.PredVisitor;
import net.sourceforge.czt.z.visitor.QntPredVisitor;
import net.sourceforge.czt.z.visitor.TruePredVisitor;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.visitor.JokerPredVisitor;

/**
 * Every visit returns a String[] of lines. A binary form is built by joining the left operand's
 * last line with the right operand's first line, so the result has one line fewer than the two
 * operands together.
 */
public class PredPrint extends Print implements QntPredVisitor,Pred2Visitor,AndPredVisitor,MemPredVisitor,NegPredVisitor,ExprPredVisitor, PredVisitor,TruePredVisitor, FalsePredVisitor, ActionTransformerPredVisitor, ProcessTransformerPredVisitor, JokerPredVisitor {

	
	public PredPrint(Printer printer) {
		super(printer);
	}

	/**
	 * Dispatches back through accept so that the concrete predicate's own visit method produces
	 * the lines.
	 */
	@Override
	public Object visitPred(Pred pred) {
		System.out.println("Pred");
		return pred.accept(this);
	}



	/**
	 * Constants always yield a single line, so they join cleanly into any enclosing operator.
	 */
	@Override
	public Object visitTruePred(TruePred pred) {
		System.out.println("TruePred");
		String[] result = new String[1]; 
		if (!getUnicoded())
			result[0] = "\\true";
		else
			result[0] = "true";
		return result;
	}



	@Override
	public Object visitFalsePred(FalsePred pred) {
		String[] result = new String[1]; 
		System.out.println("FalsePred");
		if (!getUnicoded())
			result[0] = "\\false";
		else
			result[0] = "false";
		return result;
	}



	/**
	 * Lays out the quantifier, its schema text and its body. For example, schema text ["x : N"]
	 * and body ["x > 0"] give the single line "\forall x : N @ x > 0" when not unicoded. A QntPred
	 * that is none of the three handled kinds gets no symbol.
	 */
	@Override
	public Object visitQntPred(QntPred qntPred) {

		String[] result = null;
		System.out.println("QntPred");
		String str = "";
		int index = 1;

		// Quantifier symbol
		if (!getUnicoded()) {
			if (qntPred instanceof ForallPred)
				str += "\\forall ";
			else if (qntPred instanceof ExistsPred)
				str += "\\exists ";
			else if (qntPred instanceof Exists1Pred)
				str += "\\exists_1 ";
		} else {
			if (qntPred instanceof ForallPred)
				str += ZString.ALL;
			else if (qntPred instanceof ExistsPred)
				str += ZString.EXI;
			else if (qntPred instanceof Exists1Pred)
				str += ZString.EXIONE;
		}

		// The body uses this visitor, while the schema text is an expression-level construct and
		// goes through the expression printer.
		String[] strPred   = (String[]) qntPred.getPred().accept(this);
		String[] strSchText = (String[]) qntPred.getSchText().accept(exprPrint());

		// One line is saved because the last schema-text line and the first body line share a
		// line.
		result = new String[strPred.length + strSchText.length - 1];
		result[0] = str + strSchText[0];

		for (int i = 1; i < strSchText.length; i++){	    	
			result[index] = strSchText[i];
			index++;
		}

		// Steps back to the last schema-text line (index 0 when the schema text has one line) so
		// the spot separator and the body's first line are appended to it.
		index--;
		if (!getUnicoded()) {
			result[index] += " @ " + strPred[0];
		} else
			result[index] += Space+ZString.SPOT+Space + strPred[0];

		index++;
		for (int i = 1; i < strPred.length; i++)
			result[index++] = strPred[i];	

		return result;
	}



	/**
	 * Prints iff, implies and or in parentheses. For left ["a","b"] and right ["c"], the result
	 * has 2 lines: "(a" and then "b", the operator, "c)". A Pred2 of another kind gets an empty
	 * operator.
	 */
	@Override
	public Object visitPred2(Pred2 pred2) {

		String[] result = null;
		System.out.println("Pred2");
		String str = "";
		String[] strPredL = (String[]) pred2.getLeftPred().accept(this);
		String[] strPredR = (String[]) pred2.getRightPred().accept(this);

		// Sized for the shared join line; both operands must have at least one line.
		result = new String[strPredL.length + strPredR.length - 1];
		int index = 1;
		result[0] = "(" + strPredL[0];

		for (int i = 1; i < strPredL.length; i++)
			result[index++] = strPredL[i];	

		// After copying the left lines, index has gone one past the left's last line. Stepping
		// back lets the operator and the right's first line be appended there.
		index--;
		if (!getUnicoded()){
			if (pred2 instanceof IffPred)
				str += " \\iff ";
			else if (pred2 instanceof ImpliesPred)
				str += " \\implies ";
			else if (pred2 instanceof OrPred)
				str += " \\lor ";
		}
		else {
			if (pred2 instanceof IffPred)
				str += ZString.IFF;
			else if (pred2 instanceof ImpliesPred)
				str += ZString.IMP;
			else if (pred2 instanceof OrPred)
				str += ZString.OR;
		}

		result[index] += str + strPredR[0];    

		index++;
		for (int i = 1; i < strPredR.length; i++)
			result[index++] = strPredR[i];	


		// Index is again one past the last filled line, so it steps back to close the parenthesis
		// on the final line.
		index--;
		result[index] += ")";

		return result;
	}

	/**
	 * The And kind decides the layout. NL keeps both operands on separate lines with no
	 * connective, so no line is shared. Chain and Wedge join with a conjunction symbol, Wedge also
	 * wrapping the whole in parentheses. Semi joins with " ; ".
	 */
	@Override
	public Object visitAndPred(AndPred andPred) {

		String[] result = null;
		System.out.println("AndPred");
		int index = 0;
		String[] strPredL = (String[]) andPred.getLeftPred().accept(this);
		String[] strPredR = (String[]) andPred.getRightPred().accept(this);
		And and = andPred.getAnd();

		// Selecting the And type
		if (and.equals(And.NL)) 
			result = new String[strPredL.length + strPredR.length ];
		else
			result = new String[strPredL.length + strPredR.length - 1];

		// The left lines are copied unchanged first. Every layout except NL then steps back one
		// place to append to the left's last line.
		for (int i = 0; i < strPredL.length; i++){
			result[index] = strPredL[i];
			index++;
		}

		// The rest other types
		if (and.equals(And.Chain)){
			index--;
			for (int i = 0; i < strPredR.length; i++){
				// Only the right's first line joins the left's last; its other lines follow as they
				// are.
				if (i > 0)
					result[index] = strPredR[i];
				else if (!getUnicoded())
					result[index] += Space+"\\land"+Space + strPredR[i];
				else
					result[index] += Space+ZString.AND+Space + strPredR[i];
				index++;
			}			 
		}

		// The opening parenthesis is prefixed to the first left line after the copy, so it
		// encloses the whole conjunction.
		if (and.equals(And.Wedge)){
			result[0] = "(" + result[0];
			index--;
			for (int i = 0; i < strPredR.length; i++){
				if (i > 0)
					result[index] = strPredR[i];
				else if (!getUnicoded()) 
					result[index] += Space+"\\land"+Space + strPredR[i];
				else
					result[index] += ZString.AND + strPredR[i];
				index++;
			}
			index--;
			result[index] += ")";
		}

		// Here index already points past the left lines, which matches the extra slot allocated
		// for NL, so the right lines simply follow.
		if (and.equals(And.NL)){
			for (int i = 0; i < strPredR.length; i++){
				result[index] = strPredR[i];
				index++;
			}
		}

		// Same joining pattern as Chain, but with a semicolon and no wrapping parentheses.
		if (and.equals(And.Semi)){
			index--;
			for (int i = 0; i < strPredR.length; i++){
				if (i > 0)
					result[index] = strPredR[i];
				else
					result[index] += " ; " + strPredR[i];
				index++;
			}
		}

		return result;
	}


	/**
	 * Prints a membership predicate; for an equality whose right side is
	 * a set expression, only the first element of the set is shown.
	 */
	@Override
	public Object visitMemPred(MemPred memPred) {
		System.out.println("MeMPred");
		String[] result = null;

		Expr exprL = memPred.getLeftExpr();
		Expr exprR = memPred.getRightExpr();
		String[] strExprL = (String[]) exprL.accept(exprPrint());
		String[] strExprR = (String[]) exprR.accept(exprPrint());
		String mixfix = " = ";
		

		// For mixfix relations, the relation name on the right side selects the printed operator.
		// Any unlisted name, or a right side that is not a RefExpr, keeps the equals form.
		if (memPred.getMixfix()) {
			
			// Will indicate symbols like =, <, >, <= etc
			if (exprR instanceof RefExpr) {
				ZName refName = ((RefExpr) exprR).getZName();

				if (!getUnicoded()) {

					if (refName.getWord().equals(ZString.ARG_TOK+ZString.NEQ+ZString.ARG_TOK))
						mixfix = " \\neq ";
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.NOTMEM+ZString.ARG_TOK))
						mixfix = " \\notin ";
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.SUBSETEQ+ZString.ARG_TOK))
						mixfix = " \\subseteq ";
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.SUBSET+ZString.ARG_TOK))
						mixfix = " \\subset ";
					else if (refName.getWord().equals(ZString.ARG_TOK+"partition"+ZString.ARG_TOK))
						mixfix = " \\partition ";
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.LEQ+ZString.ARG_TOK))
						mixfix = " \\leq ";
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.GEQ+ZString.ARG_TOK))
						mixfix = " \\geq ";
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.LESS+ZString.ARG_TOK))
						mixfix = " < ";
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.GREATER+ZString.ARG_TOK))
						mixfix = " > ";
					else
						mixfix = " = ";
				}
				else {
									
					if (refName.getWord().equals(ZString.ARG_TOK+ZString.NEQ+ZString.ARG_TOK))
						mixfix = Space+ZString.NEQ+Space;
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.NOTMEM+ZString.ARG_TOK))
						mixfix = Space+ZString.NOTMEM+Space;
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.SUBSETEQ+ZString.ARG_TOK))
						mixfix = Space+ZString.SUBSETEQ+Space;
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.SUBSET+ZString.ARG_TOK))
						mixfix = Space+ZString.SUBSET+Space;
					else if (refName.getWord().equals(ZString.ARG_TOK+"partition"+ZString.ARG_TOK))
						mixfix = Space+"partition"+Space;
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.LEQ+ZString.ARG_TOK))
						mixfix = Space+ZString.LEQ+Space;
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.GEQ+ZString.ARG_TOK))
						mixfix = Space+ZString.GEQ+Space;
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.LESS+ZString.ARG_TOK))
						mixfix = Space+ZString.LESS+Space;
					else if (refName.getWord().equals(ZString.ARG_TOK+ZString.GREATER+ZString.ARG_TOK))
						mixfix = Space+ZString.GREATER+Space;
					else
						mixfix = Space+ZString.EQUALS+Space;
				}
				// For a relation applied to a tuple, the operands printed are the tuple's first
				// two elements, replacing the printed tuple and relation name.
				if (exprL instanceof TupleExpr){
					TupleExpr tuple = (TupleExpr) exprL;
					List<Expr> exprs = tuple.getZExprList();
					strExprL = (String[]) exprs.get(0).accept(exprPrint());
					strExprR = (String[]) exprs.get(1).accept(exprPrint());
				}
			}
			
		} else {
			if (!getUnicoded()) 
				mixfix = Space + "\\in" + Space;
			else
				mixfix = Space + ZString.MEM + Space;
		}
		
		// Applies only when mixfix is still the literal " = ". In that case the right operand is
		// replaced by the printed first set element.
		if (mixfix.equals(" = ") && exprR instanceof SetExpr){
			exprL = ((SetExpr)exprR).getZExprList().get(0);
			strExprR = (String[]) exprL.accept(exprPrint());
		}

		// Joins as in visitPred2: the whole is parenthesised and the operator sits between the
		// left's last line and the right's first line.
		result = new String[strExprL.length + strExprR.length - 1];
		int index = 1;
		result[0] = "(" + strExprL[0];

		for (int i = 1; i < strExprL.length; i++)
			result[index++] = strExprL[i];	

		index--;
		result[index] += mixfix + strExprR[0];    

		index++;
		for (int i = 1; i < strExprR.length; i++)
			result[index++] = strExprR[i];	


		index--;
		result[index] += ")";

		return result;
	}



	/**
	 * Keeps the operand's line count. The negation and opening parenthesis go on the first line
	 * and the closing parenthesis on the last.
	 */
	@Override
	public Object visitNegPred(NegPred negPred) {
		System.out.println("NegPred");
		String[] result = null;
		String[] strPred = (String[]) negPred.getPred().accept(this);
		result = new String[strPred.length];
		
		if (!getUnicoded()){
			result[0] =  "\\lnot" + "(" + strPred[0];
		}
		else {
			result[0] =  ZString.NOT + "(" + strPred[0];
		}
		int index = 1;

		for (int i = 1; i < strPred.length; i++)
			result[index++] = strPred[i];	

		index--;
		result[index] += ")";

		return result;
	}



	/**
	 * A predicate that wraps an expression is printed entirely by the expression printer.
	 */
	@Override
	public Object visitExprPred(ExprPred exprPred) {
		System.out.println("ExprPred");
		String[] result = (String[]) exprPred.getExpr().accept(exprPrint());
		return result;
	}

	/**
	 * Emits the specification lines, then one line with the transformation symbol, then the
	 * implementation lines, each operand line prefixed by BRANCO. For example, a spec of 2 lines
	 * and an impl of 3 give 6 lines.
	 */
	@Override
	public Object visitActionTransformerPred(ActionTransformerPred term) {
		System.out.println("ActionTransformerPred");
		String[] result = null;
		String[] spec = null;
		String[] impl = null;
		// The starting row is saved so the counter can be reset to an exact value once all the
		// lines are known.
		int linhaInicial = getCounterRow();
		Transformation symbolTrans = term.getTransformation();
		String symbol = getSymbol(symbolTrans);
		spec = (String[]) term.getSpec().accept(actionPrint());
		// Accounts for the symbol line that will sit between the specification and the
		// implementation before the implementation is printed.
		addCounterRow(1);
		impl = (String[]) term.getImpl().accept(actionPrint());
		
		result = new String[spec.length + impl.length + 1];
		int index =0;
		for (int i=0;i< spec.length;i++) {
			result[index++] = BRANCO + spec[i];
		}
		
		result[index++] = symbol;
		
		for (int i=0;i< impl.length;i++) {
			result[index++] = BRANCO + impl[i];
		}
		// Sets the counter to the start plus the lines produced, overriding whatever the nested
		// printers did to it. In the 6-line example, the counter becomes start + 6.
		setCounterRow(linhaInicial + result.length);
		return result;
	}


	/**
	 * Same layout and row-counter handling as visitActionTransformerPred, but both sides are
	 * printed as processes.
	 */
	@Override
	public Object visitProcessTransformerPred(ProcessTransformerPred term) {
		System.out.println("ProcessTransformerPred");
		String[] result = null;
		String[] spec = null;
		String[] impl = null;
		int linhaInicial = getCounterRow();
		Transformation symbolTrans = term.getTransformation();
		String symbol = getSymbol(symbolTrans);

		spec = (String[]) term.getSpec().accept(processPrint());
		addCounterRow(1);
		impl = (String[]) term.getImpl().accept(processPrint());
		result = new String[spec.length + impl.length + 1];

		int index =0;
		for (int i=0;i< spec.length;i++) {
			result[index++] = BRANCO + spec[i];
		}

		result[index++] = symbol;

		for (int i=0;i< impl.length;i++) {
			result[index++] = BRANCO + impl[i];
		}
		setCounterRow(linhaInicial + result.length);
		return result;
	}


	/**
	 * Equivalence gives "=" in both modes and Refinement gives the refinement symbol. Every other
	 * transformation falls through to the simulation symbol.
	 */
	private String getSymbol(Transformation t) {
		String result = "";

		if (!getUnicoded()) {
			if (t.equals(Transformation.Equivalence))
				result = "=";
			else
				if (t.equals(Transformation.Refinement))
					result = "\\circrefines";
				else
					result = "\\circsimulates";
		}
		else {
			if (t.equals(Transformation.Equivalence))
				result = "=";
			else
				if (t.equals(Transformation.Refinement))
					result = CircusString.CIRCREFINES;
				else
					result = CircusString.CIRCSIMULATES;
		}
		return result;
	}

	/**
	 * A pattern joker prints as its own name on a single line.
	 */
	@Override
	public Object visitJokerPred(JokerPred term) {
		System.out.println("JokerPred");
		String[] result = new String[1]; 
		
		result[0] = term.getName();
		
		
		return result;
	}

}
