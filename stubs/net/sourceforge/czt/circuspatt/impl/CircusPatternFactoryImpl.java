// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.impl;

import static net.sourceforge.czt.base.impl.TermImpl.init;

import java.math.BigInteger;
import java.util.List;

import net.sourceforge.czt.base.ast.Digit;
import net.sourceforge.czt.base.impl.ListTermImpl;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelAction;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcess;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcessIte;
import net.sourceforge.czt.circus.ast.AssignmentCommand;
import net.sourceforge.czt.circus.ast.AssignmentPairs;
import net.sourceforge.czt.circus.ast.BasicChannelSetExpr;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CallKind;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.ChannelSetPara;
import net.sourceforge.czt.circus.ast.ChaosAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusChannelSet;
import net.sourceforge.czt.circus.ast.CircusFieldList;
import net.sourceforge.czt.circus.ast.CircusNameSet;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.CommKind;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.DotField;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.ExtChoiceActionIte;
import net.sourceforge.czt.circus.ast.ExtChoiceProcess;
import net.sourceforge.czt.circus.ast.ExtChoiceProcessIte;
import net.sourceforge.czt.circus.ast.Field;
import net.sourceforge.czt.circus.ast.FieldList;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.HideProcess;
import net.sourceforge.czt.circus.ast.IfGuardedCommand;
import net.sourceforge.czt.circus.ast.IndexedProcess;
import net.sourceforge.czt.circus.ast.InputField;
import net.sourceforge.czt.circus.ast.IntChoiceAction;
import net.sourceforge.czt.circus.ast.IntChoiceActionIte;
import net.sourceforge.czt.circus.ast.IntChoiceProcess;
import net.sourceforge.czt.circus.ast.IntChoiceProcessIte;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.InterleaveActionIte;
import net.sourceforge.czt.circus.ast.InterleaveProcess;
import net.sourceforge.czt.circus.ast.InterleaveProcessIdx;
import net.sourceforge.czt.circus.ast.InterleaveProcessIte;
import net.sourceforge.czt.circus.ast.LetVarAction;
import net.sourceforge.czt.circus.ast.Model;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.ast.ParallelActionIte;
import net.sourceforge.czt.circus.ast.ParallelProcess;
import net.sourceforge.czt.circus.ast.ParallelProcessIte;
import net.sourceforge.czt.circus.ast.ParamAction;
import net.sourceforge.czt.circus.ast.ParamProcess;
import net.sourceforge.czt.circus.ast.ParamQualifier;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.ast.RenameProcess;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.ast.SeqAction;
import net.sourceforge.czt.circus.ast.SeqActionIte;
import net.sourceforge.czt.circus.ast.SeqProcess;
import net.sourceforge.czt.circus.ast.SeqProcessIte;
import net.sourceforge.czt.circus.ast.SkipAction;
import net.sourceforge.czt.circus.ast.SpecStmtCommand;
import net.sourceforge.czt.circus.ast.StopAction;
import net.sourceforge.czt.circus.ast.SubstitutionAction;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.ast.VarDeclCommand;
import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerActionBinding;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSetBinding;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.ast.JokerCommunicationBinding;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.ast.JokerNameSetBinding;
import net.sourceforge.czt.circuspatt.ast.JokerPara;
import net.sourceforge.czt.circuspatt.ast.JokerParaBinding;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerParaListBinding;
import net.sourceforge.czt.circuspatt.ast.JokerProcess;
import net.sourceforge.czt.circuspatt.ast.JokerProcessBinding;
import net.sourceforge.czt.z.ast.And;
import net.sourceforge.czt.z.ast.AndExpr;
import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.BindExpr;
import net.sourceforge.czt.z.ast.BindSelExpr;
import net.sourceforge.czt.z.ast.Box;
import net.sourceforge.czt.z.ast.Branch;
import net.sourceforge.czt.z.ast.BranchList;
import net.sourceforge.czt.z.ast.CompExpr;
import net.sourceforge.czt.z.ast.CondExpr;
import net.sourceforge.czt.z.ast.ConjPara;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.Exists1Expr;
import net.sourceforge.czt.z.ast.Exists1Pred;
import net.sourceforge.czt.z.ast.ExistsExpr;
import net.sourceforge.czt.z.ast.ExistsPred;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprList;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.FalsePred;
import net.sourceforge.czt.z.ast.ForallExpr;
import net.sourceforge.czt.z.ast.ForallPred;
import net.sourceforge.czt.z.ast.FreePara;
import net.sourceforge.czt.z.ast.Freetype;
import net.sourceforge.czt.z.ast.FreetypeList;
import net.sourceforge.czt.z.ast.GivenPara;
import net.sourceforge.czt.z.ast.HideExpr;
import net.sourceforge.czt.z.ast.IffExpr;
import net.sourceforge.czt.z.ast.IffPred;
import net.sourceforge.czt.z.ast.ImpliesExpr;
import net.sourceforge.czt.z.ast.ImpliesPred;
import net.sourceforge.czt.z.ast.InStroke;
import net.sourceforge.czt.z.ast.InclDecl;
import net.sourceforge.czt.z.ast.LambdaExpr;
import net.sourceforge.czt.z.ast.LetExpr;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.MuExpr;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NameList;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.NewOldPair;
import net.sourceforge.czt.z.ast.NextStroke;
import net.sourceforge.czt.z.ast.NumExpr;
import net.sourceforge.czt.z.ast.NumStroke;
import net.sourceforge.czt.z.ast.Numeral;
import net.sourceforge.czt.z.ast.OrExpr;
import net.sourceforge.czt.z.ast.OrPred;
import net.sourceforge.czt.z.ast.OutStroke;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ParaList;
import net.sourceforge.czt.z.ast.Parent;
import net.sourceforge.czt.z.ast.PipeExpr;
import net.sourceforge.czt.z.ast.PowerExpr;
import net.sourceforge.czt.z.ast.PreExpr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.ProdExpr;
import net.sourceforge.czt.z.ast.ProjExpr;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RenameExpr;
import net.sourceforge.czt.z.ast.RenameList;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.Sect;
import net.sourceforge.czt.z.ast.SetCompExpr;
import net.sourceforge.czt.z.ast.SetExpr;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.StrokeList;
import net.sourceforge.czt.z.ast.ThetaExpr;
import net.sourceforge.czt.z.ast.TruePred;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.TupleSelExpr;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZBranchList;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZExprList;
import net.sourceforge.czt.z.ast.ZFreetypeList;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZNameList;
import net.sourceforge.czt.z.ast.ZNumeral;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.z.ast.ZRenameList;
import net.sourceforge.czt.z.ast.ZSchText;
import net.sourceforge.czt.z.ast.ZSect;
import net.sourceforge.czt.z.ast.ZStrokeList;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerDeclListBinding;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.ast.JokerExprBinding;
import net.sourceforge.czt.zpatt.ast.JokerExprList;
import net.sourceforge.czt.zpatt.ast.JokerExprListBinding;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerNameBinding;
import net.sourceforge.czt.zpatt.ast.JokerNameList;
import net.sourceforge.czt.zpatt.ast.JokerNameListBinding;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.ast.JokerPredBinding;
import net.sourceforge.czt.zpatt.ast.JokerRenameList;
import net.sourceforge.czt.zpatt.ast.JokerRenameListBinding;
import net.sourceforge.czt.zpatt.ast.JokerStroke;
import net.sourceforge.czt.zpatt.ast.JokerStrokeBinding;

/** The one factory: every node is built here, so laws and programs share classes. */
public class CircusPatternFactoryImpl implements CircusPatternFactory
{
  private static <E> ListTermImpl<E> lt(List<? extends E> elements)
  {
    return new ListTermImpl<E>(elements);
  }

  private static <L extends List<E>, E> L addAll(L list, List<? extends E> elements)
  {
    list.addAll(elements);
    return list;
  }

  public ActionPara createActionPara(Name name, CircusAction circusAction)
  {
    return init(new ActionPara(), name, circusAction);
  }

  public ActionTransformerPred createActionTransformerPred(SchText schText, Transformation transformation, Model model, List<? extends CircusAction> circusActions)
  {
    return init(new ActionTransformerPred(), schText, transformation, model, lt(circusActions));
  }

  public AlphabetisedParallelAction createAlphabetisedParallelAction(List<? extends CircusAction> circusActions, List<? extends NameSet> nameSets, List<? extends ChannelSet> channelSets)
  {
    return init(new AlphabetisedParallelAction(), lt(circusActions), lt(nameSets), lt(channelSets));
  }

  public AlphabetisedParallelProcess createAlphabetisedParallelProcess(List<? extends CircusProcess> circusProcesss, List<? extends ChannelSet> channelSets)
  {
    return init(new AlphabetisedParallelProcess(), lt(circusProcesss), lt(channelSets));
  }

  public AlphabetisedParallelProcessIte createAlphabetisedParallelProcessIte(CircusProcess circusProcess, DeclList declList, ChannelSet channelSet)
  {
    return init(new AlphabetisedParallelProcessIte(), circusProcess, declList, channelSet);
  }

  public AndExpr createAndExpr(List<? extends Expr> exprs)
  {
    return init(new AndExpr(), lt(exprs));
  }

  public AndPred createAndPred(List<? extends Pred> preds, And andValue)
  {
    return init(new AndPred(), lt(preds), andValue);
  }

  public ApplExpr createApplExpr(List<? extends Expr> exprs, Boolean mixfix)
  {
    return init(new ApplExpr(), lt(exprs), mixfix);
  }

  public AssignmentCommand createAssignmentCommand(AssignmentPairs assignmentPairs)
  {
    return init(new AssignmentCommand(), assignmentPairs);
  }

  public AssignmentPairs createAssignmentPairs(NameList nameList, ExprList exprList)
  {
    return init(new AssignmentPairs(), nameList, exprList);
  }

  public AxPara createAxPara(NameList nameList, SchText schText, Box box)
  {
    return init(new AxPara(), nameList, schText, box);
  }

  public BasicChannelSetExpr createBasicChannelSetExpr(List<? extends Communication> communications)
  {
    return init(new BasicChannelSetExpr(), lt(communications));
  }

  public BasicProcess createBasicProcess(ParaList paraList)
  {
    return init(new BasicProcess(), paraList);
  }

  public BindExpr createBindExpr(DeclList declList)
  {
    return init(new BindExpr(), declList);
  }

  public BindSelExpr createBindSelExpr(Expr expr, Name name)
  {
    return init(new BindSelExpr(), expr, name);
  }

  public Branch createBranch(Name name, Expr expr)
  {
    return init(new Branch(), name, expr);
  }

  public CallAction createCallAction(Name name)
  {
    return init(new CallAction(), name, createZExprList());
  }

  public CallAction createCallAction(Name name, ExprList exprList)
  {
    return init(new CallAction(), name, exprList);
  }

  public CallProcess createCallProcess(RefExpr refExpr, ExprList exprList, CallKind callKind)
  {
    return init(new CallProcess(), refExpr, exprList, callKind);
  }

  public ChannelDecl createChannelDecl(NameList nameList, NameList nameList2, Expr expr)
  {
    return init(new ChannelDecl(), nameList, nameList2, expr);
  }

  public ChannelPara createChannelPara(DeclList declList)
  {
    return init(new ChannelPara(), declList);
  }

  public ChannelSetPara createChannelSetPara(Name name, NameList nameList, ChannelSet channelSet)
  {
    return init(new ChannelSetPara(), name, nameList, channelSet);
  }

  public ChaosAction createChaosAction()
  {
    return init(new ChaosAction());
  }

  public CircusChannelSet createCircusChannelSet(Expr expr)
  {
    return init(new CircusChannelSet(), expr);
  }

  public CircusFieldList createCircusFieldList(List<? extends Field> fields)
  {
    return addAll(new CircusFieldList(), fields);
  }

  public CircusNameSet createCircusNameSet(Expr expr)
  {
    return init(new CircusNameSet(), expr);
  }

  public Communication createCommunication(RefExpr refExpr, FieldList fieldList, CommKind commKind, BigInteger value)
  {
    return init(new Communication(), refExpr, fieldList, commKind, value);
  }

  public CompExpr createCompExpr(List<? extends Expr> exprs)
  {
    return init(new CompExpr(), lt(exprs));
  }

  public CondExpr createCondExpr(Pred pred, List<? extends Expr> exprs)
  {
    return init(new CondExpr(), pred, lt(exprs));
  }

  public ConjPara createConjPara(NameList nameList, Pred pred)
  {
    return init(new ConjPara(), nameList, pred);
  }

  public ConstDecl createConstDecl(Name name, Expr expr)
  {
    return init(new ConstDecl(), name, expr);
  }

  public DotField createDotField(Expr expr)
  {
    return init(new DotField(), expr);
  }

  public Exists1Expr createExists1Expr(SchText schText, Expr expr)
  {
    return init(new Exists1Expr(), schText, expr);
  }

  public Exists1Pred createExists1Pred(SchText schText, Pred pred)
  {
    return init(new Exists1Pred(), schText, pred);
  }

  public ExistsExpr createExistsExpr(SchText schText, Expr expr)
  {
    return init(new ExistsExpr(), schText, expr);
  }

  public ExistsPred createExistsPred(SchText schText, Pred pred)
  {
    return init(new ExistsPred(), schText, pred);
  }

  public ExprPred createExprPred(Expr expr)
  {
    return init(new ExprPred(), expr);
  }

  public ExtChoiceAction createExtChoiceAction(List<? extends CircusAction> circusActions)
  {
    return init(new ExtChoiceAction(), lt(circusActions));
  }

  public ExtChoiceActionIte createExtChoiceActionIte(CircusAction circusAction, DeclList declList)
  {
    return init(new ExtChoiceActionIte(), circusAction, declList);
  }

  public ExtChoiceProcess createExtChoiceProcess(List<? extends CircusProcess> circusProcesss)
  {
    return init(new ExtChoiceProcess(), lt(circusProcesss));
  }

  public ExtChoiceProcessIte createExtChoiceProcessIte(CircusProcess circusProcess, DeclList declList)
  {
    return init(new ExtChoiceProcessIte(), circusProcess, declList);
  }

  public FalsePred createFalsePred()
  {
    return init(new FalsePred());
  }

  public ForallExpr createForallExpr(SchText schText, Expr expr)
  {
    return init(new ForallExpr(), schText, expr);
  }

  public ForallPred createForallPred(SchText schText, Pred pred)
  {
    return init(new ForallPred(), schText, pred);
  }

  public FreePara createFreePara(FreetypeList freetypeList)
  {
    return init(new FreePara(), freetypeList);
  }

  public Freetype createFreetype(Name name, BranchList branchList)
  {
    return init(new Freetype(), name, branchList);
  }

  public GivenPara createGivenPara(NameList nameList)
  {
    return init(new GivenPara(), nameList);
  }

  public GuardedAction createGuardedAction(CircusAction circusAction, Pred pred)
  {
    return init(new GuardedAction(), circusAction, pred);
  }

  public HideAction createHideAction(CircusAction circusAction, ChannelSet channelSet)
  {
    return init(new HideAction(), circusAction, channelSet);
  }

  public HideExpr createHideExpr(Expr expr, NameList nameList)
  {
    return init(new HideExpr(), expr, nameList);
  }

  public HideProcess createHideProcess(CircusProcess circusProcess, ChannelSet channelSet)
  {
    return init(new HideProcess(), circusProcess, channelSet);
  }

  public IfGuardedCommand createIfGuardedCommand(List<? extends GuardedAction> guardedActions)
  {
    return init(new IfGuardedCommand(), lt(guardedActions));
  }

  public IffExpr createIffExpr(List<? extends Expr> exprs)
  {
    return init(new IffExpr(), lt(exprs));
  }

  public IffPred createIffPred(List<? extends Pred> preds)
  {
    return init(new IffPred(), lt(preds));
  }

  public ImpliesExpr createImpliesExpr(List<? extends Expr> exprs)
  {
    return init(new ImpliesExpr(), lt(exprs));
  }

  public ImpliesPred createImpliesPred(List<? extends Pred> preds)
  {
    return init(new ImpliesPred(), lt(preds));
  }

  public InStroke createInStroke()
  {
    return init(new InStroke());
  }

  public InclDecl createInclDecl(Expr expr)
  {
    return init(new InclDecl(), expr);
  }

  public IndexedProcess createIndexedProcess(CircusProcess circusProcess, DeclList declList)
  {
    return init(new IndexedProcess(), circusProcess, declList);
  }

  public InputField createInputField(Name name, Pred pred)
  {
    return init(new InputField(), name, pred);
  }

  public IntChoiceAction createIntChoiceAction(List<? extends CircusAction> circusActions)
  {
    return init(new IntChoiceAction(), lt(circusActions));
  }

  public IntChoiceActionIte createIntChoiceActionIte(CircusAction circusAction, DeclList declList)
  {
    return init(new IntChoiceActionIte(), circusAction, declList);
  }

  public IntChoiceProcess createIntChoiceProcess(List<? extends CircusProcess> circusProcesss)
  {
    return init(new IntChoiceProcess(), lt(circusProcesss));
  }

  public IntChoiceProcessIte createIntChoiceProcessIte(CircusProcess circusProcess, DeclList declList)
  {
    return init(new IntChoiceProcessIte(), circusProcess, declList);
  }

  public InterleaveAction createInterleaveAction(List<? extends CircusAction> circusActions, List<? extends NameSet> nameSets)
  {
    return init(new InterleaveAction(), lt(circusActions), lt(nameSets));
  }

  public InterleaveActionIte createInterleaveActionIte(CircusAction circusAction, DeclList declList, NameSet nameSet)
  {
    return init(new InterleaveActionIte(), circusAction, declList, nameSet);
  }

  public InterleaveProcess createInterleaveProcess(List<? extends CircusProcess> circusProcesss)
  {
    return init(new InterleaveProcess(), lt(circusProcesss));
  }

  public InterleaveProcessIdx createInterleaveProcessIdx(CircusProcess circusProcess, DeclList declList)
  {
    return init(new InterleaveProcessIdx(), circusProcess, declList);
  }

  public InterleaveProcessIte createInterleaveProcessIte(CircusProcess circusProcess, DeclList declList)
  {
    return init(new InterleaveProcessIte(), circusProcess, declList);
  }

  public JokerAction createJokerAction(String name, String id)
  {
    return init(new JokerAction(), name, id);
  }

  public JokerActionBinding createJokerActionBinding(JokerAction jokerAction, CircusAction circusAction)
  {
    return init(new JokerActionBinding(), jokerAction, circusAction);
  }

  public JokerChannelSet createJokerChannelSet(String name, String id)
  {
    return init(new JokerChannelSet(), name, id);
  }

  public JokerChannelSetBinding createJokerChannelSetBinding(JokerChannelSet jokerChannelSet, ChannelSet channelSet)
  {
    return init(new JokerChannelSetBinding(), jokerChannelSet, channelSet);
  }

  public JokerCommunication createJokerCommunication(RefExpr refExpr, FieldList fieldList, CommKind commKind, BigInteger value, String name, String id)
  {
    return init(new JokerCommunication(), refExpr, fieldList, commKind, value, name, id);
  }

  public JokerCommunicationBinding createJokerCommunicationBinding(JokerCommunication jokerCommunication, Communication communication)
  {
    return init(new JokerCommunicationBinding(), jokerCommunication, communication);
  }

  public JokerDeclList createJokerDeclList(String name, String id)
  {
    return init(new JokerDeclList(), name, id);
  }

  public JokerDeclListBinding createJokerDeclListBinding(JokerDeclList jokerDeclList, DeclList declList)
  {
    return init(new JokerDeclListBinding(), jokerDeclList, declList);
  }

  public JokerExpr createJokerExpr(String name, String id)
  {
    return init(new JokerExpr(), name, id);
  }

  public JokerExprBinding createJokerExprBinding(JokerExpr jokerExpr, Expr expr)
  {
    return init(new JokerExprBinding(), jokerExpr, expr);
  }

  public JokerExprList createJokerExprList(String name, String id)
  {
    return init(new JokerExprList(), name, id);
  }

  public JokerExprListBinding createJokerExprListBinding(JokerExprList jokerExprList, ExprList exprList)
  {
    return init(new JokerExprListBinding(), jokerExprList, exprList);
  }

  public JokerName createJokerName(String name, String id)
  {
    return init(new JokerName(), name, id);
  }

  public JokerNameBinding createJokerNameBinding(JokerName jokerName, Name name)
  {
    return init(new JokerNameBinding(), jokerName, name);
  }

  public JokerNameList createJokerNameList(String name, String id)
  {
    return init(new JokerNameList(), name, id);
  }

  public JokerNameListBinding createJokerNameListBinding(JokerNameList jokerNameList, NameList nameList)
  {
    return init(new JokerNameListBinding(), jokerNameList, nameList);
  }

  public JokerNameSet createJokerNameSet(String name, String id)
  {
    return init(new JokerNameSet(), name, id);
  }

  public JokerNameSetBinding createJokerNameSetBinding(JokerNameSet jokerNameSet, NameSet nameSet)
  {
    return init(new JokerNameSetBinding(), jokerNameSet, nameSet);
  }

  public JokerPara createJokerPara(String name, String id)
  {
    return init(new JokerPara(), name, id);
  }

  public JokerParaBinding createJokerParaBinding(JokerPara jokerPara, Para para)
  {
    return init(new JokerParaBinding(), jokerPara, para);
  }

  public JokerParaList createJokerParaList(String name, String id)
  {
    return init(new JokerParaList(), name, id);
  }

  public JokerParaListBinding createJokerParaListBinding(JokerParaList jokerParaList, ParaList paraList)
  {
    return init(new JokerParaListBinding(), jokerParaList, paraList);
  }

  public JokerPred createJokerPred(String name, String id)
  {
    return init(new JokerPred(), name, id);
  }

  public JokerPredBinding createJokerPredBinding(JokerPred jokerPred, Pred pred)
  {
    return init(new JokerPredBinding(), jokerPred, pred);
  }

  public JokerProcess createJokerProcess(String name, String id)
  {
    return init(new JokerProcess(), name, id);
  }

  public JokerProcessBinding createJokerProcessBinding(JokerProcess jokerProcess, CircusProcess circusProcess)
  {
    return init(new JokerProcessBinding(), jokerProcess, circusProcess);
  }

  public JokerRenameList createJokerRenameList(String name, String id)
  {
    return init(new JokerRenameList(), name, id);
  }

  public JokerRenameListBinding createJokerRenameListBinding(JokerRenameList jokerRenameList, RenameList renameList)
  {
    return init(new JokerRenameListBinding(), jokerRenameList, renameList);
  }

  public JokerStrokeBinding createJokerStrokeBinding(JokerStroke jokerStroke, Stroke stroke)
  {
    return init(new JokerStrokeBinding(), jokerStroke, stroke);
  }

  public LambdaExpr createLambdaExpr(SchText schText, Expr expr)
  {
    return init(new LambdaExpr(), schText, expr);
  }

  public LetExpr createLetExpr(SchText schText, Expr expr)
  {
    return init(new LetExpr(), schText, expr);
  }

  public LetVarAction createLetVarAction(CircusAction circusAction, DeclList declList, ExprList exprList)
  {
    return init(new LetVarAction(), circusAction, declList, exprList);
  }

  public MemPred createMemPred(List<? extends Expr> exprs, Boolean mixfix)
  {
    return init(new MemPred(), lt(exprs), mixfix);
  }

  public MuAction createMuAction(CircusAction circusAction, Name name)
  {
    return init(new MuAction(), circusAction, name);
  }

  public MuExpr createMuExpr(SchText schText, Expr expr)
  {
    return init(new MuExpr(), schText, expr);
  }

  public NameSetPara createNameSetPara(Name name, NameSet nameSet)
  {
    return init(new NameSetPara(), name, nameSet);
  }

  public NegExpr createNegExpr(Expr expr)
  {
    return init(new NegExpr(), expr);
  }

  public NegPred createNegPred(Pred pred)
  {
    return init(new NegPred(), pred);
  }

  public NewOldPair createNewOldPair(Name name, Name name2)
  {
    return init(new NewOldPair(), name, name2);
  }

  public NextStroke createNextStroke()
  {
    return init(new NextStroke());
  }

  public NumExpr createNumExpr(Numeral numeral)
  {
    return init(new NumExpr(), numeral);
  }

  public NumStroke createNumStroke(Digit digit)
  {
    return init(new NumStroke(), digit);
  }

  public OrExpr createOrExpr(List<? extends Expr> exprs)
  {
    return init(new OrExpr(), lt(exprs));
  }

  public OrPred createOrPred(List<? extends Pred> preds)
  {
    return init(new OrPred(), lt(preds));
  }

  public OutStroke createOutStroke()
  {
    return init(new OutStroke());
  }

  public OutputField createOutputField(Expr expr)
  {
    return init(new OutputField(), expr);
  }

  public ParallelAction createParallelAction(List<? extends CircusAction> circusActions, List<? extends NameSet> nameSets, ChannelSet channelSet)
  {
    return init(new ParallelAction(), lt(circusActions), lt(nameSets), channelSet);
  }

  public ParallelActionIte createParallelActionIte(CircusAction circusAction, DeclList declList, NameSet nameSet, ChannelSet channelSet)
  {
    return init(new ParallelActionIte(), circusAction, declList, nameSet, channelSet);
  }

  public ParallelProcess createParallelProcess(List<? extends CircusProcess> circusProcesss, ChannelSet channelSet)
  {
    return init(new ParallelProcess(), lt(circusProcesss), channelSet);
  }

  public ParallelProcessIte createParallelProcessIte(CircusProcess circusProcess, DeclList declList, ChannelSet channelSet)
  {
    return init(new ParallelProcessIte(), circusProcess, declList, channelSet);
  }

  public ParamAction createParamAction(CircusAction circusAction, DeclList declList)
  {
    return init(new ParamAction(), circusAction, declList);
  }

  public ParamProcess createParamProcess(CircusProcess circusProcess, DeclList declList)
  {
    return init(new ParamProcess(), circusProcess, declList);
  }

  public PipeExpr createPipeExpr(List<? extends Expr> exprs)
  {
    return init(new PipeExpr(), lt(exprs));
  }

  public PowerExpr createPowerExpr(Expr expr)
  {
    return init(new PowerExpr(), expr);
  }

  public PreExpr createPreExpr(Expr expr)
  {
    return init(new PreExpr(), expr);
  }

  public PrefixingAction createPrefixingAction(CircusAction circusAction, Communication communication)
  {
    return init(new PrefixingAction(), circusAction, communication);
  }

  public ProcessPara createProcessPara(Name name, NameList nameList, CircusProcess circusProcess)
  {
    return init(new ProcessPara(), name, nameList, circusProcess);
  }

  public ProcessTransformerPred createProcessTransformerPred(SchText schText, Transformation transformation, Model model, List<? extends CircusProcess> circusProcesss)
  {
    return init(new ProcessTransformerPred(), schText, transformation, model, lt(circusProcesss));
  }

  public ProdExpr createProdExpr(ExprList exprList)
  {
    return init(new ProdExpr(), exprList);
  }

  public ProjExpr createProjExpr(List<? extends Expr> exprs)
  {
    return init(new ProjExpr(), lt(exprs));
  }

  public QualifiedDecl createQualifiedDecl(NameList nameList, Expr expr, ParamQualifier paramQualifier)
  {
    return init(new QualifiedDecl(), nameList, expr, paramQualifier);
  }

  public RefExpr createRefExpr(Name name, ExprList exprList, Boolean mixfix, Boolean explicit)
  {
    return init(new RefExpr(), name, exprList, mixfix, explicit);
  }

  public RenameExpr createRenameExpr(Expr expr, RenameList renameList)
  {
    return init(new RenameExpr(), expr, renameList);
  }

  public RenameProcess createRenameProcess(CircusProcess circusProcess, AssignmentPairs assignmentPairs)
  {
    return init(new RenameProcess(), circusProcess, assignmentPairs);
  }

  public SchExpr createSchExpr(SchText schText)
  {
    return init(new SchExpr(), schText);
  }

  public SchExprAction createSchExprAction(Expr expr)
  {
    return init(new SchExprAction(), expr);
  }

  public SeqAction createSeqAction(List<? extends CircusAction> circusActions)
  {
    return init(new SeqAction(), lt(circusActions));
  }

  public SeqActionIte createSeqActionIte(CircusAction circusAction, DeclList declList)
  {
    return init(new SeqActionIte(), circusAction, declList);
  }

  public SeqProcess createSeqProcess(List<? extends CircusProcess> circusProcesss)
  {
    return init(new SeqProcess(), lt(circusProcesss));
  }

  public SeqProcessIte createSeqProcessIte(CircusProcess circusProcess, DeclList declList)
  {
    return init(new SeqProcessIte(), circusProcess, declList);
  }

  public SetCompExpr createSetCompExpr(SchText schText, Expr expr)
  {
    return init(new SetCompExpr(), schText, expr);
  }

  public SetExpr createSetExpr(ExprList exprList)
  {
    return init(new SetExpr(), exprList);
  }

  public SkipAction createSkipAction()
  {
    return init(new SkipAction());
  }

  public Spec createSpec(List<? extends Sect> sects)
  {
    return init(new Spec(), lt(sects));
  }

  public SpecStmtCommand createSpecStmtCommand(NameList nameList, Pred pred, Pred pred2)
  {
    return init(new SpecStmtCommand(), nameList, pred, pred2);
  }

  public StopAction createStopAction()
  {
    return init(new StopAction());
  }

  public SubstitutionAction createSubstitutionAction(CircusAction circusAction, RenameList renameList)
  {
    return init(new SubstitutionAction(), circusAction, renameList);
  }

  public ThetaExpr createThetaExpr(Expr expr)
  {
    return init(new ThetaExpr(), expr);
  }

  public TruePred createTruePred()
  {
    return init(new TruePred());
  }

  public TupleExpr createTupleExpr(ExprList exprList)
  {
    return init(new TupleExpr(), exprList);
  }

  public TupleSelExpr createTupleSelExpr(Expr expr, Numeral numeral)
  {
    return init(new TupleSelExpr(), expr, numeral);
  }

  public VarDecl createVarDecl(NameList nameList, Expr expr)
  {
    return init(new VarDecl(), nameList, expr);
  }

  public VarDeclCommand createVarDeclCommand(DeclList declList, CircusAction circusAction)
  {
    return init(new VarDeclCommand(), declList, circusAction);
  }

  public ZBranchList createZBranchList(List<? extends Branch> branchs)
  {
    return addAll(new ZBranchList(), branchs);
  }

  public ZDeclList createZDeclList(List<? extends Decl> decls)
  {
    return addAll(new ZDeclList(), decls);
  }

  public ZExprList createZExprList()
  {
    return new ZExprList();
  }

  public ZExprList createZExprList(List<? extends Expr> exprs)
  {
    return addAll(new ZExprList(), exprs);
  }

  public ZFreetypeList createZFreetypeList(List<? extends Freetype> freetypes)
  {
    return addAll(new ZFreetypeList(), freetypes);
  }

  public ZName createZName(String name, StrokeList strokeList, String id)
  {
    return init(new ZName(), name, strokeList, id);
  }

  public ZNameList createZNameList()
  {
    return new ZNameList();
  }

  public ZNameList createZNameList(List<? extends Name> names)
  {
    return addAll(new ZNameList(), names);
  }

  public ZNumeral createZNumeral(BigInteger value)
  {
    return init(new ZNumeral(), value);
  }

  public ZParaList createZParaList(List<? extends Para> paras)
  {
    return addAll(new ZParaList(), paras);
  }

  public ZRenameList createZRenameList(List<? extends NewOldPair> newOldPairs)
  {
    return addAll(new ZRenameList(), newOldPairs);
  }

  public ZSchText createZSchText(DeclList declList, Pred pred)
  {
    return init(new ZSchText(), declList, pred);
  }

  public ZSect createZSect(String name, List<? extends Parent> parents, ParaList paraList)
  {
    return init(new ZSect(), name, lt(parents), paraList);
  }

  public ZStrokeList createZStrokeList()
  {
    return new ZStrokeList();
  }

  public ZStrokeList createZStrokeList(List<? extends Stroke> strokes)
  {
    return addAll(new ZStrokeList(), strokes);
  }
}
