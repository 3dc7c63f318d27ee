/*
 * Drives law application end to end through the GUI. A test starts through Programa.abrirExemplo
 * or Programa.iniciar, selects a range of code lines, picks a law by its index in the law box and
 * applies it. It then checks the rewritten code, the development and obligation screens and the
 * undo button. Dialogs that open during application are answered by handlers registered earlier
 * with Programa.responder. Other tests read a law's details window by walking its component tree
 * with juntar, or call the law terms and ParaAddAnn directly through GerenciadorInterno.
 */
package garreRa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garreRa.Programa;
import garreRa.core.crules.CRulesUtils;
import garreRa.core.crules.anotations.ParaAddAnn;
import garreRa.core.crules.fabricas.ActionLawsFactory;
import garreRa.core.crules.fabricas.SimulationLawsFactory;
import garreRa.gui.CaixaLeis;
import garreRa.gui.InfoLei;
import garreRa.gui.TelaParametro;
import garreRa.util.CodigoParametro;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.zpatt.ast.Binding;

import org.junit.After;
import org.junit.Test;

/** Applying laws, their parameters and proof obligations, and a law's details. */
public class LeisTest
{
  /**
   * Positions in the law box's list, used both with setSelectedIndex and with getLaws().get, so
   * they hold only while the box keeps this order.
   */
  static final int COMUTATIVIDADE = 3, DISTRIBUICAO_SEQUENCIA = 4, COMBINACAO_GUARDAS = 5,
      INSERIR_ACAO = 12;

  /**
   * JUnit runs this after every test, including failed ones, so one test's windows and state do
   * not reach the next.
   */
  @After
  public void fechar()
  {
    Programa.fechar();
  }

  /** Selects the lines from..to and applies the law at that index of the law box. */
  static void aplicar(GerenciadorExterno ger, int de, int ate, int lei)
  {
    // The selection must be set before the law is chosen and applied, because aplicarLei works on
    // whatever lines are selected at that moment.
    Programa.selecionar(ger, de, ate);
    CaixaLeis caixa = ger.retornarCaixaLeis();
    caixa.setSelectedIndex(lei);
    caixa.aplicarLei();
  }

  /** The lines of the main action's external choice. */
  static int escolhaPrincipal(GerenciadorExterno ger)
  {
    // Finds the Loop action's definition first, then the first \extchoice searched from there, and
    // returns the line just before it; callers select that line and the next two.
    return Programa.linha(ger, "\\extchoice", Programa.linha(ger, "Loop \\circdef", 0)) - 1;
  }

  static String codigo(GerenciadorExterno ger)
  {
    // Collapses every run of whitespace into one space, so the contains checks ignore line breaks
    // and indentation; "A\n   \\extchoice B" becomes "A \\extchoice B".
    return ger.retornarTelaCodigo().getTextoCodigo().replaceAll("\\s+", " ");
  }

  @Test
  public void externalChoiceCommutativityRewritesTheProgram()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    int inicio = escolhaPrincipal(ger);
    aplicar(ger, inicio, inicio + 2, COMUTATIVIDADE);

    assertTrue(codigo(ger).contains("@ Output \\extchoice Input \\circseq Tick"));
    List<String> des = ger.retornarTelaDesenvolvimento().getTextoDes();
    // The law's entry is searched from just past the three selected lines; the refinement symbol
    // is on that line and the rewritten action's first line follows it.
    int lei = Programa.linha(ger, ger.retornarMensagem("COD0473"), inicio + 3);
    assertTrue(des.get(lei).contains("\\circrefines"));
    assertEquals("Output", des.get(lei + 1).trim());
    assertTrue(ger.retornarTelaPrincipal().image_undo.isEnabled());
  }

  @Test
  public void insertingAnActionParagraphAsksForItsParametersAndListsTheObligation()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    List<String> titulos = new ArrayList<String>();
    // Registered before aplicar because both parameter dialogs open while the law is being
    // applied; the dialog whose title carries message COD0714 gets the new name, and the other
    // gets the action body.
    Programa.responder(TelaParametro.class, 2, dialogo -> {
      titulos.add(dialogo.getTitle());
      boolean nome = dialogo.getTitle().contains(ger.retornarMensagem("COD0714"));
      ((JTextField) Programa.componente(dialogo, "campoParametro")).setText(nome ? "Novo" : "tick \\then \\Skip");
      ((JButton) Programa.componente(dialogo, "botaoOk")).doClick();
    });
    // Selects the whole process from \circbegin to \circend, so the new action paragraph can be
    // placed inside it.
    aplicar(ger, Programa.linha(ger, "\\circbegin", 0), Programa.linha(ger, "\\circend", 0), INSERIR_ACAO);

    // Exactly two titles show that both parameters were asked for and no third dialog went to this
    // handler.
    assertEquals(2, titulos.size());
    assertTrue(codigo(ger).contains("Novo \\circdef tick \\then \\Skip"));
    JList<?> obrigacoes = Programa.componente(ger.retornarTelaObrigacao(), "listaObrigacoes");
    String texto = "";
    for (int i = 0; i < obrigacoes.getModel().getSize(); i++) {
      texto += obrigacoes.getModel().getElementAt(i) + "\n";
    }
    // The obligations are joined into one string, which also serves as the failure message.
    assertTrue(texto, texto.contains("newNames") && texto.contains("Novo"));
  }

  @Test
  public void aLawThatDoesNotMatchShowsTheUnificationErrorAndChangesNothing()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    String antes = codigo(ger);
    AtomicReference<String> titulo = new AtomicReference<String>();
    Programa.responder(JDialog.class, 1, dialogo -> {
      titulo.set(dialogo.getTitle());
      dialogo.dispose();
    });
    int inicio = escolhaPrincipal(ger);
    // Guard combination does not unify with the three-line external choice, so the only dialog is
    // the error, which the handler closes.
    aplicar(ger, inicio, inicio + 2, COMBINACAO_GUARDAS);

    assertEquals(ger.retornarMensagem("COD0481"), titulo.get());
    assertEquals(antes, codigo(ger));
    // Undo stays disabled because a failed application records no step.
    assertFalse(ger.retornarTelaPrincipal().image_undo.isEnabled());
  }

  @Test
  public void theDetailsShowTheLawsSidesSymbolAndProvisos()
  {
    GerenciadorExterno ger = Programa.iniciar();
    InfoLei info = new InfoLei(ger.retornarCaixaLeis().getLaws().get(DISTRIBUICAO_SEQUENCIA), ger);
    List<JTextArea> areas = new ArrayList<JTextArea>();
    List<JTextField> campos = new ArrayList<JTextField>();
    // The index-based reads below depend on juntar's order: fields 0 and 1 are the law's name and
    // symbol, and areas 0, 2 and 3 are the provisos and the two sides.
    juntar(info, areas, campos);

    assertTrue(campos.get(0).getText().endsWith(ger.retornarMensagem("COD0541")));
    assertEquals("=", campos.get(1).getText().trim());
    String provisos = areas.get(0).getText(), antes = areas.get(2).getText(), depois = areas.get(3).getText();
    assertTrue(provisos, provisos.contains("g1") && provisos.contains("\\implies") && provisos.contains("g2"));
    assertTrue(antes, antes.contains("\\extchoice") && antes.contains("\\circseq"));
    // Requires at least two occurrences: if A3 is absent both calls give -1 and the check fails.
    assertTrue(depois, depois.indexOf("A3") != depois.lastIndexOf("A3"));

    // The recursion law's interleavings have no name sets: they print as empty ones.
    areas.clear();
    juntar(new InfoLei(ger.retornarCaixaLeis().getLaws().get(0), ger), areas, campos);
    assertTrue(areas.get(0).getText().contains("\\linter  |  \\rinter"));
  }

  @Test
  public void theSequenceStepAndIteratedChoiceLawsKeepTheirMeaning() throws Exception
  {
    GerenciadorExterno ger = Programa.iniciar();
    GerenciadorInterno interno = new GerenciadorInterno(ger);
    ActionTransformerPred passo = new ActionLawsFactory(ger.getInternacional())
        .criarLeiParallelismCompositionSequenceStep().getActionRel();
    Term acao = interno.parseArguments("A \\circseq B \\lpar \\{\\} | \\lchanset c \\rchanset | \\{\\} \\rpar C", CodigoParametro.ACTION);
    Term esperado = interno.parseArguments("A \\circseq (B \\lpar \\{\\} | \\lchanset c \\rchanset | \\{\\} \\rpar C)", CodigoParametro.ACTION);
    // The law's spec is unified with the flat action, and its impl is built from the resulting
    // bindings; the result must equal the parenthesised parse under Term equality.
    assertEquals(esperado, CRulesUtils.build(passo.getImpl(), CRulesUtils.unify(acao, passo.getSpec())));

    // The iterated choice's continuations are linked by a simulation proviso.
    List<JTextArea> areas = new ArrayList<JTextArea>();
    CircusLaw escolha = new SimulationLawsFactory(ger.getInternacional()).criarLeiExternalChoicePrefixDistribution();
    juntar(new InfoLei(escolha, ger), areas, new ArrayList<JTextField>());
    String provisos = areas.get(0).getText();
    assertTrue(provisos, provisos.contains("A") && provisos.contains("\\circsimulates") && provisos.contains("B"));
  }

  @Test
  public void aParagraphIsAddedWhicheverBindingComesFirst() throws Exception
  {
    GerenciadorInterno interno = new GerenciadorInterno(Programa.iniciar());
    CircusPatternFactory f = new CircusPatternFactoryImpl();
    Para novo = (Para) interno.parseArguments("Novo \\circdef \\Skip", CodigoParametro.PARA);
    JokerParaList pl1 = f.createJokerParaList("pl1", null), pl2 = f.createJokerParaList("pl2", null);
    // The initial list's binding is not the last one iterated.
    Set<Binding> unificacao = new LinkedHashSet<Binding>();
    // A LinkedHashSet iterates in insertion order, so pl1's binding comes before g's.
    unificacao.add(f.createJokerParaListBinding(pl1, f.createZParaList(new ArrayList<Para>())));
    unificacao.add(f.createJokerPredBinding(f.createJokerPred("g", null), null));
    new ParaAddAnn(novo, pl1, f.createJokerPred("op1", null)).apply(interno, unificacao, pl2);
    // apply must add pl2's binding to the same set, holding pl1's empty list with novo appended.
    assertTrue(unificacao.contains(f.createJokerParaListBinding(pl2, f.createZParaList(Arrays.asList(novo)))));
  }

  private static void juntar(Container raiz, List<JTextArea> areas, List<JTextField> campos)
  {
    // Depth-first in getComponents order, which fixes the indexes the tests read.
    for (Component c : raiz.getComponents()) {
      // JTextArea and JTextField are Swing components and so also Containers, so they must be
      // tested before the Container branch or they would be descended into instead of collected.
      if (c instanceof JTextArea) {
        areas.add((JTextArea) c);
      }
      else if (c instanceof JTextField) {
        campos.add((JTextField) c);
      }
      else if (c instanceof Container) {
        juntar((Container) c, areas, campos);
      }
    }
  }
}
