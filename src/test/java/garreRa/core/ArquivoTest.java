/*
 * Drives the program through its frames to save a development to XML and reopen it, to report a
 * failed save, and to export LaTeX through PrintOptionsFrame. Most tests open the example, apply
 * the commutativity law to the three rows from the one LeisTest.escolhaPrincipal returns, and then
 * compare the code, the development rows or the written file. Programa.responder answers each
 * modal dialog from a background thread. It has to be set up before the call that opens the
 * dialog, because that call blocks until the dialog closes.
 */
package garreRa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garreRa.Programa;
import garreRa.gui.PrintOptionsFrame;
import garreRa.gui.TelaPrincipal;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

/** Saving and reopening a development, and exporting it as LaTeX. */
public class ArquivoTest
{
  /**
   * Frames are disposed even when a test fails, so a window it left open does not reach the next
   * test.
   */
  @After
  public void fechar()
  {
    Programa.fechar();
  }

  @Test
  public void aSavedDevelopmentReopensAndGoesOn() throws Exception
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    int inicio = LeisTest.escolhaPrincipal(ger);
    LeisTest.aplicar(ger, inicio, inicio + 2, LeisTest.COMUTATIVIDADE);
    String codigo = LeisTest.codigo(ger);
    // The rows are copied because the list getTextoDes returns follows the screen as it changes,
    // as the size checks in DesenvolvimentoTest show.
    List<String> des = new ArrayList<String>(ger.retornarTelaDesenvolvimento().getTextoDes());
    File arquivo = File.createTempFile("desenvolvimento", ".xml");
    ger.retornarTelaPrincipal().salvarDesenvolvimento(arquivo.getPath());
    // All frames are closed before a second program starts, so the reopened development is checked
    // only against new screens.
    Programa.fechar();

    GerenciadorExterno outro = Programa.iniciar();
    TelaPrincipal tela = outro.retornarTelaPrincipal();
    tela.abrirDesenvolvimento(arquivo.getPath());
    assertEquals(codigo, LeisTest.codigo(outro));
    assertEquals(des, outro.retornarTelaDesenvolvimento().getTextoDes());
    // Reopening also restores the undo history. One undo brings back the choice in its order
    // before the law and leaves fewer rows. Applying the law again gives the saved code.
    assertTrue(tela.image_undo.isEnabled());

    tela.image_undo.doClick();
    assertTrue(LeisTest.codigo(outro).contains("@ Input \\extchoice Output \\circseq Tick"));
    assertTrue(outro.retornarTelaDesenvolvimento().getTextoDes().size() < des.size());
    LeisTest.aplicar(outro, inicio, inicio + 2, LeisTest.COMUTATIVIDADE);
    assertEquals(codigo, LeisTest.codigo(outro));
  }

  @Test
  public void aSaveThatFailsIsShownInADialog() throws Exception
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    AtomicReference<String> mensagem = new AtomicReference<String>();
    // The handler reads the option pane's message and disposes the dialog, which lets the blocked
    // save return.
    Programa.responder(JDialog.class, 1, dialogo -> {
      mensagem.set(((JOptionPane) dialogo.getContentPane().getComponent(0)).getMessage().toString());
      dialogo.dispose();
    });
    // The subfolder nao does not exist inside the new temporary folder, so writing the file fails.
    File pasta = Files.createTempDirectory("sem-arquivo").toFile();
    ger.retornarTelaPrincipal().salvarDesenvolvimento(new File(pasta, "nao/existe.xml").getPath());
    assertTrue(String.valueOf(mensagem.get()), String.valueOf(mensagem.get()).startsWith(ger.retornarMensagem("COD0632")));
    JLabel status = Programa.componente(ger.retornarTelaPrincipal(), "barraStatus");
    assertFalse(status.getText(), status.getText().startsWith(ger.retornarMensagem("COD0627")));
  }

  @Test
  public void theExportHoldsTheOriginalTheLawLineAndTheNewTerm() throws Exception
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    int inicio = LeisTest.escolhaPrincipal(ger);
    LeisTest.aplicar(ger, inicio, inicio + 2, LeisTest.COMUTATIVIDADE);
    File tex = File.createTempFile("exportado", ".tex");
    // The file chooser is answered in advance with the temporary file, because pressing the button
    // opens it modally.
    Programa.responder(JDialog.class, 1, dialogo -> {
      JFileChooser chooser = (JFileChooser) dialogo.getContentPane().getComponent(0);
      chooser.setSelectedFile(tex);
      chooser.approveSelection();
    });
    PrintOptionsFrame opcoes = new PrintOptionsFrame(ger);
    // botao finds the button by its visible label, so the label comes from the same message key
    // the frame uses.
    botao(opcoes, ger.retornarMensagem("COD0072")).doClick();

    String texto = new String(Files.readAllBytes(tex.toPath()));
    // The original process has to appear first and the refinement line naming the law after it.
    // Whitespace is collapsed so the check on the new term does not depend on how its lines are
    // split.
    int original = texto.indexOf("\\circprocess");
    int lei = texto.indexOf("\\circrefines \\t1 \"" + ger.retornarCaixaLeis().getLaws().get(LeisTest.COMUTATIVIDADE).getName());
    assertTrue(texto, original > 0 && lei > original);
    String depois = texto.substring(lei).replaceAll("\\s+", " ");
    // In Java source "\\\\" is the LaTeX line break "\\" that ends each line inside an
    // environment, so the swapped operands are checked across their line breaks.
    assertTrue(depois, depois.contains("Output \\\\ \\t1 \\extchoice \\\\ \\t1 \\t1 Input"));
    assertTrue(texto.trim().endsWith("\\end{document}"));
  }

  @Test
  public void theExportWritesTheSectionsWhoseBoxesAreChecked() throws Exception
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    int inicio = LeisTest.escolhaPrincipal(ger);
    LeisTest.aplicar(ger, inicio, inicio + 2, LeisTest.COMUTATIVIDADE);
    String codigo = LeisTest.codigo(ger);
    // The two section headings are built from the messages; o must come before d, and the original
    // part must hold the process.
    String original = "\\section{" + ger.retornarMensagem("COD0535") + "}";
    String desenvolvimento = "\\section{" + ger.retornarMensagem("COD0532") + "}";

    String texto = exportar(ger);
    int o = texto.indexOf(original), d = texto.indexOf(desenvolvimento);
    assertTrue(texto, o > 0 && d > o && texto.substring(o, d).contains("\\circprocess"));
    // The original-specification box unchecked, checked and unchecked again.
    texto = exportar(ger, "COD0524", "COD0524", "COD0524");
    // Three clicks leave only the development heading. A single click on the COD0001 box instead
    // keeps the original and drops the development.
    assertTrue(texto, !texto.contains(original) && texto.contains(desenvolvimento));
    texto = exportar(ger, "COD0001");
    assertTrue(texto, texto.contains(original) && !texto.contains(desenvolvimento));
    // Exporting three times leaves the code as it was after the law.
    assertEquals(codigo, LeisTest.codigo(ger));
  }

  @Test
  public void aPageBreakOnAnEnvironmentLineKeepsTheEnvironmentsBalanced() throws Exception
  {
    // Each paragraph counts two lines (the channel and the blank one after it), so the 44 lines
    // of a page end right before the 23rd paragraph's \begin line.
    StringBuilder spec = new StringBuilder();
    for (int i = 1; i <= 23; i++) {
      spec.append("\\begin{circus}\n\\circchannel c" + i + "\n\\end{circus}\n\n");
    }
    File arquivo = File.createTempFile("canais", ".tex");
    Files.write(arquivo.toPath(), spec.toString().getBytes());
    GerenciadorExterno ger = Programa.iniciar();
    ger.retornarTelaPrincipal().abrirEspecificacao(arquivo.getPath());

    String texto = exportar(ger);
    // The page break has to fall before a \begin line, not between it and its \end. Comparing the
    // number of pieces from splitting on each marker checks that the counts of \begin and \end
    // match.
    assertTrue(texto, texto.contains("\\newpage\n\\begin{circus}\n"));
    assertEquals(texto, texto.split("\\\\begin\\{").length, texto.split("\\\\end\\{").length);
  }

  @Test
  public void aLawUndoneBeforeTheExportStaysUndoneAndIsNotExported() throws Exception
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    String original = LeisTest.codigo(ger);
    int inicio = LeisTest.escolhaPrincipal(ger);
    LeisTest.aplicar(ger, inicio, inicio + 2, LeisTest.COMUTATIVIDADE);
    ger.retornarTelaPrincipal().image_undo.doClick();

    String texto = exportar(ger);
    assertFalse(texto, texto.contains(ger.retornarCaixaLeis().getLaws().get(LeisTest.COMUTATIVIDADE).getName()));
    // The code still equals the example's, so the export did not bring the undone law back.
    assertEquals(original, LeisTest.codigo(ger));
  }

  /** Clicks the boxes with those labels in turn, presses OK and returns the file written. */
  private static String exportar(GerenciadorExterno ger, String... caixas) throws Exception
  {
    // Each call writes to a new temporary file, so an earlier export is not read back.
    File tex = File.createTempFile("exportado", ".tex");
    Programa.responder(JDialog.class, 1, dialogo -> {
      JFileChooser chooser = (JFileChooser) dialogo.getContentPane().getComponent(0);
      chooser.setSelectedFile(tex);
      chooser.approveSelection();
    });
    PrintOptionsFrame opcoes = new PrintOptionsFrame(ger);
    for (String caixa : caixas) {
      // Only the direct children of the content pane are scanned. Every box whose label matches is
      // clicked once for each time its key is given.
      for (Component c : opcoes.getContentPane().getComponents()) {
        if (c instanceof JCheckBox && ger.retornarMensagem(caixa).equals(((JCheckBox) c).getText())) {
          ((JCheckBox) c).doClick();
        }
      }
    }
    botao(opcoes, ger.retornarMensagem("COD0072")).doClick();
    return new String(Files.readAllBytes(tex.toPath()));
  }

  /**
   * Searches depth first and returns the first button with that label, or null. A subtree that
   * holds a match is searched twice, once to test and once to return.
   */
  private static JButton botao(Container raiz, String texto)
  {
    for (Component c : raiz.getComponents()) {
      if (c instanceof JButton && texto.equals(((JButton) c).getText())) {
        return (JButton) c;
      }
      if (c instanceof Container && botao((Container) c, texto) != null) {
        return botao((Container) c, texto);
      }
    }
    return null;
  }
}
