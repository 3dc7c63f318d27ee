// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.impl;

import static net.sourceforge.czt.base.impl.TermImpl.init;

import java.math.BigInteger;
import java.util.List;

import net.sourceforge.czt.base.impl.ListTermImpl;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.CommKind;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.ExtChoiceActionIte;
import net.sourceforge.czt.circus.ast.ExtChoiceProcess;
import net.sourceforge.czt.circus.ast.FieldList;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.IntChoiceAction;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.LetVarAction;
import net.sourceforge.czt.circus.ast.Model;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.ast.SeqAction;
import net.sourceforge.czt.circus.ast.SkipAction;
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
import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprList;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.IffPred;
import net.sourceforge.czt.z.ast.ImpliesPred;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NameList;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.OrPred;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ParaList;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RenameList;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.StrokeList;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZExprList;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZNameList;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.z.ast.ZSchText;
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

  public AndPred createAndPred(List<? extends Pred> a0, And a1)
  {
    return init(new AndPred(), lt(a0), a1);
  }

  public ApplExpr createApplExpr(List<? extends Expr> a0, Boolean a1)
  {
    return init(new ApplExpr(), lt(a0), a1);
  }

  public BasicProcess createBasicProcess(ParaList a0)
  {
    return init(new BasicProcess(), a0);
  }

  public CallAction createCallAction(Name a0)
  {
    return init(new CallAction(), a0, createZExprList());
  }

  public CallAction createCallAction(Name a0, ExprList a1)
  {
    return init(new CallAction(), a0, a1);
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

  public GuardedAction createGuardedAction(CircusAction a0, Pred a1)
  {
    return init(new GuardedAction(), a0, a1);
  }

  public HideAction createHideAction(CircusAction a0, ChannelSet a1)
  {
    return init(new HideAction(), a0, a1);
  }

  public IffPred createIffPred(List<? extends Pred> a0)
  {
    return init(new IffPred(), lt(a0));
  }

  public ImpliesPred createImpliesPred(List<? extends Pred> a0)
  {
    return init(new ImpliesPred(), lt(a0));
  }

  public IntChoiceAction createIntChoiceAction(List<? extends CircusAction> a0)
  {
    return init(new IntChoiceAction(), lt(a0));
  }

  public InterleaveAction createInterleaveAction(List<? extends CircusAction> a0, List<? extends NameSet> a1)
  {
    return init(new InterleaveAction(), lt(a0), lt(a1));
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

  public NegPred createNegPred(Pred a0)
  {
    return init(new NegPred(), a0);
  }

  public OrPred createOrPred(List<? extends Pred> a0)
  {
    return init(new OrPred(), lt(a0));
  }

  public ParallelAction createParallelAction(List<? extends CircusAction> a0, List<? extends NameSet> a1, ChannelSet a2)
  {
    return init(new ParallelAction(), lt(a0), lt(a1), a2);
  }

  public PrefixingAction createPrefixingAction(CircusAction a0, Communication a1)
  {
    return init(new PrefixingAction(), a0, a1);
  }

  public ProcessTransformerPred createProcessTransformerPred(SchText a0, Transformation a1, Model a2, List<? extends CircusProcess> a3)
  {
    return init(new ProcessTransformerPred(), a0, a1, a2, lt(a3));
  }

  public RefExpr createRefExpr(Name a0, ExprList a1, Boolean a2, Boolean a3)
  {
    return init(new RefExpr(), a0, a1, a2, a3);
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

  public SkipAction createSkipAction()
  {
    return init(new SkipAction());
  }

  public StopAction createStopAction()
  {
    return init(new StopAction());
  }

  public SubstitutionAction createSubstitutionAction(CircusAction a0, RenameList a1)
  {
    return init(new SubstitutionAction(), a0, a1);
  }

  public TupleExpr createTupleExpr(ExprList a0)
  {
    return init(new TupleExpr(), a0);
  }

  public VarDecl createVarDecl(NameList a0, Expr a1)
  {
    return init(new VarDecl(), a0, a1);
  }

  public VarDeclCommand createVarDeclCommand(DeclList a0, CircusAction a1)
  {
    return init(new VarDeclCommand(), a0, a1);
  }

  public ZDeclList createZDeclList(List<? extends Decl> a0)
  {
    return addAll(new ZDeclList(), a0);
  }

  public ZExprList createZExprList()
  {
    return new ZExprList();
  }

  public ZName createZName(String a0, StrokeList a1, String a2)
  {
    return init(new ZName(), a0, a1, a2);
  }

  public ZNameList createZNameList()
  {
    return new ZNameList();
  }

  public ZParaList createZParaList(List<? extends Para> a0)
  {
    return addAll(new ZParaList(), a0);
  }

  public ZSchText createZSchText(DeclList a0, Pred a1)
  {
    return init(new ZSchText(), a0, a1);
  }

  public ZStrokeList createZStrokeList()
  {
    return new ZStrokeList();
  }
}
