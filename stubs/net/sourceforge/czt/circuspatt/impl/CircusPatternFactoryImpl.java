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

  public ActionPara createActionPara(Name a0, CircusAction a1)
  {
    return init(new ActionPara(), a0, a1);
  }

  public ActionTransformerPred createActionTransformerPred(SchText a0, Transformation a1, Model a2, List<? extends CircusAction> a3)
  {
    return init(new ActionTransformerPred(), a0, a1, a2, lt(a3));
  }

  public AlphabetisedParallelAction createAlphabetisedParallelAction(List<? extends CircusAction> a0, List<? extends NameSet> a1, List<? extends ChannelSet> a2)
  {
    return init(new AlphabetisedParallelAction(), lt(a0), lt(a1), lt(a2));
  }

  public AlphabetisedParallelProcess createAlphabetisedParallelProcess(List<? extends CircusProcess> a0, List<? extends ChannelSet> a1)
  {
    return init(new AlphabetisedParallelProcess(), lt(a0), lt(a1));
  }

  public AlphabetisedParallelProcessIte createAlphabetisedParallelProcessIte(CircusProcess a0, DeclList a1, ChannelSet a2)
  {
    return init(new AlphabetisedParallelProcessIte(), a0, a1, a2);
  }

  public AndExpr createAndExpr(List<? extends Expr> a0)
  {
    return init(new AndExpr(), lt(a0));
  }

  public AndPred createAndPred(List<? extends Pred> a0, And a1)
  {
    return init(new AndPred(), lt(a0), a1);
  }

  public ApplExpr createApplExpr(List<? extends Expr> a0, Boolean a1)
  {
    return init(new ApplExpr(), lt(a0), a1);
  }

  public AssignmentCommand createAssignmentCommand(AssignmentPairs a0)
  {
    return init(new AssignmentCommand(), a0);
  }

  public AssignmentPairs createAssignmentPairs(NameList a0, ExprList a1)
  {
    return init(new AssignmentPairs(), a0, a1);
  }

  public AxPara createAxPara(NameList a0, SchText a1, Box a2)
  {
    return init(new AxPara(), a0, a1, a2);
  }

  public BasicChannelSetExpr createBasicChannelSetExpr(List<? extends Communication> a0)
  {
    return init(new BasicChannelSetExpr(), lt(a0));
  }

  public BasicProcess createBasicProcess(ParaList a0)
  {
    return init(new BasicProcess(), a0);
  }

  public BindExpr createBindExpr(DeclList a0)
  {
    return init(new BindExpr(), a0);
  }

  public BindSelExpr createBindSelExpr(Expr a0, Name a1)
  {
    return init(new BindSelExpr(), a0, a1);
  }

  public Branch createBranch(Name a0, Expr a1)
  {
    return init(new Branch(), a0, a1);
  }

  public CallAction createCallAction(Name a0)
  {
    return init(new CallAction(), a0, createZExprList());
  }

  public CallAction createCallAction(Name a0, ExprList a1)
  {
    return init(new CallAction(), a0, a1);
  }

  public CallProcess createCallProcess(RefExpr a0, ExprList a1, CallKind a2)
  {
    return init(new CallProcess(), a0, a1, a2);
  }

  public ChannelDecl createChannelDecl(NameList a0, NameList a1, Expr a2)
  {
    return init(new ChannelDecl(), a0, a1, a2);
  }

  public ChannelPara createChannelPara(DeclList a0)
  {
    return init(new ChannelPara(), a0);
  }

  public ChannelSetPara createChannelSetPara(Name a0, NameList a1, ChannelSet a2)
  {
    return init(new ChannelSetPara(), a0, a1, a2);
  }

  public ChaosAction createChaosAction()
  {
    return init(new ChaosAction());
  }

  public CircusChannelSet createCircusChannelSet(Expr a0)
  {
    return init(new CircusChannelSet(), a0);
  }

  public CircusFieldList createCircusFieldList(List<? extends Field> a0)
  {
    return addAll(new CircusFieldList(), a0);
  }

  public CircusNameSet createCircusNameSet(Expr a0)
  {
    return init(new CircusNameSet(), a0);
  }

  public Communication createCommunication(RefExpr a0, FieldList a1, CommKind a2, BigInteger a3)
  {
    return init(new Communication(), a0, a1, a2, a3);
  }

  public CompExpr createCompExpr(List<? extends Expr> a0)
  {
    return init(new CompExpr(), lt(a0));
  }

  public CondExpr createCondExpr(Pred a0, List<? extends Expr> a1)
  {
    return init(new CondExpr(), a0, lt(a1));
  }

  public ConjPara createConjPara(NameList a0, Pred a1)
  {
    return init(new ConjPara(), a0, a1);
  }

  public ConstDecl createConstDecl(Name a0, Expr a1)
  {
    return init(new ConstDecl(), a0, a1);
  }

  public DotField createDotField(Expr a0)
  {
    return init(new DotField(), a0);
  }

  public Exists1Expr createExists1Expr(SchText a0, Expr a1)
  {
    return init(new Exists1Expr(), a0, a1);
  }

  public Exists1Pred createExists1Pred(SchText a0, Pred a1)
  {
    return init(new Exists1Pred(), a0, a1);
  }

  public ExistsExpr createExistsExpr(SchText a0, Expr a1)
  {
    return init(new ExistsExpr(), a0, a1);
  }

  public ExistsPred createExistsPred(SchText a0, Pred a1)
  {
    return init(new ExistsPred(), a0, a1);
  }

  public ExprPred createExprPred(Expr a0)
  {
    return init(new ExprPred(), a0);
  }

  public ExtChoiceAction createExtChoiceAction(List<? extends CircusAction> a0)
  {
    return init(new ExtChoiceAction(), lt(a0));
  }

  public ExtChoiceActionIte createExtChoiceActionIte(CircusAction a0, DeclList a1)
  {
    return init(new ExtChoiceActionIte(), a0, a1);
  }

  public ExtChoiceProcess createExtChoiceProcess(List<? extends CircusProcess> a0)
  {
    return init(new ExtChoiceProcess(), lt(a0));
  }

  public ExtChoiceProcessIte createExtChoiceProcessIte(CircusProcess a0, DeclList a1)
  {
    return init(new ExtChoiceProcessIte(), a0, a1);
  }

  public FalsePred createFalsePred()
  {
    return init(new FalsePred());
  }

  public ForallExpr createForallExpr(SchText a0, Expr a1)
  {
    return init(new ForallExpr(), a0, a1);
  }

  public ForallPred createForallPred(SchText a0, Pred a1)
  {
    return init(new ForallPred(), a0, a1);
  }

  public FreePara createFreePara(FreetypeList a0)
  {
    return init(new FreePara(), a0);
  }

  public Freetype createFreetype(Name a0, BranchList a1)
  {
    return init(new Freetype(), a0, a1);
  }

  public GivenPara createGivenPara(NameList a0)
  {
    return init(new GivenPara(), a0);
  }

  public GuardedAction createGuardedAction(CircusAction a0, Pred a1)
  {
    return init(new GuardedAction(), a0, a1);
  }

  public HideAction createHideAction(CircusAction a0, ChannelSet a1)
  {
    return init(new HideAction(), a0, a1);
  }

  public HideExpr createHideExpr(Expr a0, NameList a1)
  {
    return init(new HideExpr(), a0, a1);
  }

  public HideProcess createHideProcess(CircusProcess a0, ChannelSet a1)
  {
    return init(new HideProcess(), a0, a1);
  }

  public IfGuardedCommand createIfGuardedCommand(List<? extends GuardedAction> a0)
  {
    return init(new IfGuardedCommand(), lt(a0));
  }

  public IffExpr createIffExpr(List<? extends Expr> a0)
  {
    return init(new IffExpr(), lt(a0));
  }

  public IffPred createIffPred(List<? extends Pred> a0)
  {
    return init(new IffPred(), lt(a0));
  }

  public ImpliesExpr createImpliesExpr(List<? extends Expr> a0)
  {
    return init(new ImpliesExpr(), lt(a0));
  }

  public ImpliesPred createImpliesPred(List<? extends Pred> a0)
  {
    return init(new ImpliesPred(), lt(a0));
  }

  public InStroke createInStroke()
  {
    return init(new InStroke());
  }

  public InclDecl createInclDecl(Expr a0)
  {
    return init(new InclDecl(), a0);
  }

  public IndexedProcess createIndexedProcess(CircusProcess a0, DeclList a1)
  {
    return init(new IndexedProcess(), a0, a1);
  }

  public InputField createInputField(Name a0, Pred a1)
  {
    return init(new InputField(), a0, a1);
  }

  public IntChoiceAction createIntChoiceAction(List<? extends CircusAction> a0)
  {
    return init(new IntChoiceAction(), lt(a0));
  }

  public IntChoiceActionIte createIntChoiceActionIte(CircusAction a0, DeclList a1)
  {
    return init(new IntChoiceActionIte(), a0, a1);
  }

  public IntChoiceProcess createIntChoiceProcess(List<? extends CircusProcess> a0)
  {
    return init(new IntChoiceProcess(), lt(a0));
  }

  public IntChoiceProcessIte createIntChoiceProcessIte(CircusProcess a0, DeclList a1)
  {
    return init(new IntChoiceProcessIte(), a0, a1);
  }

  public InterleaveAction createInterleaveAction(List<? extends CircusAction> a0, List<? extends NameSet> a1)
  {
    return init(new InterleaveAction(), lt(a0), lt(a1));
  }

  public InterleaveActionIte createInterleaveActionIte(CircusAction a0, DeclList a1, NameSet a2)
  {
    return init(new InterleaveActionIte(), a0, a1, a2);
  }

  public InterleaveProcess createInterleaveProcess(List<? extends CircusProcess> a0)
  {
    return init(new InterleaveProcess(), lt(a0));
  }

  public InterleaveProcessIdx createInterleaveProcessIdx(CircusProcess a0, DeclList a1)
  {
    return init(new InterleaveProcessIdx(), a0, a1);
  }

  public InterleaveProcessIte createInterleaveProcessIte(CircusProcess a0, DeclList a1)
  {
    return init(new InterleaveProcessIte(), a0, a1);
  }

  public JokerAction createJokerAction(String a0, String a1)
  {
    return init(new JokerAction(), a0, a1);
  }

  public JokerActionBinding createJokerActionBinding(JokerAction a0, CircusAction a1)
  {
    return init(new JokerActionBinding(), a0, a1);
  }

  public JokerChannelSet createJokerChannelSet(String a0, String a1)
  {
    return init(new JokerChannelSet(), a0, a1);
  }

  public JokerChannelSetBinding createJokerChannelSetBinding(JokerChannelSet a0, ChannelSet a1)
  {
    return init(new JokerChannelSetBinding(), a0, a1);
  }

  public JokerCommunication createJokerCommunication(RefExpr a0, FieldList a1, CommKind a2, BigInteger a3, String a4, String a5)
  {
    return init(new JokerCommunication(), a0, a1, a2, a3, a4, a5);
  }

  public JokerCommunicationBinding createJokerCommunicationBinding(JokerCommunication a0, Communication a1)
  {
    return init(new JokerCommunicationBinding(), a0, a1);
  }

  public JokerDeclList createJokerDeclList(String a0, String a1)
  {
    return init(new JokerDeclList(), a0, a1);
  }

  public JokerDeclListBinding createJokerDeclListBinding(JokerDeclList a0, DeclList a1)
  {
    return init(new JokerDeclListBinding(), a0, a1);
  }

  public JokerExpr createJokerExpr(String a0, String a1)
  {
    return init(new JokerExpr(), a0, a1);
  }

  public JokerExprBinding createJokerExprBinding(JokerExpr a0, Expr a1)
  {
    return init(new JokerExprBinding(), a0, a1);
  }

  public JokerExprList createJokerExprList(String a0, String a1)
  {
    return init(new JokerExprList(), a0, a1);
  }

  public JokerExprListBinding createJokerExprListBinding(JokerExprList a0, ExprList a1)
  {
    return init(new JokerExprListBinding(), a0, a1);
  }

  public JokerName createJokerName(String a0, String a1)
  {
    return init(new JokerName(), a0, a1);
  }

  public JokerNameBinding createJokerNameBinding(JokerName a0, Name a1)
  {
    return init(new JokerNameBinding(), a0, a1);
  }

  public JokerNameList createJokerNameList(String a0, String a1)
  {
    return init(new JokerNameList(), a0, a1);
  }

  public JokerNameListBinding createJokerNameListBinding(JokerNameList a0, NameList a1)
  {
    return init(new JokerNameListBinding(), a0, a1);
  }

  public JokerNameSet createJokerNameSet(String a0, String a1)
  {
    return init(new JokerNameSet(), a0, a1);
  }

  public JokerNameSetBinding createJokerNameSetBinding(JokerNameSet a0, NameSet a1)
  {
    return init(new JokerNameSetBinding(), a0, a1);
  }

  public JokerPara createJokerPara(String a0, String a1)
  {
    return init(new JokerPara(), a0, a1);
  }

  public JokerParaBinding createJokerParaBinding(JokerPara a0, Para a1)
  {
    return init(new JokerParaBinding(), a0, a1);
  }

  public JokerParaList createJokerParaList(String a0, String a1)
  {
    return init(new JokerParaList(), a0, a1);
  }

  public JokerParaListBinding createJokerParaListBinding(JokerParaList a0, ParaList a1)
  {
    return init(new JokerParaListBinding(), a0, a1);
  }

  public JokerPred createJokerPred(String a0, String a1)
  {
    return init(new JokerPred(), a0, a1);
  }

  public JokerPredBinding createJokerPredBinding(JokerPred a0, Pred a1)
  {
    return init(new JokerPredBinding(), a0, a1);
  }

  public JokerProcess createJokerProcess(String a0, String a1)
  {
    return init(new JokerProcess(), a0, a1);
  }

  public JokerProcessBinding createJokerProcessBinding(JokerProcess a0, CircusProcess a1)
  {
    return init(new JokerProcessBinding(), a0, a1);
  }

  public JokerRenameList createJokerRenameList(String a0, String a1)
  {
    return init(new JokerRenameList(), a0, a1);
  }

  public JokerRenameListBinding createJokerRenameListBinding(JokerRenameList a0, RenameList a1)
  {
    return init(new JokerRenameListBinding(), a0, a1);
  }

  public JokerStrokeBinding createJokerStrokeBinding(JokerStroke a0, Stroke a1)
  {
    return init(new JokerStrokeBinding(), a0, a1);
  }

  public LambdaExpr createLambdaExpr(SchText a0, Expr a1)
  {
    return init(new LambdaExpr(), a0, a1);
  }

  public LetExpr createLetExpr(SchText a0, Expr a1)
  {
    return init(new LetExpr(), a0, a1);
  }

  public LetVarAction createLetVarAction(CircusAction a0, DeclList a1, ExprList a2)
  {
    return init(new LetVarAction(), a0, a1, a2);
  }

  public MemPred createMemPred(List<? extends Expr> a0, Boolean a1)
  {
    return init(new MemPred(), lt(a0), a1);
  }

  public MuAction createMuAction(CircusAction a0, Name a1)
  {
    return init(new MuAction(), a0, a1);
  }

  public MuExpr createMuExpr(SchText a0, Expr a1)
  {
    return init(new MuExpr(), a0, a1);
  }

  public NameSetPara createNameSetPara(Name a0, NameSet a1)
  {
    return init(new NameSetPara(), a0, a1);
  }

  public NegExpr createNegExpr(Expr a0)
  {
    return init(new NegExpr(), a0);
  }

  public NegPred createNegPred(Pred a0)
  {
    return init(new NegPred(), a0);
  }

  public NewOldPair createNewOldPair(Name a0, Name a1)
  {
    return init(new NewOldPair(), a0, a1);
  }

  public NextStroke createNextStroke()
  {
    return init(new NextStroke());
  }

  public NumExpr createNumExpr(Numeral a0)
  {
    return init(new NumExpr(), a0);
  }

  public NumStroke createNumStroke(Digit a0)
  {
    return init(new NumStroke(), a0);
  }

  public OrExpr createOrExpr(List<? extends Expr> a0)
  {
    return init(new OrExpr(), lt(a0));
  }

  public OrPred createOrPred(List<? extends Pred> a0)
  {
    return init(new OrPred(), lt(a0));
  }

  public OutStroke createOutStroke()
  {
    return init(new OutStroke());
  }

  public OutputField createOutputField(Expr a0)
  {
    return init(new OutputField(), a0);
  }

  public ParallelAction createParallelAction(List<? extends CircusAction> a0, List<? extends NameSet> a1, ChannelSet a2)
  {
    return init(new ParallelAction(), lt(a0), lt(a1), a2);
  }

  public ParallelActionIte createParallelActionIte(CircusAction a0, DeclList a1, NameSet a2, ChannelSet a3)
  {
    return init(new ParallelActionIte(), a0, a1, a2, a3);
  }

  public ParallelProcess createParallelProcess(List<? extends CircusProcess> a0, ChannelSet a1)
  {
    return init(new ParallelProcess(), lt(a0), a1);
  }

  public ParallelProcessIte createParallelProcessIte(CircusProcess a0, DeclList a1, ChannelSet a2)
  {
    return init(new ParallelProcessIte(), a0, a1, a2);
  }

  public ParamAction createParamAction(CircusAction a0, DeclList a1)
  {
    return init(new ParamAction(), a0, a1);
  }

  public ParamProcess createParamProcess(CircusProcess a0, DeclList a1)
  {
    return init(new ParamProcess(), a0, a1);
  }

  public PipeExpr createPipeExpr(List<? extends Expr> a0)
  {
    return init(new PipeExpr(), lt(a0));
  }

  public PowerExpr createPowerExpr(Expr a0)
  {
    return init(new PowerExpr(), a0);
  }

  public PreExpr createPreExpr(Expr a0)
  {
    return init(new PreExpr(), a0);
  }

  public PrefixingAction createPrefixingAction(CircusAction a0, Communication a1)
  {
    return init(new PrefixingAction(), a0, a1);
  }

  public ProcessPara createProcessPara(Name a0, NameList a1, CircusProcess a2)
  {
    return init(new ProcessPara(), a0, a1, a2);
  }

  public ProcessTransformerPred createProcessTransformerPred(SchText a0, Transformation a1, Model a2, List<? extends CircusProcess> a3)
  {
    return init(new ProcessTransformerPred(), a0, a1, a2, lt(a3));
  }

  public ProdExpr createProdExpr(ExprList a0)
  {
    return init(new ProdExpr(), a0);
  }

  public ProjExpr createProjExpr(List<? extends Expr> a0)
  {
    return init(new ProjExpr(), lt(a0));
  }

  public QualifiedDecl createQualifiedDecl(NameList a0, Expr a1, ParamQualifier a2)
  {
    return init(new QualifiedDecl(), a0, a1, a2);
  }

  public RefExpr createRefExpr(Name a0, ExprList a1, Boolean a2, Boolean a3)
  {
    return init(new RefExpr(), a0, a1, a2, a3);
  }

  public RenameExpr createRenameExpr(Expr a0, RenameList a1)
  {
    return init(new RenameExpr(), a0, a1);
  }

  public RenameProcess createRenameProcess(CircusProcess a0, AssignmentPairs a1)
  {
    return init(new RenameProcess(), a0, a1);
  }

  public SchExpr createSchExpr(SchText a0)
  {
    return init(new SchExpr(), a0);
  }

  public SchExprAction createSchExprAction(Expr a0)
  {
    return init(new SchExprAction(), a0);
  }

  public SeqAction createSeqAction(List<? extends CircusAction> a0)
  {
    return init(new SeqAction(), lt(a0));
  }

  public SeqActionIte createSeqActionIte(CircusAction a0, DeclList a1)
  {
    return init(new SeqActionIte(), a0, a1);
  }

  public SeqProcess createSeqProcess(List<? extends CircusProcess> a0)
  {
    return init(new SeqProcess(), lt(a0));
  }

  public SeqProcessIte createSeqProcessIte(CircusProcess a0, DeclList a1)
  {
    return init(new SeqProcessIte(), a0, a1);
  }

  public SetCompExpr createSetCompExpr(SchText a0, Expr a1)
  {
    return init(new SetCompExpr(), a0, a1);
  }

  public SetExpr createSetExpr(ExprList a0)
  {
    return init(new SetExpr(), a0);
  }

  public SkipAction createSkipAction()
  {
    return init(new SkipAction());
  }

  public Spec createSpec(List<? extends Sect> a0)
  {
    return init(new Spec(), lt(a0));
  }

  public SpecStmtCommand createSpecStmtCommand(NameList a0, Pred a1, Pred a2)
  {
    return init(new SpecStmtCommand(), a0, a1, a2);
  }

  public StopAction createStopAction()
  {
    return init(new StopAction());
  }

  public SubstitutionAction createSubstitutionAction(CircusAction a0, RenameList a1)
  {
    return init(new SubstitutionAction(), a0, a1);
  }

  public ThetaExpr createThetaExpr(Expr a0)
  {
    return init(new ThetaExpr(), a0);
  }

  public TruePred createTruePred()
  {
    return init(new TruePred());
  }

  public TupleExpr createTupleExpr(ExprList a0)
  {
    return init(new TupleExpr(), a0);
  }

  public TupleSelExpr createTupleSelExpr(Expr a0, Numeral a1)
  {
    return init(new TupleSelExpr(), a0, a1);
  }

  public VarDecl createVarDecl(NameList a0, Expr a1)
  {
    return init(new VarDecl(), a0, a1);
  }

  public VarDeclCommand createVarDeclCommand(DeclList a0, CircusAction a1)
  {
    return init(new VarDeclCommand(), a0, a1);
  }

  public ZBranchList createZBranchList(List<? extends Branch> a0)
  {
    return addAll(new ZBranchList(), a0);
  }

  public ZDeclList createZDeclList(List<? extends Decl> a0)
  {
    return addAll(new ZDeclList(), a0);
  }

  public ZExprList createZExprList()
  {
    return new ZExprList();
  }

  public ZExprList createZExprList(List<? extends Expr> a0)
  {
    return addAll(new ZExprList(), a0);
  }

  public ZFreetypeList createZFreetypeList(List<? extends Freetype> a0)
  {
    return addAll(new ZFreetypeList(), a0);
  }

  public ZName createZName(String a0, StrokeList a1, String a2)
  {
    return init(new ZName(), a0, a1, a2);
  }

  public ZNameList createZNameList()
  {
    return new ZNameList();
  }

  public ZNameList createZNameList(List<? extends Name> a0)
  {
    return addAll(new ZNameList(), a0);
  }

  public ZNumeral createZNumeral(BigInteger a0)
  {
    return init(new ZNumeral(), a0);
  }

  public ZParaList createZParaList(List<? extends Para> a0)
  {
    return addAll(new ZParaList(), a0);
  }

  public ZRenameList createZRenameList(List<? extends NewOldPair> a0)
  {
    return addAll(new ZRenameList(), a0);
  }

  public ZSchText createZSchText(DeclList a0, Pred a1)
  {
    return init(new ZSchText(), a0, a1);
  }

  public ZSect createZSect(String a0, List<? extends Parent> a1, ParaList a2)
  {
    return init(new ZSect(), a0, lt(a1), a2);
  }

  public ZStrokeList createZStrokeList()
  {
    return new ZStrokeList();
  }

  public ZStrokeList createZStrokeList(List<? extends Stroke> a0)
  {
    return addAll(new ZStrokeList(), a0);
  }
}
