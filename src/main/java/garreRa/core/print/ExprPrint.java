/*
 * Renders Z and Circus expression terms of the CZT syntax tree as text, in LaTeX markup or in
 * Unicode symbols depending on getUnicoded(). Every visit method returns a String[] whose elements
 * are output lines. Composite expressions visit their parts first, then splice the arrays so the
 * last line of one part and the first line of the next are joined around the operator, which is
 * why many results have left plus right minus one elements. Predicates, declarations, names,
 * communications, processes and actions are passed to the sibling printers from predPrint(),
 * declPrint(), namePrint(), communPrint(), processPrint() and actionPrint(). The isSeq field
 * carries state from visitRefExpr to the enclosing visitApplExpr, so an application's left operand
 * must be visited before its right.
 */
package garreRa.core.print;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.BasicChannelSetExpr;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusChannelSet;
import net.sourceforge.czt.circus.ast.CircusNameSet;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.util.CircusUtils;
import net.sourceforge.czt.circus.visitor.BasicChannelSetExprVisitor;
import net.sourceforge.czt.circus.visitor.ChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.NameSetVisitor;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.visitor.JokerChannelSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerNameSetVisitor;
import net.sourceforge.czt.z.ast.AndExpr;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.BindExpr;
import net.sourceforge.czt.z.ast.BindSelExpr;
import net.sourceforge.czt.z.ast.CompExpr;
import net.sourceforge.czt.z.ast.CondExpr;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DecorExpr;
import net.sourceforge.czt.z.ast.Exists1Expr;
import net.sourceforge.czt.z.ast.ExistsExpr;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ForallExpr;
import net.sourceforge.czt.z.ast.HideExpr;
import net.sourceforge.czt.z.ast.IffExpr;
import net.sourceforge.czt.z.ast.ImpliesExpr;
import net.sourceforge.czt.z.ast.InStroke;
import net.sourceforge.czt.z.ast.LambdaExpr;
import net.sourceforge.czt.z.ast.LetExpr;
import net.sourceforge.czt.z.ast.MuExpr;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.NewOldPair;
import net.sourceforge.czt.z.ast.NextStroke;
import net.sourceforge.czt.z.ast.NumExpr;
import net.sourceforge.czt.z.ast.Numeral;
import net.sourceforge.czt.z.ast.OrExpr;
import net.sourceforge.czt.z.ast.OutStroke;
import net.sourceforge.czt.z.ast.PipeExpr;
import net.sourceforge.czt.z.ast.PowerExpr;
import net.sourceforge.czt.z.ast.PreExpr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.ProdExpr;
import net.sourceforge.czt.z.ast.ProjExpr;
import net.sourceforge.czt.z.ast.Qnt1Expr;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RenameExpr;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.SchExpr2;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.SetCompExpr;
import net.sourceforge.czt.z.ast.SetExpr;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.ThetaExpr;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.TupleSelExpr;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZNumeral;
import net.sourceforge.czt.z.ast.ZRenameList;
import net.sourceforge.czt.z.ast.ZSchText;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.z.visitor.ApplExprVisitor;
import net.sourceforge.czt.z.visitor.BindExprVisitor;
import net.sourceforge.czt.z.visitor.BindSelExprVisitor;
import net.sourceforge.czt.z.visitor.CompExprVisitor;
import net.sourceforge.czt.z.visitor.CondExprVisitor;
import net.sourceforge.czt.z.visitor.DecorExprVisitor;
import net.sourceforge.czt.z.visitor.HideExprVisitor;
import net.sourceforge.czt.z.visitor.LambdaExprVisitor;
import net.sourceforge.czt.z.visitor.LetExprVisitor;
import net.sourceforge.czt.z.visitor.MuExprVisitor;
import net.sourceforge.czt.z.visitor.NegExprVisitor;
import net.sourceforge.czt.z.visitor.NumExprVisitor;
import net.sourceforge.czt.z.visitor.PipeExprVisitor;
import net.sourceforge.czt.z.visitor.PowerExprVisitor;
import net.sourceforge.czt.z.visitor.PreExprVisitor;
import net.sourceforge.czt.z.visitor.ProdExprVisitor;
import net.sourceforge.czt.z.visitor.ProjExprVisitor;
import net.sourceforge.czt.z.visitor.Qnt1ExprVisitor;
import net.sourceforge.czt.z.visitor.RefExprVisitor;
import net.sourceforge.czt.z.visitor.RenameExprVisitor;
import net.sourceforge.czt.z.visitor.SchExpr2Visitor;
import net.sourceforge.czt.z.visitor.SchExprVisitor;
import net.sourceforge.czt.z.visitor.SchTextVisitor;
import net.sourceforge.czt.z.visitor.SetCompExprVisitor;
import net.sourceforge.czt.z.visitor.SetExprVisitor;
import net.sourceforge.czt.z.visitor.ThetaExprVisitor;
import net.sourceforge.czt.z.visitor.TupleExprVisitor;
import net.sourceforge.czt.z.visitor.TupleSelExprVisitor;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.visitor.JokerExprVisitor;

/**
 * Each visit method returns an Object that is a String[] of output lines, so callers throughout
 * cast the result of accept back to String[] and mostly read element 0. The joker visitors handle
 * pattern placeholders by printing their names.
 */
public class ExprPrint extends Print implements
  SchTextVisitor, RefExprVisitor, PowerExprVisitor,
  ProdExprVisitor, SetExprVisitor, SetCompExprVisitor,
  NumExprVisitor, SchExprVisitor, TupleExprVisitor,
  TupleSelExprVisitor, Qnt1ExprVisitor, LambdaExprVisitor, 
  MuExprVisitor, LetExprVisitor, SchExpr2Visitor, NegExprVisitor,
  CondExprVisitor, CompExprVisitor, PipeExprVisitor, HideExprVisitor,
  ProjExprVisitor, PreExprVisitor, ApplExprVisitor, ThetaExprVisitor,
  DecorExprVisitor, RenameExprVisitor, BindSelExprVisitor,BindExprVisitor,
  ChannelSetVisitor, NameSetVisitor, BasicChannelSetExprVisitor,
  JokerNameSetVisitor, JokerChannelSetVisitor, JokerExprVisitor{

  /**
   * The printer goes to the Print superclass; getUnicoded, isSchema, isProofObligation, getPair
   * and the sibling-printer accessors used below are inherited rather than defined here.
   */
  public ExprPrint(Printer printer) {
    super(printer);
  }
  
  /**
   * Set by visitRefExpr when a name equals the sequence-display operator. visitApplExpr reads it
   * right after visiting its left operand, and resets it to false when it prints the sequence.
   */
  private boolean isSeq = false;

  /**
   * This method prints the members of a BasicChannelSetExpr.
   * 
   */
  @Override
  public Object visitBasicChannelSetExpr(BasicChannelSetExpr term) {
    // Each visit begins by writing a trace line to standard output; this has no effect on the
    // returned text.
    System.out.println("BasicChannelSetExpr");

    // A channel set display always produces a single line.
    String result[] = new String[1];

    List<Communication> comunications = term.getCommunication();

    int cont = 0;
    int size = comunications.size();
    String cad = "";
    String aux = "";

    //specifies unicode or not depending on the user Preference
    if (!getUnicoded()) {
      cad = "\\lchanset" + Space;
      aux = Space + "\\rchanset";
    } else {
      cad = CircusString.LCIRCCHANSET + Space;
      aux = Space + CircusString.RCIRCCHANSET;
    }

    //get each Communication names
    for (Communication expr : comunications) {
      // Each communication is printed by the communication printer, and only its first line is
      // kept.
      cad += ((String[]) expr.accept(communPrint()))[0];
      cont++;
      // cont has already been incremented here, so the comma follows every member but the last:
      // communications a, b and c give a, b, c between the delimiters. An empty list leaves only
      // the two delimiters and their spacing.
      if (cont != 0 && cont < size) {
        cad += ", ";
      }
    }
    cad += aux;
    result[0] = cad;
    return result;

  }

  /**
   * This method prints the members of a SchText.
   * 
   */
  @Override
  public Object visitSchText(SchText term) {

    System.out.println("schTExt do Exper");

    String result[] = null;

    // The cast requires a ZSchText; any other SchText subclass throws ClassCastException here.
    ZSchText schText = (ZSchText) term;

    List<Decl> decls = schText.getZDeclList();

    int size = decls.size();
    int counter = 0;

    String strDecl[] = null;
    String strPred[] = null;

    // The predicate is printed first, by the predicate printer, and may span several lines. It
    // stays null when the schema text has no predicate, which selects the shorter layouts below.
    if (schText.getPred() != null){
      strPred = (String[]) schText.getPred().accept(predPrint());
    }

    // isSchema() picks the vertical layout used inside schema boxes: one line per declaration,
    // then a \where line, then the predicate lines. Otherwise the text is laid out inline in
    // square brackets.
    if (isSchema()) {

      strDecl = new String[decls.size()];

      for (Decl decl : decls) {

        // Declarations are printed by the declaration printer, and only the first line of each is
        // kept.
        String[] newDecl = (String[]) decl.accept(declPrint());

        strDecl[counter++] = newDecl[0];

      }

      if (strPred != null) {
        // Room for each declaration, the \where separator and each predicate line; two
        // declarations and three predicate lines give six elements.
        result = new String[strDecl.length + strPred.length + 1];
      }
      else {
        result = new String[strDecl.length];
      }

      int index = 0;

      for (int i = 0; i < strDecl.length; i++) {
        // Every declaration line is prefixed with BRANCO, and treatString turns each BRANCO back
        // into a space when a result is flattened.
        result[index++] = BRANCO + strDecl[i];
      }

      if (strPred != null) {

        // The separator is the literal \where line in both LaTeX and Unicode modes.
        result[index++] = "\\where";

        for (int i = 0; i < strPred.length; i++){
          result[index++] = strPred[i];
        }

      }

    }
    else {
      // In the inline layout all declarations are joined into one string, separated by a semicolon
      // and a space.
      String decl = "";

      for (Decl elem : decls){
        String newDecl[] = (String[]) elem.accept(declPrint());
        decl = decl + newDecl[0];

        if (counter < size - 1){
          decl = decl + "; ";
        }

        counter++;
      }

      strDecl = new String[1];

      strDecl[0] = decl;

      if (strPred != null){

        // One element per predicate line. The first opens with [, the declarations and a bar; each
        // line but the last ends in a LaTeX line break; the last closes with ]. Predicate lines
        // p1, p2 and p3 give three elements ending in a line break, a line break and ].
        result = new String[strPred.length];
        // A one-line predicate yields the whole bracketed text in a single element and returns
        // early, skipping the line-break logic.
        if (strPred.length == 1) {
          result[0] ="[" + strDecl[0] + " | " + strPred[0] + Space + "]";

          return result;
        }

        result[0] ="[" + strDecl[0] + " | " + strPred[0] + Space + "\\\\";

        int index = 1;

        // Covers only the middle lines, from the second to the one before last; with two predicate
        // lines the loop does not run.
        for (int i = 1; i < strPred.length - 1; i++){
          result[index++] = strPred[i] + Space + "\\\\";
        }
        // The last predicate line closes the bracket; with exactly two lines this writes the
        // element right after the first.
        result[strPred.length - 1] = strPred[strPred.length - 1] + Space + "]";

      }
      else {

        result = new String[1];
        // Without a predicate the declarations sit alone in brackets, always as one line.
        result[0] = "[ " + strDecl[0] + " ]";

      }
    }

    return result;

  }

  /**
   * Prints a reference to a name. The names of known Z operators and generic types are rewritten
   * into LaTeX commands or Unicode text, and generic actual parameters are printed where the
   * operator takes them. The result is one line, except for an implicit process name, whose
   * printed process replaces it.
   */
  @Override
  public Object visitRefExpr(RefExpr refExpr) {

    System.out.println("RefExpr");

    String result[] = new String[1];

    String cad = "";
    // The printed name is matched against operator names built from ZString constants, in which
    // ARG_TOK marks each argument position, so an infix type constructor appears as ARG_TOK,
    // symbol, ARG_TOK.
    cad = ((String[]) refExpr.getName().accept(namePrint()))[0];

    // Set when the name begins with $$; the printed implicit process then replaces the whole
    // result at the end.
    boolean isImplicit = false;

    String[] strImplicit = null;

    if (!getUnicoded()) {
      if (cad.equals(ZString.NAT)) {

        cad = "\\nat";

      }
      else if (cad.startsWith("$$")){
        // The name must be a key among the current Z section's implicit process paragraphs; the
        // process found there is printed by the process printer.
        Map<ZName, CircusProcess> implicitProcess = CircusUtils.getZSectImplicitProcessPara(getCurrentZSection());

        CircusProcess implProcess = implicitProcess.get(refExpr.getZName());

        strImplicit = (String[]) implProcess.accept(processPrint());

        isImplicit = true;

      }
      else if (cad.startsWith(ZString.XI)) {

        // Removes the single leading Xi character and writes the \Xi command followed by the rest,
        // so a name made of Xi and State prints as \Xi, Space, State.
        String aux = cad.substring(1 ,cad.length());

        cad = "\\Xi" + Space + aux;

      }
      else if (cad.equals(ZString.EMPTYSET)) {

        cad = "\\emptyset";

      }
      else if (cad.equals(CircusString.BOOLEAN)) {

        cad = "\\boolean";

      }
      else if (cad.equals(ZString.NAT + ZString.ARG_TOK + 1)) {

        cad = "\\nat_1";

      }
      else if (cad.equals(ZString.NUM)) {

        cad = "\\num";

      }
      else if (cad.equals("#" + ZString.ARG_TOK)) {

        cad = "\\#";

      }
      else if (cad.equals(ZString.FINSET + ZString.ARG_TOK)) {

        // finset takes one generic actual, which this visitor prints and places after the command;
        // the list must hold at least one expression.
        List<Expr> exprs = refExpr.getZExprList();

        String strExpr = ((String[]) exprs.get(0).accept(this))[0];

        cad = "\\finset";
        cad = cad + Space + strExpr;

      }
      else if (cad.equals(ZString.MINUS + ZString.ARG_TOK)) {

        cad = "\\negate";

      }
      else if (cad.equals("seq" + ZString.ARG_TOK)) {

        // seq and iseq work like finset, each printing its first actual after the command.
        List<Expr> exprs = refExpr.getZExprList();

        String strExpr = ((String[]) exprs.get(0).accept(this))[0];

        cad = "\\seq";
        cad = cad + Space + strExpr;

      }
      else if (cad.equals("iseq" + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExpr = ((String[]) exprs.get(0).accept(this))[0];

        cad = "\\iseq";
        cad = cad + Space + strExpr;

      }
      else if (cad.equals("succ" + ZString.ARG_TOK)) {

        cad = "\\succ";

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.FUN + ZString.ARG_TOK)) {

        // Infix type constructors need two actuals, left at index 0 and right at index 1. With
        // actuals A and B this case prints A \fun B; the cases that follow differ only in the
        // command.
        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\fun " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.PFUN + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\pfun " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.PINJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\pinj " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.INJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\inj " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.PSURJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\psurj " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.SURJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\surj " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.BIJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\bij " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.FFUN + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\ffun " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.FINJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\finj " + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.REL + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + " \\rel " + strExprR;

      }
      else if (cad.equals(ZString.LANGLE + Space + ZString.COMMA + ZString.COMMA + Space + ZString.RANGLE)){

        // The sequence display name prints nothing special itself. Setting isSeq makes the
        // enclosing application print the brackets and items instead, while cad keeps the raw
        // name.
        isSeq = true;

      }

    }
    else {

      // In Unicode mode most names already print as they should, so only names with ARG_TOK
      // markers, N1, $$ names and the sequence display are rewritten.
      if (cad.equals("#" + ZString.ARG_TOK)) {

        cad ="#";

      }
      else if (cad.equals(ZString.NAT + ZString.ARG_TOK + 1)) {

        cad = "\\nat_1";

      }
      else if (cad.startsWith("$$")){
        Map<ZName, CircusProcess> implicitProcess = CircusUtils.getZSectImplicitProcessPara(getCurrentZSection());

        CircusProcess implProcess = implicitProcess.get(refExpr.getZName());

        strImplicit = (String[]) implProcess.accept(processPrint());

        isImplicit = true;

      }
      else if (cad.equals(ZString.FINSET + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExpr = ((String[]) exprs.get(0).accept(this))[0];

        // The FINSET symbol and its printed actual are separated by a plain space here, not by
        // Space.
        cad = ZString.FINSET;
        cad = cad + " " + strExpr;
      }
      else if (cad.equals(ZString.MINUS + ZString.ARG_TOK)) {

        cad = ZString.MINUS;

      }
      else if (cad.equals("seq" + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExpr = ((String[]) exprs.get(0).accept(this))[0];

        cad = "seq";
        cad = cad + " " + strExpr;

      }
      else if (cad.equals("iseq" + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExpr = ((String[]) exprs.get(0).accept(this))[0];

        cad = "iseq";
        cad = cad + " " + strExpr;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.FUN + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        // Unicode infix type constructors keep their ZString symbol between the two printed
        // actuals, with Space on both sides.
        cad = strExprL + Space + ZString.FUN + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.PFUN + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.PFUN + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.PINJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.PINJ + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.INJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.INJ + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.PSURJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.PSURJ + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.SURJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.SURJ + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.BIJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.BIJ + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.FFUN + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.FFUN + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.FINJ + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.FINJ + Space + strExprR;

      }
      else if (cad.equals(ZString.ARG_TOK + ZString.REL + ZString.ARG_TOK)) {

        List<Expr> exprs = refExpr.getZExprList();

        String strExprL = ((String[]) exprs.get(0).accept(this))[0];
        String strExprR = ((String[]) exprs.get(1).accept(this))[0];

        cad = strExprL + Space + ZString.REL + Space + strExprR;

      }
      else if (cad.equals(ZString.LANGLE + Space + ZString.COMMA + ZString.COMMA + Space + ZString.RANGLE)){

        isSeq = true;

      }
    }

    // An explicitly instantiated generic reference that is not in mixfix form gets its actuals
    // appended in brackets, separated by commas without spaces; actuals A and B on name f give
    // f[A,B].
    if (refExpr.getExplicit() && !refExpr.getMixfix()) {

      if (!refExpr.getZExprList().isEmpty()) {

        int size = refExpr.getZExprList().size();
        int counter = 0;
        String strGen = "";

        for (Expr expr2 : refExpr.getZExprList()) {

          // The opening bracket is written only before the first actual.
          if (counter == 0) strGen = "[";

          String[] res = (String[]) expr2.accept(this);

          strGen = strGen + res[0];

          // A comma follows every actual but the last, and the closing bracket follows the last.
          if (counter < size - 1) {
            strGen = strGen + ",";
          } else if (counter == size - 1){
            strGen = strGen + "]";
          }
          counter++;
        }

        cad = cad + strGen;

      }
    }

    result[0] = cad;

    // The printed implicit process may have several lines and is returned in place of the name
    // line.
    if(isImplicit){

      result = strImplicit;

    }

    return result;

  }

  /**
   * Prefixes the power-set operator to the first line of the inner expression and keeps any
   * further lines unchanged, so the result has as many lines as the inner expression.
   */
  @Override
  public Object visitPowerExpr(PowerExpr powerExpr) {

    System.out.println("Power");

    String result[] = null;

    String expr [] = (String[]) powerExpr.getExpr().accept(this);

    result = new String[expr.length];

    result[0] = "\\power " +  expr[0];

    // Unicode mode overwrites the LaTeX text just built.
    if (getUnicoded()) {

      result[0] = ZString.POWER + Space +  expr[0];

    }

    int index = 1;

    for (int i = 1; i < expr.length; i++){
      result[index++] = expr[i];
    }

    return result;

  }

  /**
   * Joins the first lines of the factors into one line with the cross operator; factors A, B and C
   * give A \cross B \cross C in LaTeX mode.
   */
  @Override
  public Object visitProdExpr(ProdExpr prodExpr) {

    System.out.println("pRODEXpr");

    String[] result = new String[1];

    String cad = "";

    List<Expr> exprsLaw = prodExpr.getZExprList();

    int size = exprsLaw.size();
    int counter = 0;

    for (Expr expr2 : exprsLaw) {

      String[] res = (String[]) expr2.accept(this);

      cad += res[0];

      // The operator goes only between factors, never after the last.
      if (counter < size-1) {
        if (!getUnicoded()) {
          cad += " \\cross ";
        }
        else {
          cad += Space + ZString.CROSS + Space;
        }
      }
      counter++;
    }

    result[0] = cad;

    return result;


  }

  /**
   * Prints a set display as one line inside LaTeX-escaped or plain braces, with members separated
   * by a comma that has a space on each side.
   */
  @Override
  public Object visitSetExpr(SetExpr setExpr) {

    System.out.println("setExpr");

    String[] result = new String[1];

    String cad = "";

    if (!getUnicoded()) {
      cad = "\\{";
    }
    else {
      cad = "{";
    }

    List<Expr> exprsLaw = setExpr.getZExprList();

    int size = exprsLaw.size();
    int counter = 0;

    // An empty member list clears the opening brace here, and the whole text is cleared again at
    // the end. An empty set display therefore prints as an empty string, not as a pair of braces.
    if (size == 0){
      cad = "";
    }
    for (Expr expr2 : exprsLaw) {

      // Only the first line of each member is kept.
      String[] res = (String[]) expr2.accept(this);

      cad += res[0];

      if (counter < size-1) {
        cad += " , ";
      }
      counter++;
    }


    if(!getUnicoded()) {
      result[0] = cad + "\\}";
    }
    else {
      result[0] = cad + "}";
    }

    if (size == 0){
      result[0] = "";
    }

    return result;

  }

  /**
   * Prints the numeral's value through its toString form, as one line.
   */
  @Override
  public Object visitNumExpr(NumExpr numExpr) {

    System.out.println("NumExpr");

    String result[] = new String[1];

    result[0] = numExpr.getValue().toString();

    return result;

  }

  /**
   * A schema construction prints exactly as its schema text, so its layout follows isSchema() in
   * visitSchText.
   */
  @Override
  public Object visitSchExpr(SchExpr schExpr) {

    System.out.println("SchExpr");

    String[] result = (String[]) schExpr.getSchText().accept(this);

    return result;

  }

  /**
   * Prints a set comprehension as an opening-brace line followed by the schema text lines, with
   * the spot and the expression joined to the last schema-text line.
   */
  @Override
  public Object visitSetCompExpr(SetCompExpr setCompExpr) {
    
	  System.out.println("SetCompExpr");
	  
	  String result[] = null;
	  
	  // The braces are the LaTeX "\{" and "\}", or in Unicode plain ones. The opening brace stays
	  // alone on the first line, which is why the array has one more slot than the schema text.
	  String text = "\\{";
	  String fecha = "\\}";
	  if (getUnicoded()) {
		text = "{";
		fecha = "}";
	  }
	  
	  // The schema text is visited with this visitor, so its line count also follows isSchema().
	  String[] strSchText = (String[]) setCompExpr.getSchText().accept(this);   
	  
	  result = new String[strSchText.length + 1];
	  
	  int index = 1;
	  result [0] = text;
	    
	  for (int i = 0; i < strSchText.length; i++){
		  
		result [index] = strSchText[i]; 
		index++;
		
	  }
	  
	  // Steps back to the last schema-text line. The spot, the expression's first line and the
	  // closing brace are appended there.
	  index--;
	  if (!getUnicoded()){
		result [index] = result [index] + Space +"@"  + Space;
	  }
	  else {
		
		result [index] =  result [index] + Space + ZString.SPOT  + Space; 
	  }
	  
	  // Only the first line of the body expression is used, and the closing brace follows it
	  // directly. Schema text x : A and body f x give two elements: the opening brace, then x : A,
	  // the spot, f x and the closing brace.
	  result [index] = result [index] + ((String[]) setCompExpr.getExpr().accept(this))[0] + fecha; 
	  
	  System.out.println("retorno do setComp");
	  System.out.println(text);
	  return result;
    
  }

  /**
   * Prints a tuple as one line in parentheses, with members separated by a comma and a space;
   * members a and b give (a, b), and an empty list gives ().
   */
  @Override
  public Object visitTupleExpr(TupleExpr tupleExpr) {

    System.out.println("TupleExpr");

    String[] result = new String[1];

    String cad = "(";

    List<Expr> exprsLaw = tupleExpr.getZExprList();

    int size = exprsLaw.size();
    int counter = 0;

    for (Expr expr2 : exprsLaw) {

      String[] res = (String[]) expr2.accept(this);

      cad += res[0];

      if (counter < size-1) {
        cad += ", ";
      }
      counter++;
    }
    result[0] = cad + ")";

    return result;

  }

  /**
   * Appends a dot and the selector numeral to the first line of the printed tuple, so selecting
   * component 2 of e prints e.2.
   */
  @Override
  public Object visitTupleSelExpr(TupleSelExpr tupleSelExpr) {

    System.out.println("TupleSet");

    Numeral num = tupleSelExpr.getNumeral();

    // The numeral must be a ZNumeral for this cast to succeed.
    ZNumeral numZ = (ZNumeral) num;

    // The array from the inner visit is edited in place and returned, so any further lines pass
    // through unchanged.
    String[] result = (String[]) tupleSelExpr.getExpr().accept(this);

    result[0] = result[0] + "." + numZ.getValue();

    return result;
  }

  /**
   * Prints a quantified expression as keyword, schema text, spot and body, with the body's first
   * line joined to the last schema-text line.
   */
  @Override
  public Object visitQnt1Expr(Qnt1Expr qnt1Expr) {

    System.out.println("Qnt1Expr");
    String[] result = null;

    String text = "";

    if(!getUnicoded()) {

      // The keyword comes from the subclass; a Qnt1Expr of any other kind leaves it empty.
      if (qnt1Expr instanceof ForallExpr) {
        text = "\\forall ";
      }
      else if (qnt1Expr instanceof ExistsExpr){
        text = "\\exists ";
      }
      else if (qnt1Expr instanceof Exists1Expr){
        text = "\\exists_1 ";
      } 

    }
    else{

      if (qnt1Expr instanceof ForallExpr){
        text = ZString.ALL + Space;
      }
      else if (qnt1Expr instanceof ExistsExpr){
        text = ZString.EXI + Space;
      }
      else if (qnt1Expr instanceof Exists1Expr){
        text = ZString.EXIONE + Space;
      }

    }

    String[] strSchText = (String[]) qnt1Expr.getSchText().accept(this);

    String[] strExpr = (String[]) qnt1Expr.getExpr().accept(this);

    // Joining the body's first line to the last schema-text line saves one element; two
    // schema-text lines and two body lines give three elements.
    result = new String[strExpr.length + strSchText.length - 1];

    if (!getUnicoded()){
      // The spot goes after the first schema-text line even when the schema text spans several
      // lines.
      result[0] = text + strSchText[0] +" @ ";
    }
    else {
      result[0] = text + strSchText[0] + Space + ZString.SPOT + Space;
    }

    int index = 1;

    for (int i = 1; i < strSchText.length; i++){
      result[index++] = strSchText[i];
    }

    // Steps back to the last schema-text line. That is element 0 when the schema text is one line,
    // so the body follows the spot directly; schema lines s0, s1 with body lines e0, e1 give
    // keyword s0 spot, then s1 e0, then e1.
    index--;
    result[index] = result[index] + strExpr[0];

    index++;

    for (int i = 1; i < strExpr.length; i++){
      result[index++] = strExpr[i];
    }

    return result;

  }

  /**
   * Uses the same layout as visitQnt1Expr with \lambda or the Unicode lambda as keyword. The body
   * is visited before the schema text, which changes only the order of trace lines.
   */
  @Override
  public Object visitLambdaExpr(LambdaExpr lambdaExpr) {

    System.out.println("Lambda");
    String[] result = null;

    String[] strExpr = (String[]) lambdaExpr.getExpr().accept(this);

    String[] strSchText = (String[]) lambdaExpr.getSchText().accept(this);

    result = new String[strExpr.length + strSchText.length - 1];

    if (!getUnicoded()){
      result[0] = "\\lambda " + strSchText[0] +" @ ";
    }
    else {
      result[0] = ZString.LAMBDA + Space + strSchText[0] + Space + ZString.SPOT + Space;
    }

    int index = 1;

    for (int i = 1; i < strSchText.length; i++){
      result[index++] = strSchText[i];
    }

    index--;
    result[index] = result[index] + strExpr[0];

    index++;

    for (int i = 1; i < strExpr.length; i++){
      result[index++] = strExpr[i];
    }

    return result;

  }

  /**
   * Same layout as visitLambdaExpr, with the mu keyword.
   */
  @Override
  public Object visitMuExpr(MuExpr muExpr) {

    System.out.println("MuExpr");
    String[] result = null;

    String[] strExpr = (String[]) muExpr.getExpr().accept(this);

    String[] strSchText = (String[]) muExpr.getSchText().accept(this);

    result = new String[strExpr.length + strSchText.length - 1];

    if (!getUnicoded()){
      result[0] = "\\mu " + strSchText[0] +" @ ";
    }
    else {
      result[0] = ZString.MU + Space + strSchText[0] + Space + ZString.SPOT + Space;
    }

    int index = 1;

    for (int i = 1; i < strSchText.length; i++){
      result[index++] = strSchText[i];
    }

    index--;
    result[index] = result[index] + strExpr[0];

    index++;

    for (int i = 1; i < strExpr.length; i++){
      result[index++] = strExpr[i];
    }

    return result;

  }

  /**
   * Same layout again, with \LET in LaTeX mode and the plain word let in Unicode mode.
   */
  @Override
  public Object visitLetExpr(LetExpr letExpr) {

    System.out.println("LetExpr");
    String[] result = null;

    String[] strExpr = (String[]) letExpr.getExpr().accept(this);

    String[] strSchText = (String[]) letExpr.getSchText().accept(this);

    result = new String[strExpr.length + strSchText.length - 1];

    if (!getUnicoded()){
      result[0] = "\\LET " + strSchText[0] +" @ ";
    }
    else {
      result[0] = "let" + Space + strSchText[0] + Space + ZString.SPOT + Space;
    }

    int index = 1;

    for (int i = 1; i < strSchText.length; i++){
      result[index++] = strSchText[i];
    }

    index--;
    result[index] = result[index] + strExpr[0];

    index++;

    for (int i = 1; i < strExpr.length; i++){
      result[index++] = strExpr[i];
    }

    return result;

  }

  /**
   * Prints a binary schema connective by joining the left operand's last line, the connective and
   * the right operand's first line; A and B under AndExpr give A \land B in LaTeX mode.
   */
  @Override
  public Object visitSchExpr2(SchExpr2 schExpr2) {

    System.out.println("SchExpr2");

    String[] result = null;
    String cad = "";

    String[] strL = (String[]) schExpr2.getLeftExpr().accept(this);
    String[] strR = (String[]) schExpr2.getRightExpr().accept(this);

    // The join saves one element, so the length is the left lines plus the right lines minus one.
    result = new String[strL.length + strR.length - 1];

    int index = 0;

    for (int i = 0; i < strL.length; i++){
      result[index++] = strL[i];
    }

    // index now points at the left operand's last line, which receives the connective.
    index--;

    if (!getUnicoded()) {

      // Only IffExpr, ImpliesExpr, OrExpr and AndExpr get a connective; for any other subclass cad
      // stays empty and the two operands are joined with nothing between them.
      if (schExpr2 instanceof IffExpr) {
        cad += " \\iff ";
      } else if (schExpr2 instanceof ImpliesExpr) {
        cad += " \\implies ";
      } else if (schExpr2 instanceof OrExpr) {
        cad += " \\lor ";
      } else if (schExpr2 instanceof AndExpr){
        cad += " \\land ";
      }
    }
    else {

      if (schExpr2 instanceof IffExpr){
        cad += Space + ZString.IFF + Space;
      }
      else if (schExpr2 instanceof ImpliesExpr){
        cad += Space + ZString.IMP + Space;
      }
      else if (schExpr2 instanceof OrExpr){
        cad += Space + ZString.OR + Space;
      }
      else if (schExpr2 instanceof AndExpr){
        cad += Space + ZString.AND + Space;
      }

    }

    result[index] = result[index] + cad + strR[0];

    index++;

    for (int i = 1; i < strR.length; i++) {

      result[index++] = strR[i];

    }

    return result;

  }

  /**
   * Prefixes negation to the first line and keeps the rest; in Unicode mode the text starts with
   * Space before the NOT symbol.
   */
  @Override
  public Object visitNegExpr(NegExpr negExpr) {

    System.out.println("Negexpr");
    String[] result = null;

    String[] strExpr = (String[]) negExpr.getExpr().accept(this);

    result = new String[strExpr.length];

    if (!getUnicoded()) {
      result[0] = "\\lnot " + strExpr[0];
    }
    else {
      result[0] = Space + ZString.NOT + Space + strExpr[0]; 
    }

    int index = 1;

    for (int i = 1; i < strExpr.length; i++) {

      result[index++] = strExpr[i];

    }

    return result;

  }

  /**
   * Prints a conditional expression as if, then and else, each keyword joined to the end of the
   * part before it.
   */
  @Override
  public Object visitCondExpr(CondExpr condExpr) {

    System.out.println("visitCondExpr");

    String[] result = null;

    // The condition is a predicate and goes through the predicate printer; both branches are
    // expressions printed by this visitor.
    String[] strIf = (String[]) condExpr.getPred().accept(predPrint());
    String[] strThen = (String[]) condExpr.getLeftExpr().accept(this);
    String [] strElse = (String[]) condExpr.getRightExpr().accept(this);

    // Subtracting 2 accounts for the then part and the else part, each joined onto the preceding
    // line. The condition comes from getPred() through predPrint, not from an expression visit.
    result = new String[strIf.length + strThen.length + strElse.length - 2];

    if(!getUnicoded()) {
      result[0] = "\\IF " + strIf[0];
    }
    else {
      result[0] = "if" + Space + strIf[0]; 
    }

    int index = 1;

    for (int i = 1; i < strIf.length; i++){

      result[index++] = strIf[i];

    }

    // Steps back to the last condition line, which receives then and the branch's first line; with
    // one line per part the whole expression is \IF p \THEN a \ELSE b in one element.
    index--;

    if (!getUnicoded()){
      result[index] = result[index] + " \\THEN " + strThen[0];
    }
    else {
      result[index] = result[index] + Space + "then" + Space + strThen[0];
    }

    index++;

    for (int i = 1; i < strThen.length; i++){

      result[index++] = strThen[i];

    }

    // Steps back again, to the last line of the then branch, for the else keyword.
    index--;

    if (!getUnicoded()){
      result[index] = result[index] + " \\ELSE " + strElse[0];
    }
    else {
      result[index] = result[index] + Space + "else" + Space + strElse[0];
    }

    index++;

    for (int i = 1; i < strElse.length; i++){

      result[index++] = strElse[i];

    }

    return result;

  }

  /**
   * Joins two operands with a semicolon in both modes, using the same last-line and first-line
   * splice as visitSchExpr2.
   */
  @Override
  public Object visitCompExpr(CompExpr compExpr) {

    System.out.println("CompExpr");

    String[] result = null;

    int index = 0;

    String[] strL = (String[]) compExpr.getLeftExpr().accept(this);
    String[] strR = (String[]) compExpr.getRightExpr().accept(this);

    result = new String[strL.length + strR.length - 1];

    for (int i = 0; i < strL.length; i++) {

      result[index++] = strL[i];

    }

    index--;

    result[index] = result[index] + " ; " + strR[0];

    index++;

    for (int i = 1; i < strR.length; i++) {

      result[index++] = strR[i];

    }

    return result;

  }

  /**
   * Same splice with the pipe operator, \pipe in LaTeX or ZString.ZPIPE in Unicode.
   */
  @Override
  public Object visitPipeExpr(PipeExpr pipeExpr) {

    System.out.println("PipeExpr");

    String[] result = null;

    int index = 0;

    String[] strL = (String[]) pipeExpr.getLeftExpr().accept(this);
    String[] strR = (String[]) pipeExpr.getRightExpr().accept(this);

    result = new String[strL.length + strR.length - 1];

    for (int i = 0; i < strL.length; i++) {

      result[index++] = strL[i];

    }

    index--;

    if (!getUnicoded()) {
      result[index] = result[index] + " \\pipe " + strR[0] ;
    }
    else {
      result[index] = result[index] + Space + ZString.ZPIPE + Space + strR[0];
    }

    index++;

    for (int i = 1; i < strR.length; i++) {

      result[index++] = strR[i];

    }

    return result;

  }

  /**
   * Appends the hidden names in parentheses to the last line of the printed expression; hiding x
   * and y from S prints S \hide (x, y) in LaTeX mode.
   */
  @Override
  public Object visitHideExpr(HideExpr hideExpr) {

    System.out.println("HideExpr");

    String[] result = null;

    String[] strExpr = (String[]) hideExpr.getExpr().accept(this);

    result = new String[strExpr.length];

    int index = 0;

    // The lines are copied unchanged so that only the last one gains the hiding list.
    for (int i = 0; i < strExpr.length; i++){

      result[index++] = strExpr[i];

    }

    index--;

    List<Name> namesLaw = hideExpr.getZNameList();

    int size = namesLaw.size();
    int counter = 0;
    String text = "";

    for (Name name : namesLaw) {

      // Each name must be a ZName, and only its getWord text is used, not the name printer.
      ZName nombre = (ZName) name;

      text += nombre.getWord();

      if (counter < size - 1) {
        text += ", ";
      }
      counter++;
    }

    if (!getUnicoded()) {
      result[index] = result[index] + Space + "\\hide" + Space + "(" + text + ")";
    }
    else {
      result[index] = result[index] + Space + ZString.ZHIDE + Space + "(" + text + ")";
    }

    return result;

  }

  /**
   * Same splice as visitCompExpr, with the projection operator.
   */
  @Override
  public Object visitProjExpr(ProjExpr projExpr) {

    System.out.println("ProjExpr");

    String[] result = null;

    int index = 0;

    String[] strL = (String[]) projExpr.getLeftExpr().accept(this);
    String[] strR = (String[]) projExpr.getRightExpr().accept(this);

    result = new String[strL.length + strR.length - 1];

    for (int i = 0; i < strL.length; i++) {

      result[index++] = strL[i];

    }

    index--;

    if (!getUnicoded()) {
      result[index] = result[index] + " \\project " + strR[0] ;
    }
    else {
      result[index] = result[index] + Space + ZString.ZPROJ + Space + strR[0];
    }

    index++;

    for (int i = 1; i < strR.length; i++) {

      result[index++] = strR[i];

    }

    return result;

  }

  /**
   * Prints a precondition as pre applied to the operand in parentheses. In proof-obligation mode,
   * a reference whose name has a paired term prints that term instead, flattened to one line.
   */
  @Override
  public Object visitPreExpr(PreExpr preExpr) {

    System.out.println("PreExpr");

    String[] result = null;

    // entry stays true unless the paired term was printed, and in that case it selects the
    // ordinary path.
    boolean entry = true;

    if (isProofObligation() && preExpr.getExpr() instanceof RefExpr) {
      RefExpr refExpr = (RefExpr) preExpr.getExpr();
      // getPair looks up a term for the name; null means there is no pair, and the ordinary path
      // runs.
      Term res = this.getPair(refExpr.getName());
      if (res != null) {
        // visit flattens the term into one string, so this result always has one element.
        String strSch = visit(res);
        result = new String[1];
        if (!getUnicoded()) {
          result[0] = "\\pre(" + strSch + ")";
        }
        else {
          result[0] = "pre(" + strSch + ")"; 
        }
        entry = false;

      }
    } 

    if (entry) {

      // On the ordinary path only the first line gets pre and the parentheses; further lines are
      // copied unchanged.
      String[] strExpr = (String[]) preExpr.getExpr().accept(this);

      result = new String[strExpr.length];

      if (!getUnicoded()) {
        result[0] = "\\pre(" + strExpr[0] + ")";
      }
      else {
        result[0] = "pre(" + strExpr[0] + ")";
      }

      int index = 1;

      for (int i = 1; i < strExpr.length; i++) {

        result[index++] = strExpr[i];

      }

      return result;

    }


    return result;

  }

  /**
   * Prints a function application in parentheses. Sequence displays, mixfix operators and ordinary
   * prefix application each take their own route. The last two share the final splice, while
   * sequence displays return early.
   */
  @Override
  public Object visitApplExpr(ApplExpr applExpr) {

    System.out.println("ApplExpr");

    String[] result = null;
    String[] strExprL = null;
    String[] strExprR = null;

    Expr exprL = applExpr.getLeftExpr();

    // The left operand is visited first because the isSeq check right after it depends on that
    // visit.
    strExprL = (String[]) exprL.accept(exprPrint());

    // This branch runs only if visiting the left operand just above met the sequence-display
    // name. The right operand must be a SetExpr, or the cast below fails. Each TupleExpr member
    // pairs an index with an item, and only the item is listed. Any other member adds nothing to
    // the output.
    if(isSeq) {

      result = new String[1];

      if (!getUnicoded()){

        result[0] = "\\langle" + Space;

      }
      else{

        result[0] = CircusString.LANGLE + Space;

      }

      SetExpr exprR = (SetExpr) applExpr.getRightExpr();

      // Items are listed in the order of the set's members, and the index in the first tuple slot
      // is not used to sort them. Members (1, a) and (2, b) print as \langle a , b \rangle, with
      // Space around each part.
      List<String> lista = new ArrayList<String>();
      for(Expr expr : exprR.getZExprList()){

        if(expr instanceof TupleExpr){

          TupleExpr tupleExpr = (TupleExpr) expr;

          lista.add(((String[]) tupleExpr.getZExprList().get(1).accept(exprPrint()))[0]);

        }

      }

      int size = lista.size();
      int counter = 0;

      for(String item : lista){

        result[0] += item;

        if(counter < size - 1){

          result[0] += Space + "," + Space;

        }

        counter++;

      }

      if (!getUnicoded()){

        result[0] += Space + "\\rangle";
      }
      else {

        result[0] += Space + CircusString.RANGLE;

      }

      // Clearing the flag keeps the next application from being treated as a sequence.
      isSeq = false;

      return result;

    }

    Expr exprR = applExpr.getRightExpr();

    // The right operand is printed here for both remaining routes and may be replaced below.
    strExprR = (String[]) exprR.accept(exprPrint());

    String mixfixx = "";

    // A mixfix application needs the left operand to be a RefExpr; its name, with ARG_TOK in each
    // argument position, selects the operator text.
    if (applExpr.getMixfix()) {

      ZName refName = ((RefExpr) exprL).getZName();

      // LaTeX mode maps each known operator to its command; an unknown name leaves the operator
      // text empty.
      if(!getUnicoded()) {

        if (refName.getWord().equals(ZString.ARG_TOK+ZString.CUP+ZString.ARG_TOK)){

          mixfixx = " \\cup ";

        } else if (refName.getWord().equals(ZString.ARG_TOK+ZString.CAP+ZString.ARG_TOK)) {

          mixfixx = " \\cap ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.SETMINUS+ZString.ARG_TOK)) {

          mixfixx = " \\setminus ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.SYMDIFF+ZString.ARG_TOK)) {

          mixfixx = " \\symdiff ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.PLUS+ZString.ARG_TOK)) {

          mixfixx = " + ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.MAPSTO+ZString.ARG_TOK)) {

          mixfixx = " \\mapsto ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.REL+ZString.ARG_TOK)) {

          mixfixx = " \\rel ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.COMP+ZString.ARG_TOK)) {

          mixfixx = " \\comp ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.CIRC+ZString.ARG_TOK)) {

          mixfixx = " \\circ ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.DRES+ZString.ARG_TOK)) {

          mixfixx = " \\dres ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.RRES+ZString.ARG_TOK)) {

          mixfixx = " \\rres ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.NDRES+ZString.ARG_TOK)) {

          mixfixx = " \\ndres ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.NRRES+ZString.ARG_TOK)) {

          mixfixx = " \\nrres ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.OPLUS+ZString.ARG_TOK)) {

          mixfixx = " \\oplus ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.MINUS+ZString.ARG_TOK)) {

          mixfixx = " - ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.MULT+ZString.ARG_TOK)) {

          mixfixx = " \\times ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+"mod"+ZString.ARG_TOK)) {

          mixfixx = " \\mod ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+"div"+ZString.ARG_TOK)) {

          mixfixx = " \\div ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+".."+ZString.ARG_TOK)) {

          mixfixx = " \\upto ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.CAT+ZString.ARG_TOK)) {

          mixfixx = " \\cat ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.EXTRACT+ZString.ARG_TOK)) {

          mixfixx = " \\extract ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+ZString.NOTMEM+ZString.ARG_TOK)) {

          mixfixx = " \\notin ";

        }

      }
      else {

        // Unicode mode uses the ZString symbol with Space on both sides, except for mod, div and
        // .., which are written as words with plain spaces.
        if (refName.getWord().equals(ZString.ARG_TOK+ZString.CUP+ZString.ARG_TOK)){

          mixfixx = Space + ZString.CUP + Space;
        } else if (refName.getWord().equals(ZString.ARG_TOK+ZString.CAP+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.CAP + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.SETMINUS+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.SETMINUS + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.SYMDIFF+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.SYMDIFF + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.PLUS+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.PLUS + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.MAPSTO+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.MAPSTO + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.REL+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.REL + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.COMP+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.COMP + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.CIRC+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.CIRC + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.DRES+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.DRES + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.RRES+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.RRES + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.NDRES+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.NDRES + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.NRRES+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.NRRES + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.OPLUS+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.OPLUS + Space;

        }    else if (refName.getWord().equals(ZString.ARG_TOK+ZString.MINUS+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.MINUS + Space;

        }    else if (refName.getWord().equals(ZString.ARG_TOK+ZString.MULT+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.MULT + Space;

        } else if (refName.getWord().equals(ZString.ARG_TOK+"mod"+ZString.ARG_TOK)) {

          mixfixx = " mod ";

        }  else if (refName.getWord().equals(ZString.ARG_TOK+"div"+ZString.ARG_TOK)) {

          mixfixx = " div ";

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.CAT+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.CAT + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.EXTRACT+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.EXTRACT + Space;

        }   else if (refName.getWord().equals(ZString.ARG_TOK+".."+ZString.ARG_TOK)) {

          mixfixx = " .. ";

        }   else if (refName.getWord().equals(ZString.ARG_TOK+ZString.NOTMEM+ZString.ARG_TOK)) {

          mixfixx = Space + ZString.NOTMEM + Space;

        }

      }

      // A binary operator's argument is a pair, and its two members replace the printed left and
      // right, so the operator name itself is not printed; union applied to a and b prints (a \cup
      // b).
      if (exprR instanceof TupleExpr) {

        TupleExpr tuple = (TupleExpr) exprR;

        List<Expr> exprs = tuple.getZExprList();

        if (exprs.size() > 1) {

          strExprL = (String[]) exprs.get(0).accept(exprPrint());

          strExprR = (String[]) exprs.get(1).accept(exprPrint());

        }
        else {
          // A one-member tuple is treated as a prefix operator: the operator's printed name stays
          // on the left and the member follows after a space.
          mixfixx = " ";

          strExprR = (String[]) exprs.get(0).accept(exprPrint());

        }

      }
      else {
        // A non-tuple argument likewise prints as the operator's name, a space and the argument.
        mixfixx = " ";
      }

    }
    else {

      // Ordinary application is juxtaposition, so f applied to x prints as (f x).
      mixfixx = " ";

      // In proof-obligation mode the listed function names take a RefExpr argument, and its paired
      // term, flattened by visit, replaces the printed argument; the cast needs exprR to be a
      // RefExpr.
      if (isProofObligation() && exprL instanceof RefExpr) {
        String strL = ((RefExpr) exprL).getZName().getWord();
        if (strL.equals("FV") || strL.equals("DFV") || strL.equals("UDFV")
          || strL.equals("wrtV") || strL.equals("usedV") || strL.equals("usedC")
          || strL.equals("initials")) {
          Term term = this.getPair(((RefExpr) exprR).getZName());
          strExprR = new String[1];
          strExprR[0] = visit(term);
        }
        else if (strL.equals("\\alpha")) {
          // For \alpha the paired term is used only when it is a Communication; otherwise the
          // printed argument stays.
          Term term = this.getPair(((RefExpr) exprR).getZName());
          if (term instanceof Communication) {
            strExprR = new String[1];
            strExprR[0] = visit(term);
          }
        }
      }

    }

    // The final splice is one element shorter than both parts together. ( goes before the left's
    // first line, the operator text between the left's last line and the right's first line, and )
    // after the last line.
    result = new String [strExprL.length + strExprR.length - 1];

    int index = 0;

    result[index++] = "(" + strExprL[0];

    for (int i = 1; i < strExprL.length; i++){

      result[index++] = strExprL[i]; 

    }

    index--;

    result[index] = result[index] + mixfixx + strExprR[0];

    index++;

    for (int i = 1; i < strExprR.length; i++){

      result[index++] = strExprR[i];

    }

    // index has moved one past the last element written, so index - 1 is the final line.
    result[index - 1] = result[index - 1] + ")";

    return result;

  }

  /**
   * Prefixes theta to the first line and keeps the rest.
   */
  @Override
  public Object visitThetaExpr(ThetaExpr thetaExpr) {

    System.out.println("ThetaExpr");

    String[] result  = null;

    String[] strExpr = (String[]) thetaExpr.getExpr().accept(this);

    result = new String[strExpr.length];

    if (!getUnicoded()){
      result[0] ="\\theta " + strExpr[0];
    }
    else {
      result[0] =ZString.THETA + Space + strExpr[0];
    }

    int index = 1;

    for (int i = 1; i < strExpr.length; i++){

      result[index++] = strExpr[i];

    }

    return result;

  }

  /**
   * Appends the stroke symbol to the last line of the printed expression, so S with a next stroke
   * prints S'.
   */
  @Override
  public Object visitDecorExpr(DecorExpr decorExpr) {

    System.out.println("DecorEXpr");

    String[] result = null;

    String[] strExpr = (String[]) decorExpr.getExpr().accept(this);

    result = new String[strExpr.length];

    int index = 0;

    for (int i = 0; i < strExpr.length; i++){

      result[index++] = strExpr[i];

    }

    index--;

    Stroke stroke = decorExpr.getStroke();

    String text = "";

    // Input and output strokes use the ZString symbols in both modes, and the next stroke is a
    // plain apostrophe; any other stroke kind adds nothing.
    if (stroke instanceof InStroke){
      text += ZString.INSTROKE;
    }
    else if (stroke instanceof OutStroke){
      text += ZString.OUTSTROKE;
    }
    else if (stroke instanceof NextStroke){
      text += "'";
    }

    result[index] = result [index] + text;

    return result;

  }

  /**
   * Prints a renaming as the expression directly followed by the rename brackets, which hold the
   * old names, :=, and the new names. Renaming x to y in S prints S, \lcircrename, x := y,
   * \rcircrename, with Space between the bracketed parts.
   */
  @Override
  public Object visitRenameExpr(RenameExpr renameExpr) {

    System.out.println("RenameExpr");

    String result[] = new String[1];

    // Only the first line of the renamed expression is kept.
    String strExpr = ((String[]) renameExpr.getExpr().accept(this))[0];

    String text = "";
    String strNew = "";

    ZRenameList renameList = renameExpr.getZRenameList();

    int counter = 0;

    int size = renameList.size();

    // Old and new names build two parallel lists in the same order with the same separators, so
    // position i in one matches position i in the other.
    for (NewOldPair newOldPair : renameList) {

      text += ((String[]) newOldPair.getOldName().accept(namePrint()))[0];
      strNew += ((String[]) newOldPair.getNewName().accept(namePrint()))[0];

      if (counter < size-1) {
        text += Space + "," + Space;
        strNew += Space + "," + Space;
      }
      counter++;
    }

    if (!getUnicoded()) {
      result[0] = "\\lcircrename" + Space  + text + Space + ":=" + Space + strNew +
        Space +  "\\rcircrename";
    }
    else {
      result[0] = CircusString.LCIRCRENAME + Space  + text + Space + ":=" + Space + strNew +
        Space +  CircusString.RCIRCRENAME;
    }

    // The expression is prefixed with no separator.
    result[0] = strExpr + result[0];

    return result;

  }

  /**
   * Prints a binding selection on one line as expression, dot and component name, using only the
   * expression's first line.
   */
  @Override
  public Object visitBindSelExpr(BindSelExpr bindSelExpr) {

    System.out.println("BindSelExpr");

    String[] result = new String[1];
    String text = "";

    String name = ((String[]) bindSelExpr.getName().accept(namePrint()))[0];

    text += ((String[]) bindSelExpr.getExpr().accept(this))[0];

    text += "." + name;

    result[0] = text;

    return result;

  }

  /**
   * Prints a binding display inside blot brackets. Each declaration is visited with the expression
   * printer, and their first lines are joined with a comma and Space.
   */
  @Override
  public Object visitBindExpr(BindExpr bindExpr) {

    System.out.println("BindExpr");

    String [] result = new String[1];

    String text ="";

    if (!getUnicoded()){
      text= "\\lblot" + Space;
    }
    else {
      text= ZString.LBIND + Space;
    }

    List<Decl> pairs = bindExpr.getZDeclList();

    int size = pairs.size();
    int counter = 0;
    String strPair = "";

    for (Decl pair : pairs){

      strPair += ((String[]) pair.accept(exprPrint()))[0];

      if (counter < size - 1){
        strPair += ",";
        strPair += Space;
      }

      counter++;

    }

    if(!getUnicoded()){
      text += strPair + Space + "\\rblot";
    }
    else {
      text += strPair + Space + ZString.RBIND;
    }

    result[0] = text;

    return result;

  }

  /**
   * Casts to CircusChannelSet and returns its printed inner expression. The one-element array
   * created first is replaced, so the result has as many lines as that expression.
   */
  @Override
  public Object visitChannelSet(ChannelSet term) {

    System.out.println("ChannelSetExpr");

    String[] result = new String[1];

    result = (String[]) ((CircusChannelSet)term).getExpr().accept(this);

    return result;

  }

  /**
   * Same as visitChannelSet for name sets, through CircusNameSet.
   */
  @Override
  public Object visitNameSet(NameSet term) {

    System.out.println("NameSetExpr");

    String[] result = new String[1];

    result = (String[]) ((CircusNameSet)term).getExpr().accept(this);

    return result;

  }

  /**
   * Flattens an action, expression, predicate or communication to a single string through the
   * matching printer, checking in that order; any other term yields an empty string. visitPreExpr
   * and visitApplExpr use it for terms found by getPair.
   */
  private String visit(Term term) {

    String result = "";
    if (term instanceof CircusAction) {
      result = treatString((String[]) ((CircusAction)term).accept(actionPrint()));
    }
    else if (term instanceof Expr) {
      result = treatString((String[])((Expr)term).accept(exprPrint()));
    }
    else if (term instanceof Pred) {
      result = treatString((String[])((Pred)term).accept(predPrint()));
    }
    else if (term instanceof Communication) {
      result = treatString((String[])((Communication)term).accept(communPrint()));
    }
    return result;

  }

  /**
   * Concatenates the lines with no separator between them, then replaces each match of BRANCO with
   * one space; String.replaceAll treats BRANCO as a regular expression.
   */
  private String treatString(String[] strs) {
    String result = "";
    for (int i = 0; i < strs.length; i++) {
      result += strs[i];
    } 
    result = result.replaceAll(BRANCO," ");
    return result;
  }

  /**
   * A joker in a pattern prints as its name on one line, and the two joker methods below do the
   * same.
   */
  @Override
  public Object visitJokerNameSet(JokerNameSet term) {

    System.out.println("JokerNameSet");

    String[] result = new String[1];

    result[0] =term.getName();

    return result;

  }

  @Override
  public Object visitJokerChannelSet(JokerChannelSet term) {

    System.out.println("JokerNameSet");

    String[] result = new String[1];

    result[0] =term.getName();

    return result;
  }

  @Override
  public Object visitJokerExpr(JokerExpr term) {

    System.out.println("JOker EXpr");

    String[] result = new String[1];

    result[0] = term.getName();

    return result;

  }

}
