/*
 * Builds a catalogue of Circus refinement laws as pattern terms for the CZT pattern library, one
 * method per law. Each method creates joker placeholders and assembles a left-hand and a
 * right-hand action or process term from them. It wraps the pair in a transformer predicate marked
 * Equivalence or Refinement, then passes it with a list of proviso predicates to
 * CircusPattUtils.createCircusLaw, under a name that createName builds from a code string. The
 * same joker objects recur on both sides of a law, which ties the rewritten term to the matched
 * one. Nodes come from the inherited factory field or from FabricaLeis.getFactory(), and
 * criarTodas collects a fixed selection of the laws into one list.
 */
package garreRa.core.crules.fabricas;

import garreRa.core.crules.anotations.CopyRuleForNameAnn;
import garreRa.core.crules.anotations.ParaAddAnn;
import garreRa.core.crules.anotations.RemoveParaAnn;
import garreRa.util.Internacional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sourceforge.czt.circus.ast.Action2;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.IntChoiceAction;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.ast.SeqAction;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.util.CircusUtils;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.ast.JokerPara;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.circuspatt.util.CircusPattUtils;
import net.sourceforge.czt.z.ast.And;
import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.IffPred;
import net.sourceforge.czt.z.ast.ImpliesPred;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.OrPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerPred;

/**
 * Inherits the node factory and the two-argument createName from FabricaLeis. Every law below is
 * built from new nodes on each call, so two calls to the same method return separate trees.
 */
public class ActionLawsFactory extends FabricaLeis {

    /**
     * Only forwards the Internacional instance to FabricaLeis; this class declares no fields of
     * its own.
     */
    public ActionLawsFactory(Internacional inter) {
        super(inter);
    }

    @Override
    public List<CircusLaw> criarTodas() {
        // Each of the following calls builds one law, so the returned list has sixteen entries in
        // exactly this order.
        List<CircusLaw> result = new ArrayList<CircusLaw>();
        result.add(criarLeiChannelExtension4Parte1RefinamentoParaDir());
        result.add(criarLeiChannelExtension4Parte1RefinamentoParaEsq());
        result.add(criarLeiExternalChoiceCommutativity());
        result.add(criarLeiExternalChoiceSequenceDistribution());
        result.add(criarLeiGuardCombination());
        result.add(criarLeiGuardInterleavingDistribution1());
        result.add(criarLeiGuardInternalChoiceDistribution());
        result.add(criarLeiGuardParallelismCompositionDistribution2());
        result.add(criarLeiGuardsExpansion());
        result.add(criarLeiGuardsSequenceAssociativity());
        result.add(criarLeiParallelismCompositionCommutativity());
        result.add(criarLeiInserirActionPara());
        result.add(criarLeiInserirPara());
        result.add(criarLeiRemoverPara());
        result.add(criarLeiDeCopiaParaNome());
        result.add(criarLeiTransformPredicate());
        return result;
    }

    /**
     * Shortcut for action laws that fixes the law type to ACTION_REFINEMENT. Methods that build
     * process-level laws call the two-argument form with PROCESS_REFINEMENT instead.
     */
    protected String createName(String codName) {
        return createName(LawType.ACTION_REFINEMENT, codName);
    }


    /**
     * Process law that adds an action paragraph. The left pattern is a basic process whose
     * paragraphs match the list joker pl1. The right is a basic process over a new list joker pl2
     * that carries a ParaAddAnn holding the paragraph to add, the source list pl1 and the
     * predicate joker op1.
     */
    public CircusLaw criarLeiInserirActionPara() {
        JokerParaList leftAux = factory.createJokerParaList("pl1", null);
        BasicProcess left = factory.createBasicProcess(leftAux);

        // The name joker and the action joker A form the ActionPara to insert; they appear only
        // inside the annotation, not in the left pattern.
        JokerName n = factory.createJokerName("name", null);
        JokerAction action = factory.createJokerAction("A", null);
        ActionPara pr = factory.createActionPara(n, action);

        JokerParaList listaNova = factory.createJokerParaList("pl2", null);
        JokerPred op1 = factory.createJokerPred("op1", null);
        // op1 is one object placed both in this annotation and in the proviso list below, so the
        // proviso and the annotation refer to the same predicate joker.
        ParaAddAnn ann = new ParaAddAnn(pr, leftAux, op1);
        listaNova.getAnns().add(ann);
        // The right process holds only the annotated list joker, so the paragraph list after
        // insertion is described by the annotation rather than by explicit paragraphs.
        BasicProcess right = factory.createBasicProcess(listaNova);


        // Both terms are processes, so this is a ProcessTransformerPred rather than an action one.
        // The list order makes left the first term and right the second.
        ProcessTransformerPred trans = factory.createProcessTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));

        List<Pred> ops = new ArrayList<Pred>();
        ops.add(op1);

        // Passes PROCESS_REFINEMENT explicitly because the one-argument createName would label the
        // law as an action law.
        String nome = createName(LawType.PROCESS_REFINEMENT, "COD0533");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;
    }

    /**
     * Same shape as criarLeiInserirActionPara, but the paragraph to add is a JokerPara, so any
     * kind of paragraph can stand in its place rather than only an action paragraph.
     */
    public CircusLaw criarLeiInserirPara() {
        JokerParaList leftAux = factory.createJokerParaList("pl1", null);
        BasicProcess left = factory.createBasicProcess(leftAux);

        JokerPara pr = factory.createJokerPara("pr", null);

        JokerParaList listaNova = factory.createJokerParaList("pl2", null);
        JokerPred op1 = factory.createJokerPred("op1", null);
        ParaAddAnn ann = new ParaAddAnn(pr, leftAux, op1);
        listaNova.getAnns().add(ann);


        BasicProcess right = factory.createBasicProcess(listaNova);


        ProcessTransformerPred trans = factory.createProcessTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));

        // The single proviso is again the op1 joker shared with the ParaAddAnn above.
        List<Pred> ops = new ArrayList<Pred>();
        ops.add(op1);

        String nome = createName(LawType.PROCESS_REFINEMENT, "COD0534");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;
    }


    /**
     * Process law that removes a paragraph by name. The list joker pl2 carries a RemoveParaAnn
     * holding the name joker and the left list joker pl1, and the name joker occurs nowhere else
     * in the law.
     */
    public CircusLaw criarLeiRemoverPara() {
        // Uses FabricaLeis.getFactory() here, while the process and transformer nodes below come
        // from the inherited factory field.
        JokerParaList paraList = FabricaLeis.getFactory().createJokerParaList("pl1", null);
        BasicProcess left = factory.createBasicProcess(paraList);

        JokerName nomeARemover = FabricaLeis.getFactory().createJokerName("name", null);



        JokerParaList listaNova = FabricaLeis.getFactory().createJokerParaList("pl2", null);
        listaNova.getAnns().add(new RemoveParaAnn(nomeARemover, paraList));


        // As in the insertion laws, the right process is only the annotated list joker, with no
        // explicit paragraphs.
        BasicProcess right = factory.createBasicProcess(listaNova);


        ProcessTransformerPred trans = factory.createProcessTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));

        // No provisos: an empty list is passed rather than null.
        List<Pred> ops = new ArrayList<Pred>();

        String nome = createName(LawType.PROCESS_REFINEMENT, "COD0536");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;
    }

    /**
     * Refinement from a call of a named action to a joker action. The right joker acao carries a
     * CopyRuleForNameAnn holding the same name joker used in the CallAction, which links the
     * refined action to the called name.
     */
    public CircusLaw criarLeiDeCopiaParaNome() {
        JokerName nomeAcao = FabricaLeis.getFactory().createJokerName("nome", null);
        // The left pattern matches only a CallAction whose name fits the joker nome.
        CallAction left = FabricaLeis.getFactory().createCallAction(nomeAcao);

        CopyRuleForNameAnn ann = new CopyRuleForNameAnn(nomeAcao);
        JokerAction right = FabricaLeis.getFactory().createJokerAction("acao", null);
        right.getAnns().add(ann);

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Refinement,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));

        // Empty proviso list. Code COD0537 is named with ACTION_REFINEMENT through the
        // two-argument createName.
        List<Pred> ops = new ArrayList<Pred>();


        String nome = createName(LawType.ACTION_REFINEMENT, "COD0537");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;
    }

    /**
     * Equivalence between two schema-expression actions that share one declaration joker dl and
     * differ only in their predicate: pred1 on the left, pred2 on the right.
     */
    public CircusLaw criarLeiTransformPredicate() {
        JokerPred pred = FabricaLeis.getFactory().createJokerPred("pred1", null);
        JokerDeclList listaDecl = FabricaLeis.getFactory().createJokerDeclList("dl", null);

        SchText texto = FabricaLeis.getFactory().createZSchText(listaDecl, pred);
        SchExpr expr = FabricaLeis.getFactory().createSchExpr(texto);
        SchExprAction left = FabricaLeis.getFactory().createSchExprAction(expr);

        JokerPred pred2 = FabricaLeis.getFactory().createJokerPred("pred2", null);
        // Reusing listaDecl keeps the declarations identical on both sides, so only the predicate
        // may change.
        SchText texto2 = FabricaLeis.getFactory().createZSchText(listaDecl, pred2);
        SchExpr expr2 = FabricaLeis.getFactory().createSchExpr(texto2);
        SchExprAction right = FabricaLeis.getFactory().createSchExprAction(expr2);

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));

        List<Pred> ops = new ArrayList<Pred>();
        // The proviso pred1 ⇔ pred2 is built from the same predicate jokers placed in the two
        // schemas.
        IffPred op1 = FabricaLeis.getFactory().createIffPred(Arrays.asList(pred, pred2));
        ops.add(op1);
        String nome = createName(LawType.ACTION_REFINEMENT, "COD0538");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;
    }


    /**
     * Refinement that splits one schema action into a sequence: [S1S2 | CS1 ∧ CS2] on the left,
     * [S1 | CS1] ; [S2 | CS2] on the right.
     */
    public CircusLaw criarLeiInitialisationSchemaSequenceIntroduction() {


        JokerDeclList dl1 = factory.createJokerDeclList("S1S2", null);
        JokerPred cs1 = factory.createJokerPred("CS1", null);
        JokerPred cs2 = factory.createJokerPred("CS2", null);
        // The conjunction is built with And.Chain. cs1 and cs2 are the same objects later placed
        // in the two right-hand schemas.
        AndPred andPred = factory.createAndPred(Arrays.asList(cs1, cs2), And.Chain);
        SchText sch = factory.createZSchText(dl1, andPred);
        SchExpr expr = factory.createSchExpr(sch);
        SchExprAction left = factory.createSchExprAction(expr);

        JokerDeclList dl2 = factory.createJokerDeclList("S1", null);
        JokerDeclList dl3 = factory.createJokerDeclList("S2", null);
        SchText schText1 = factory.createZSchText(dl2, cs1);
        SchText schText2 = factory.createZSchText(dl3, cs2);
        SchExpr expr1 = factory.createSchExpr(schText1);
        SchExpr expr2 = factory.createSchExpr(schText2);
        SchExprAction act1 = factory.createSchExprAction(expr1);
        SchExprAction act2 = factory.createSchExprAction(expr2);
        // The cast on the first element makes Arrays.asList infer List<CircusAction> instead of a
        // narrower element type; the other casts in this file serve the same purpose.
        SeqAction right = factory.createSeqAction(Arrays.asList((CircusAction) act1, act2));


        // Refinement direction, with the single combined schema as the first term and the sequence
        // as the second.
        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Refinement,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((CircusAction) left, right));

        List<Pred> list = new ArrayList<Pred>();
        factory.createRefExpr(factory.createZName("\\alpha", null, null), factory.createZExprList(), false, true);
        factory.createJokerExpr("S1", null);

        // Named through the two-argument createName with code COD0512; the proviso list passed
        // with it stays empty.
        String nome = createName(LawType.ACTION_REFINEMENT, "COD0512");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, list);
        return result;

    }

    /**
     * Equivalence that moves a leading schema action into the left branch of a parallel
     * composition: SExp ; (A |[ns1 | cs | ns2]| B) becomes (SExp ; A) |[ns1 | cs | ns2]| B.
     */
    public CircusLaw criarLeiSchemasParallelismCompositionDistribution() {
        JokerExpr sExp = factory.createJokerExpr("SExp", null);
        JokerAction a1 = factory.createJokerAction("A", null);
        JokerAction a2 = factory.createJokerAction("B", null);
        JokerNameSet ns1 = factory.createJokerNameSet("ns1", null);
        JokerNameSet ns2 = factory.createJokerNameSet("ns2", null);
        JokerChannelSet cs = factory.createJokerChannelSet("cs", null);
        // This schema action wraps an expression joker rather than a schema text, and the one
        // sExpAction object is used on both sides.
        SchExprAction sExpAction = factory.createSchExprAction(sExp);

        ParallelAction par = factory.createParallelAction(Arrays.asList(a1, a2),
                Arrays.asList(ns1, ns2),
                cs);

        SeqAction left = factory.createSeqAction(Arrays.asList((CircusAction) sExpAction, par));

        SeqAction seqAction = factory.createSeqAction(Arrays.asList((CircusAction) sExpAction, a1));
        ParallelAction right = factory.createParallelAction(Arrays.asList((CircusAction) seqAction, a2),
                Arrays.asList(ns1, ns2),
                cs);

        // The cast to Action2 fixes the element type of the two-element list, since left and right
        // are different action classes.
        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((Action2) left, right));

        List<Pred> list = new ArrayList<Pred>();
        // No provisos; the one-argument createName labels the law as an action law.
        String nome = createName("COD0473");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, list);
        return result;
    }

    /**
     * Refinement under the same hiding that prefixes both branches of a parallel composition with
     * one communication: (A1 |[ns1 | cs1 | ns2]| A2) \ cs2 is refined by (c → A1 |[ns1 | cs1 |
     * ns2]| c → A2) \ cs2.
     */
    public CircusLaw criarLeiChannelExtension4Parte1RefinamentoParaDir() {
        JokerAction a1 = factory.createJokerAction("A1", null);
        JokerAction a2 = factory.createJokerAction("A2", null);
        JokerNameSet ns1 = factory.createJokerNameSet("ns1", null);
        JokerNameSet ns2 = factory.createJokerNameSet("ns2", null);
        JokerChannelSet cs1 = factory.createJokerChannelSet("cs1", null);
        JokerChannelSet cs2 = factory.createJokerChannelSet("cs2", null);
        ParallelAction par = factory.createParallelAction(Arrays.asList(a1, a2),
                Arrays.asList(ns1, ns2),
                cs1);

        HideAction left = factory.createHideAction(par, cs2);

        // A single communication joker object prefixes both branches, so both sides of the
        // parallel start with the same communication.
        JokerCommunication c = factory.createJokerCommunication(null, null, null, null, "c", null);
        PrefixingAction a3 = factory.createPrefixingAction(a1, c);
        PrefixingAction a4 = factory.createPrefixingAction(a2, c);

        // The name sets and channel set are the same joker objects as on the left, so the prefixes
        // are the only difference between the two sides.
        ParallelAction par2 = factory.createParallelAction(Arrays.asList(a3, a4),
                Arrays.asList(ns1, ns2),
                cs1);


        HideAction right = factory.createHideAction(par2, cs2);


        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Refinement,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));




        List<Pred> list = new ArrayList<Pred>();
        // These expression jokers share only their names c, cs1 and cs2 with the communication and
        // channel-set jokers above. They are separate JokerExpr objects, because MemPred takes
        // expressions.
        JokerExpr expression1 = factory.createJokerExpr("c", null);
        JokerExpr expression2 = factory.createJokerExpr("cs1", null);
        JokerExpr expression3 = factory.createJokerExpr("cs2", null);

        // Two provisos pair c with cs1 and c with cs2; both go to createCircusLaw as the law's
        // conditions.
        MemPred memberShipPred1 = factory.createMemPred(Arrays.asList(expression1, expression2), true);
        MemPred memberShipPred2 = factory.createMemPred(Arrays.asList(expression1, expression3), true);
        list.add(memberShipPred1);
        list.add(memberShipPred2);
        String nome = createName("COD0515");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, list);
        return result;
    }

    /**
     * Builds the same terms as criarLeiChannelExtension4Parte1RefinamentoParaDir but lists them in
     * reverse order, so the prefixed form comes first, under code COD0520.
     */
    public CircusLaw criarLeiChannelExtension4Parte1RefinamentoParaEsq() {
        JokerAction a1 = factory.createJokerAction("A1", null);
        JokerAction a2 = factory.createJokerAction("A2", null);
        JokerNameSet ns1 = factory.createJokerNameSet("ns1", null);
        JokerNameSet ns2 = factory.createJokerNameSet("ns2", null);
        JokerChannelSet cs1 = factory.createJokerChannelSet("cs1", null);
        JokerChannelSet cs2 = factory.createJokerChannelSet("cs2", null);
        ParallelAction par = factory.createParallelAction(Arrays.asList(a1, a2),
                Arrays.asList(ns1, ns2),
                cs1);

        HideAction left = factory.createHideAction(par, cs2);

        JokerCommunication c = factory.createJokerCommunication(null, null, null, null, "c", null);
        PrefixingAction a3 = factory.createPrefixingAction(a1, c);
        PrefixingAction a4 = factory.createPrefixingAction(a2, c);

        ParallelAction par2 = factory.createParallelAction(Arrays.asList(a3, a4),
                Arrays.asList(ns1, ns2),
                cs1);


        HideAction right = factory.createHideAction(par2, cs2);


        // right comes first here. Swapping the order of the two terms is the only difference from
        // the law built by the previous method.
        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Refinement,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(right, left));

        // The provisos are identical to the other direction: c paired with cs1 and c paired with
        // cs2.
        List<Pred> list = new ArrayList<Pred>();
        JokerExpr expression1 = factory.createJokerExpr("c", null);
        JokerExpr expression2 = factory.createJokerExpr("cs1", null);
        JokerExpr expression3 = factory.createJokerExpr("cs2", null);

        MemPred memberShipPred1 = factory.createMemPred(Arrays.asList(expression1, expression2), true);
        MemPred memberShipPred2 = factory.createMemPred(Arrays.asList(expression1, expression3), true);
        list.add(memberShipPred1);
        list.add(memberShipPred2);
        String nome = createName("COD0520");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, list);
        return result;
    }

    /**
     * Left is the sequence A1 then A2, in parallel with A3 over ns1, ns2 and cs. Right is A1
     * followed by A2 and A3 in parallel over the same sets. Equivalence, with the same two
     * membership provisos as the channel extension laws.
     */
    public CircusLaw criarLeiParallelismCompositionSequenceStep() {
        // Three action jokers: A1 starts both sides, while A2 and A3 are the pair composed in
        // parallel.
        JokerAction a1 = factory.createJokerAction("A1", null);
        JokerAction a2 = factory.createJokerAction("A2", null);
        JokerAction a3 = factory.createJokerAction("A3", null);

        JokerNameSet ns1 = factory.createJokerNameSet("ns1", null);
        JokerNameSet ns2 = factory.createJokerNameSet("ns2", null);
        JokerChannelSet cs = factory.createJokerChannelSet("cs", null);

        SeqAction act1 = factory.createSeqAction(Arrays.asList(a1, a2));
        ParallelAction left = factory.createParallelAction(Arrays.asList((CircusAction) act1, a3),
                Arrays.asList(ns1, ns2),
                cs);

        // The same ns1, ns2 and cs objects serve both parallel compositions, keeping the
        // synchronisation sets identical across the law.
        ParallelAction act2 = factory.createParallelAction(Arrays.asList(a2, a3),
                Arrays.asList(ns1, ns2),
                cs);
        SeqAction right = factory.createSeqAction(Arrays.asList((CircusAction) a1, act2));

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((Action2) left, right));




        // Only memberShipPred1 and memberShipPred2 go into the proviso list passed to
        // createCircusLaw.
        List<Pred> list = new ArrayList<Pred>();
        JokerExpr expression1 = factory.createJokerExpr("c", null);
        JokerExpr expression2 = factory.createJokerExpr("cs1", null);
        JokerExpr expression3 = factory.createJokerExpr("cs2", null);
        JokerExpr expression4 = factory.createJokerExpr("A3", null);
        RefExpr aux1 = factory.createRefExpr(factory.createZName("initials", null, null), null, false, true);
        factory.createApplExpr(Arrays.asList((Expr)aux1, expression4), false);

        MemPred memberShipPred1 = factory.createMemPred(Arrays.asList(expression1, expression2), true);
        MemPred memberShipPred2 = factory.createMemPred(Arrays.asList(expression1, expression3), true);
        list.add(memberShipPred1);
        list.add(memberShipPred2);
        String nome = createName("COD0515");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, list);
        return result;

    }

    /**
     * Equivalence between two action jokers A and B. Its one proviso is an ActionTransformerPred
     * of the same form, A ≡ B, built from the same joker objects as the law itself.
     */
    public CircusLaw criarLeiAuxiliarSubstituicaooDeAcao() {
        JokerAction left = factory.createJokerAction("A", null);
        JokerAction right = factory.createJokerAction("B", null);
        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));
        List<Pred> ops = new ArrayList<Pred>();
        ActionTransformerPred op1 = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));
        ops.add(op1);
        String nome = createName("COD0516");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;
    }

    /**
     * Equivalence that distributes a trailing action over a guarded external choice: (g1 & A1 □ g2
     * & A2) ; A3 becomes (g1 & A1 ; A3) □ (g2 & A2 ; A3).
     */
    public CircusLaw criarLeiExternalChoiceSequenceDistribution() {
        JokerAction A1 = factory.createJokerAction("A1", null);
        JokerAction A2 = factory.createJokerAction("A2", null);
        JokerPred g1 = factory.createJokerPred("g1", null);
        JokerPred g2 = factory.createJokerPred("g2", null);
        // The variable B holds the joker named A3; the joker name, not the variable name, is what
        // the law carries.
        JokerAction B = factory.createJokerAction("A3", null);

        GuardedAction aux1 = factory.createGuardedAction(A1, g1);
        GuardedAction aux2 = factory.createGuardedAction(A2, g2);
        ExtChoiceAction aux3 = factory.createExtChoiceAction(Arrays.asList(aux1, aux2));

        SeqAction left = factory.createSeqAction(Arrays.asList((CircusAction) aux3, B));

        // The guarded actions aux1 and aux2 and the joker B are reused as the same objects in both
        // right-hand sequences.
        SeqAction laux1 = factory.createSeqAction(Arrays.asList((CircusAction) aux1, B));
        SeqAction laux2 = factory.createSeqAction(Arrays.asList((CircusAction) aux2, B));

        CircusAction right = factory.createExtChoiceAction(Arrays.asList(laux1, laux2));

         ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((CircusAction) left, right));

        List<Pred> list = new ArrayList<Pred>();

        // Proviso g1 ⇒ ¬g2, built from the same guard jokers used in the actions: when g1 holds,
        // g2 must not.
        ImpliesPred op1 = factory.createImpliesPred(Arrays.asList((Pred)g1,(Pred) factory.createNegPred(g2)));
        list.add(op1);
        String nome = createName("COD0541");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, list);
        return result;

    }

    /**
     * Equivalence that pushes a guard into both branches of an internal choice: g & (A ⊓ B) ≡ (g &
     * A) ⊓ (g & B). There are no provisos, so an empty list is passed inline.
     */
    public CircusLaw criarLeiGuardInternalChoiceDistribution() {
        JokerPred g = factory.createJokerPred("g", null);
        JokerAction A1 = factory.createJokerAction("A", null);
        JokerAction A2 = factory.createJokerAction("B", null);

        IntChoiceAction left1 = factory.createIntChoiceAction(Arrays.asList(A1, A2));
        GuardedAction left = factory.createGuardedAction(left1, g);

        GuardedAction right1 = factory.createGuardedAction(A1, g);
        GuardedAction right2 = factory.createGuardedAction(A2, g);
        IntChoiceAction right = factory.createIntChoiceAction(Arrays.asList(right1, right2));

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((CircusAction) left, right));

        String nome = createName("COD0474");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, new ArrayList<Pred>());
        return result;
    }

    /**
     * Equivalence that swaps the two branches of a parallel composition.
     */
    public CircusLaw criarLeiParallelismCompositionCommutativity() {
        JokerAction a1 = factory.createJokerAction("A1", null);
        JokerAction a2 = factory.createJokerAction("A2", null);

        JokerNameSet ns1 = factory.createJokerNameSet("ns1", null);
        JokerNameSet ns2 = factory.createJokerNameSet("ns2", null);
        JokerChannelSet cs = factory.createJokerChannelSet("cs", null);


        ParallelAction left = factory.createParallelAction(Arrays.asList(a1, a2),
                Arrays.asList(ns1, ns2),
                cs);
        // Actions and name sets are reversed together, so each action keeps its own name set (A1
        // with ns1, A2 with ns2) while the channel set cs stays in place. Reversing only the
        // actions would pair A1 with ns2.
        ParallelAction right = factory.createParallelAction(Arrays.asList(a2, a1),
                Arrays.asList(ns2, ns1),
                cs);

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));

        List<Pred> ops = new ArrayList<Pred>();
        String nome = createName("COD0477");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;

    }

    /**
     * Equivalence that merges nested guards: g1 & (g2 & A) ≡ (g1 ∧ g2) & A.
     */
    public CircusLaw criarLeiGuardCombination() {
        JokerPred g1 = factory.createJokerPred("g1", null);
        JokerPred g2 = factory.createJokerPred("g2", null);
        JokerAction a = factory.createJokerAction("A", null);

        GuardedAction acao = factory.createGuardedAction(a, g2);

        GuardedAction left = factory.createGuardedAction(acao, g1);

        // The conjunction lists g1 before g2, matching the outer guard and then the inner one, and
        // is built with And.Chain like the schema conjunction above.
        List<Pred> conjuncoes = new ArrayList<Pred>();
        conjuncoes.add(g1);
        conjuncoes.add(g2);
        Pred guarda = factory.createAndPred(conjuncoes, And.Chain);
        GuardedAction right = factory.createGuardedAction(a, guarda);

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));

        List<Pred> ops = new ArrayList<Pred>();

        String nome = createName("COD0478");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;

    }

    /**
     * Equivalence that splits a disjunctive guard: (g1 ∨ g2) & A ≡ (g1 & A) □ (g2 & A), with the
     * action joker A reused in both branches.
     */
    public CircusLaw criarLeiGuardsExpansion() {
        JokerPred g1 = factory.createJokerPred("g1", null);
        JokerPred g2 = factory.createJokerPred("g2", null);
        JokerAction a = factory.createJokerAction("A", null);

        List<Pred> disjuncoes = new ArrayList<Pred>();
        disjuncoes.add(g1);
        disjuncoes.add(g2);
        Pred guarda = factory.createOrPred(disjuncoes);
        GuardedAction left = factory.createGuardedAction(a, guarda);

        GuardedAction acao1 = factory.createGuardedAction(a, g1);
        GuardedAction acao2 = factory.createGuardedAction(a, g2);
        ExtChoiceAction right = factory.createExtChoiceAction(Arrays.asList(acao1, acao2));



        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((CircusAction) left, right));

        List<Pred> ops = new ArrayList<Pred>();

        String nome = createName("COD0479");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;

    }

    /**
     * Equivalence that moves a guard from the first action of a sequence to the whole sequence: (g
     * & A1) ; A2 ≡ g & (A1 ; A2).
     */
    public CircusLaw criarLeiGuardsSequenceAssociativity() {
        JokerPred g = factory.createJokerPred("g", null);
        JokerAction a1 = factory.createJokerAction("A1", null);
        JokerAction a2 = factory.createJokerAction("A2", null);


        GuardedAction left1 = factory.createGuardedAction(a1, g);

        SeqAction left = factory.createSeqAction(Arrays.asList((CircusAction) left1, a2));

        SeqAction acao1 = factory.createSeqAction(Arrays.asList(a1, a2));

        GuardedAction right = factory.createGuardedAction(acao1, g);

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((CircusAction) left, right));

        List<Pred> ops = new ArrayList<Pred>();

        String nome = createName("COD0480");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;

    }

    /**
     * Equivalence between a parallel composition of two guarded actions, g1 & A1 and g2 & A2 over
     * ns1, cs and ns2, and that same composition placed under the guard g1 ∨ g2.
     */
    public CircusLaw criarLeiGuardParallelismCompositionDistribution2() {
        JokerPred g1 = factory.createJokerPred("g1", null);
        JokerPred g2 = factory.createJokerPred("g2", null);

        JokerAction a1 = factory.createJokerAction("A1", null);
        JokerAction a2 = factory.createJokerAction("A2", null);

        JokerNameSet ns1 = factory.createJokerNameSet("ns1", null);
        JokerNameSet ns2 = factory.createJokerNameSet("ns2", null);
        JokerChannelSet cs = factory.createJokerChannelSet("cs", null);


        GuardedAction left1 = factory.createGuardedAction(a1, g1);
        GuardedAction left2 = factory.createGuardedAction(a2, g2);

        ParallelAction left = factory.createParallelAction( Arrays.asList(left1, left2),
                Arrays.asList(ns1, ns2),
                cs);

        OrPred right1 = factory.createOrPred(Arrays.asList((Pred) g1, g2));

        // The right side wraps the left ParallelAction object itself, so the two sides share one
        // subtree.
        GuardedAction right = factory.createGuardedAction(left, right1);

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((CircusAction) left, right));

        List<Pred> ops = new ArrayList<Pred>();
        // Proviso g1 ⇔ g2 on the same two guard jokers used in the branches.
        IffPred op1 = factory.createIffPred(Arrays.asList((Pred)g1,(Pred) g2));
        ops.add(op1);

        String nome = createName("COD0505");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;

    }

    /**
     * Equivalence that distributes a guard over interleaving: g & (A1 ||| A2) ≡ (g & A1) ||| (g &
     * A2). The name sets ns1 and ns2 are kept in the same order on both sides.
     */
    public CircusLaw criarLeiGuardInterleavingDistribution1() {
        JokerPred g = factory.createJokerPred("g", null);
        JokerAction a1= factory.createJokerAction("A1", null);
        JokerAction a2 = factory.createJokerAction("A2", null);
        JokerNameSet ns1 = factory.createJokerNameSet("ns1",null);
        JokerNameSet ns2 = factory.createJokerNameSet("ns2", null);

        InterleaveAction left1 = factory.createInterleaveAction(Arrays.asList(a1, a2), Arrays.asList(ns1, ns2));
        GuardedAction left = factory.createGuardedAction(left1, g);

        GuardedAction right1 = factory.createGuardedAction(a1, g);
        GuardedAction right2 = factory.createGuardedAction(a2, g);
        InterleaveAction right = factory.createInterleaveAction(Arrays.asList(right1, right2), Arrays.asList(ns1, ns2));

        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Equivalence,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList((CircusAction) left, right));

        List<Pred> ops = new ArrayList<Pred>();

        String nome = createName("COD0492");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
        return result;

    }

    /**
     * Refinement that reorders an external choice: A □ B is refined by B □ A. The joker names are
     * A and B, held in the variables A1 and A2.
     */
    public CircusLaw criarLeiExternalChoiceCommutativity() {
        JokerAction A1 = factory.createJokerAction("A", null);
        JokerAction A2 = factory.createJokerAction("B", null);

        CircusAction left = factory.createExtChoiceAction(Arrays.asList(A1, A2));

        CircusAction right = factory.createExtChoiceAction(Arrays.asList(A2, A1));


        ActionTransformerPred trans = factory.createActionTransformerPred(null,
                Transformation.Refinement,
                CircusUtils.DEFAULT_REFINEMENT_MODEL,
                Arrays.asList(left, right));
        List<Pred> list = new ArrayList<Pred>();
        // Named through the one-argument createName with code COD0473, with no provisos.
        String nome = createName("COD0473");
        CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, list);
        return result;

    }
}
