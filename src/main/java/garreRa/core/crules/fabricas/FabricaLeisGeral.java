/*
 * Builds test laws. Each law pairs a left and a right pattern under an Equivalence
 * ActionTransformerPred or ProcessTransformerPred with the default refinement model. The pair is
 * then wrapped with an empty proviso list into a CircusLaw by CircusPattUtils.createCircusLaw.
 * Every builder takes the same steps in the same order: make jokers from the inherited factory,
 * assemble both sides, build the transformer predicate, then create the law under a literal name.
 * Most builders place one joker kind (predicate, communication, name, name list, declaration list,
 * channel set, name set, expression list or rename list) on one side. The criarTodas override
 * returns an empty list, so these laws are reached only by calling the individual builders.
 */
package garreRa.core.crules.fabricas;

import garreRa.util.Internacional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.CommKind;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.LetVarAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.circus.ast.SkipAction;
import net.sourceforge.czt.circus.ast.SubstitutionAction;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.ast.VarDeclCommand;
import net.sourceforge.czt.circus.util.CircusUtils;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.ast.JokerProcess;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.circuspatt.util.CircusPattUtils;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.ast.JokerExprList;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerNameList;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.ast.JokerRenameList;

public class FabricaLeisGeral extends FabricaLeis{

	/**
	 * Only forwards the Internacional instance to the superclass constructor; no other state is
	 * set up here.
	 */
	public FabricaLeisGeral(Internacional inter){
		super(inter);
	}
	
	@Override
	public List<CircusLaw> criarTodas() {
		// Nothing is added before the return, so a caller asking this factory for all its laws
		// gets an empty LinkedList.
		LinkedList<CircusLaw> result = new LinkedList<>();
		
		return result;
	}
	
	public CircusLaw criarLeiTestParseProcessLaw(){
		// The same joker object p is the whole left side and the first branch of the external
		// choice on the right, so a match has to bind both occurrences to one process.
		JokerProcess left = factory.createJokerProcess("p", null);
		JokerProcess p1 = factory.createJokerProcess("p1", null);
		CircusProcess right = factory.createExtChoiceProcess(Arrays.asList(left,p1));
		// The order of elements in the list fixes the sides: the first element is the left and the
		// second is the right.
		ProcessTransformerPred trans = factory.createProcessTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		// An empty proviso list means the law carries no side conditions.
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste de lei de processos";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}

	public CircusLaw criarLeiTesteParsePred(){
		JokerAction left = factory.createJokerAction("A1", null);
		JokerPred g2 = factory.createJokerPred("g2", null);
		// createGuardedAction takes the action first and the guard second, so the right side is A1
		// guarded by g2, and A1 occurs on both sides.
		GuardedAction right = factory.createGuardedAction(left, g2);
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse Pred";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}

	public CircusLaw criarLeiTesteParseExpr(){
		JokerPred g1 = factory.createJokerPred("g1", null);
		JokerAction a1 = factory.createJokerAction("A1", null);
		// Only predicate and action jokers appear: the left is A1 guarded by g1, and the right is
		// a separate action joker A2 that shares nothing with it.
		GuardedAction left = factory.createGuardedAction(a1, g1);
		JokerAction right = factory.createJokerAction("A2", null);
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse Expr";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}

	public CircusLaw criarLeiTesteParseCommunication(){
		JokerAction left = factory.createJokerAction("A1", null);
		// The communication joker has synchronous kind and the name c; every other argument is
		// null.
		JokerCommunication c = factory.createJokerCommunication(null, null, CommKind.Synch, null, "c", null);
		// Action first, communication second: the right side is c prefixing the same A1 that forms
		// the left side.
		PrefixingAction right = factory.createPrefixingAction(left, c);
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse Communication";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}

	public CircusLaw criarLeiTesteParseName(){
		JokerAction left = factory.createJokerAction("A1", null);
		JokerName n = factory.createJokerName("n", null);
		// The right side is a call on the name joker n with no argument list, while the left is
		// the action joker A1, so the two sides share no joker.
		CallAction right = factory.createCallAction(n);
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse Name";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	public CircusLaw criarLeiTesteParseNameList(){
		JokerAction left = factory.createJokerAction("A1", null);
		JokerNameList nl = factory.createJokerNameList("nl", null);
		JokerExpr exp = factory.createJokerExpr("exp", null);
		// A single variable declaration whose names come from the list joker nl and whose type is
		// the expression joker exp.
		VarDecl vd = factory.createVarDecl(nl, exp);
		DeclList dl = factory.createZDeclList(Arrays.asList(vd));
		// A1 is both the left side and the body of the let on the right; the expression list
		// passed last is empty.
		LetVarAction right = factory.createLetVarAction(left, dl, factory.createZExprList());
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse Name List";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	public CircusLaw criarLeiTesteParseDeclList(){
		JokerAction left = factory.createJokerAction("A1", null);
		JokerDeclList dl = factory.createJokerDeclList("dl", null);
		// The declaration-list joker dl scopes over A1, the same joker object that forms the left
		// side.
		VarDeclCommand right = factory.createVarDeclCommand(dl, left);
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse Decl List";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}

	public CircusLaw criarLeiTesteParseCircusAction(){
		JokerAction left = factory.createJokerAction("A1", null);
		JokerAction right = factory.createJokerAction("A2", null);
		// The law relates two distinct action jokers with no surrounding operator on either side.
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse CircusAction";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	public CircusLaw criarLeiTesteParseChannelSet(){
		JokerAction left = factory.createJokerAction("A1", null);
		JokerChannelSet cs = factory.createJokerChannelSet("cs", null);
		// The right side is A1 with the channel-set joker cs hidden.
		HideAction right = factory.createHideAction(left, cs);
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse ChannelSet";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	public CircusLaw criarLeiTesteParseNameSet(){
		JokerAction left = factory.createJokerAction("A1", null);
		SkipAction s1 = factory.createSkipAction();
		JokerNameSet ns1 = factory.createJokerNameSet("ns1", null);
		JokerNameSet ns2 = factory.createJokerNameSet("ns2", null);
		// The single SkipAction instance s1 is reused for both branches, and the name-set jokers
		// ns1 and ns2 pair with those branches by position; A1 appears only on the left.
		InterleaveAction right = factory.createInterleaveAction(Arrays.asList(s1,s1), Arrays.asList(ns1,ns2));
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse NameSet";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	public CircusLaw criarLeiTesteParseExprList(){
		JokerAction left = factory.createJokerAction("A1", null);
		JokerExprList list = factory.createJokerExprList("el", null);
		// A plain ZName a built with null second and third arguments, not a joker, so the called
		// name is fixed and only the arguments come from the expression-list joker el.
		ZName name = factory.createZName("a", null, null);
		CallAction right = factory.createCallAction(name, list);
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse ExprList";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	public CircusLaw criarLeiTesteParseRenameList(){
		JokerAction left = factory.createJokerAction("A1", null);
		JokerRenameList rlist = factory.createJokerRenameList("list", null);
		// A fresh SkipAction is renamed by the rename-list joker list, which leaves A1 only on the
		// left side.
		SubstitutionAction right = factory.createSubstitutionAction(factory.createSkipAction(), rlist);
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		String nome = "Teste lei parse RenameList";
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
}
