/*
 * Drives the development, obligation and code screens through the calls a user makes: undo and
 * redo across two laws, collecting an action's definition by selecting it, adding, editing and
 * removing a comment, switching to Unicode display, and hiding and showing frames. The obrigacoes
 * helper counts the rows of the obligation list. transformarPredicadoDeReset applies law 16 to the
 * row after the Reset header, with its parameter dialog answered in advance.
 */
package garreRa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garreRa.Programa;
import garreRa.gui.TelaDesenvolvimento;
import garreRa.gui.TelaParametro;
import garreRa.gui.TelaPrincipal;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.util.CircusString;

import org.junit.After;
import org.junit.Test;

/** Undo and redo, collected code, comments, the display markup and the frames. */
public class DesenvolvimentoTest
{
  /**
   * Index 16 is the last of the 17 laws the law box holds.
   */
  static final int TRANSFORMAR_PREDICADO = 16;

  @After
  public void fechar()
  {
    Programa.fechar();
  }

  static int obrigacoes(GerenciadorExterno ger)
  {
    return ((JList<?>) Programa.componente(ger.retornarTelaObrigacao(), "listaObrigacoes")).getModel().getSize();
  }

  static void transformarPredicadoDeReset(GerenciadorExterno ger)
  {
    // The dialog is answered first because applying the law blocks while it is open. The new
    // predicate sets size to zero and keeps last.
    Programa.responder(TelaParametro.class, 1, dialogo -> {
      ((JTextField) Programa.componente(dialogo, "campoParametro")).setText("size' = 0 \\land last' = last");
      ((JButton) Programa.componente(dialogo, "botaoOk")).doClick();
    });
    // Only the row after the Reset header is given to the law.
    int reset = Programa.linha(ger, "Reset \\circdef", 0);
    LeisTest.aplicar(ger, reset + 1, reset + 1, TRANSFORMAR_PREDICADO);
  }

  @Test
  public void undoAndRedoWalkTheProgramTheLinesAndTheObligations()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    TelaPrincipal tela = ger.retornarTelaPrincipal();
    List<String> des = ger.retornarTelaDesenvolvimento().getTextoDes();
    String original = LeisTest.codigo(ger);
    int linhasOriginais = des.size();
    int inicio = LeisTest.escolhaPrincipal(ger);
    LeisTest.aplicar(ger, inicio, inicio + 2, LeisTest.COMUTATIVIDADE);
    String comutado = LeisTest.codigo(ger);
    // des follows the screen, so its size is read after each step instead of being kept.
    int linhasComutado = des.size();
    transformarPredicadoDeReset(ger);
    // The predicate step leaves obligations. The commutativity step leaves none, as the first undo
    // shows.
    assertTrue(obrigacoes(ger) > 0);

    tela.image_undo.doClick();
    assertEquals(comutado, LeisTest.codigo(ger));
    assertEquals(linhasComutado, des.size());
    assertEquals(0, obrigacoes(ger));
    tela.image_undo.doClick();
    assertEquals(original, LeisTest.codigo(ger));
    assertEquals(linhasOriginais, des.size());
    // After both undos nothing is left to undo, and both steps can be redone.
    assertFalse(tela.image_undo.isEnabled());
    assertTrue(tela.image_redo.isEnabled());

    tela.image_redo.doClick();
    assertEquals(comutado, LeisTest.codigo(ger));
    assertEquals(linhasComutado, des.size());
    // The row naming the law is searched only from the original rows on, because the applied law
    // is printed after them.
    int lei = Programa.linha(ger, ger.retornarMensagem("COD0473"), linhasOriginais);
    assertTrue(tela.image_undo.isEnabled() && tela.image_redo.isEnabled());

    // Applying a new law after a redo discards what could still have been redone.
    LeisTest.aplicar(ger, lei + 1, lei + 3, LeisTest.COMUTATIVIDADE);
    assertFalse(tela.image_redo.isEnabled());
  }

  @Test
  public void collectingAnActionAppendsItsDefinitionAndUndoRedoFollow()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    TelaPrincipal tela = ger.retornarTelaPrincipal();
    int inicio = LeisTest.escolhaPrincipal(ger);
    LeisTest.aplicar(ger, inicio, inicio + 2, LeisTest.COMUTATIVIDADE);
    List<String> des = ger.retornarTelaDesenvolvimento().getTextoDes();
    int linhas = des.size();
    JComboBox<?> nomes = Programa.componente(tela, "comboNomes");
    nomes.setSelectedItem("Tick");
    // Choosing Tick in the name box adds its definition after the existing rows, so the search
    // starts at the old row count. The six rows from its header select the whole action paragraph.
    int tick = Programa.linha(ger, "Tick \\circdef", linhas);
    Programa.selecionar(ger, tick, tick + 5);
    assertTrue(ger.retornarProgSelecionado().getPrograma() instanceof ActionPara);

    tela.image_undo.doClick();
    assertEquals(linhas, des.size());
    // Undoing collected code leaves the applied law's row where it was.
    assertEquals(1, ger.retornarPilhaDeLeis().size());
    // Redo puts the definition back at the same row.
    tela.image_redo.doClick();
    assertEquals(tick, Programa.linha(ger, "Tick \\circdef", linhas));
  }

  @Test
  public void aCommentIsAddedEditedAndRemovedKeepingTheRowsBelowIt()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    TelaDesenvolvimento td = ger.retornarTelaDesenvolvimento();
    // The comment goes in the row just after the six rows of the Tick action.
    int tick = Programa.linha(ger, "Tick \\circdef", 0);
    Programa.selecionar(ger, tick, tick + 5);
    ger.InserirComentario("primeiro");
    assertEquals(TelaDesenvolvimento.MARCA_COMENTARIO + "primeiro", td.getTextoDes().get(tick + 6).trim());
    // Reset is found after the comment is inserted, so its row already counts the new one, and
    // selecting it must still resolve to the action.
    int reset = Programa.linha(ger, "Reset \\circdef", 0);
    Programa.selecionar(ger, reset, reset + 1);
    assertTrue(ger.retornarProgSelecionado().getPrograma() instanceof ActionPara);

    Programa.selecionar(ger, tick, tick + 5);
    ger.EditarComentario("segundo");
    assertEquals(TelaDesenvolvimento.MARCA_COMENTARIO + "segundo", td.getTextoDes().get(tick + 6).trim());
    // Editing replaces the text in the same row instead of adding a second comment.
    assertEquals(1, td.getComentarios().size());

    Programa.selecionar(ger, tick, tick + 5);
    ger.RemoverComentario(td.retornarComentarioSelecionado());
    assertTrue(td.getComentarios().isEmpty());
    // Removing the comment moves Reset up one row, and the selection on the shifted rows still
    // finds its action.
    assertEquals(reset - 1, Programa.linha(ger, "Reset \\circdef", 0));
    Programa.selecionar(ger, reset - 1, reset);
    assertTrue(ger.retornarProgSelecionado().getPrograma() instanceof ActionPara);
  }

  @Test
  public void theUnicodeDisplayPrintsTheCircusSymbols()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    ((JMenuItem) Programa.componente(ger.retornarTelaPrincipal().getJMenuBar(), "itemUnicode")).doClick();
    String codigo = ger.retornarTelaCodigo().getTextoCodigo();
    assertTrue(codigo.contains(CircusString.EXTCHOICE));
    assertFalse(codigo.contains("\\extchoice"));
    assertTrue(String.join("\n", ger.retornarTelaDesenvolvimento().getTextoDes()).contains(CircusString.EXTCHOICE));
  }

  @Test
  public void theFramesAreHiddenAndShown()
  {
    GerenciadorExterno ger = Programa.iniciar();
    JMenuItem esconder = Programa.componente(ger.retornarTelaPrincipal().getJMenuBar(), "itemEsconderTelas");
    // Hiding clears all three frames. Showing brings back the development and code frames.
    esconder.doClick();
    assertFalse(ger.retornarTelaDesenvolvimento().isVisible() || ger.retornarTelaObrigacao().isVisible()
        || ger.retornarTelaCodigo().isVisible());
    ((JMenuItem) Programa.componente(ger.retornarTelaPrincipal().getJMenuBar(), "itemMostrarTelas")).doClick();
    assertTrue(ger.retornarTelaDesenvolvimento().isVisible() && ger.retornarTelaCodigo().isVisible());
  }
}
