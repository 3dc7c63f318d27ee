package garreRa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import garreRa.Programa;
import garreRa.gui.ParserErrorDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTextArea;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circuspatt.util.CircusLaw;

import org.junit.After;
import org.junit.Test;

/** Opening a specification, seeing it, and selecting a term. */
public class EspecificacaoTest
{
  @After
  public void fechar()
  {
    Programa.fechar();
  }

  @Test
  public void opensTheExampleOnTheDevelopmentAndCodeScreens()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    String des = String.join("\n", ger.retornarTelaDesenvolvimento().getTextoDes());
    String cod = ger.retornarTelaCodigo().getTextoCodigo();
    for (String trecho : new String[] { "\\circprocess\\  Buffer \\circdef", "\\begin{schema}{BufferState}",
        "Input \\circdef", "\\lcircguard (size < MAX) \\rcircguard \\circguard", "\\circprocess\\  System" }) {
      assertTrue(trecho, des.contains(trecho));
      assertTrue(trecho, cod.contains(trecho));
    }
    assertTrue(ger.listarNomesActionPara().contains("Input"));
    assertEquals("System", ger.listarNomesProcessPara().get(2));
  }

  @Test
  public void aSyntaxErrorOpensTheDialogNamingTheLine() throws Exception
  {
    File espec = File.createTempFile("erro", ".tex");
    Files.write(espec.toPath(), "\\begin{circus}\n\\circchannel a\n\\circprocess P \\circdef \\circbegin \\circspot \\Skip \\then\n\\end{circus}\n".getBytes());
    GerenciadorExterno ger = Programa.iniciar();
    AtomicReference<String> mensagem = new AtomicReference<String>();
    Programa.responder(ParserErrorDialog.class, 1, dialogo -> {
      mensagem.set(((JTextArea) Programa.componente(dialogo, "campoMensagem")).getText());
      dialogo.dispose();
    });
    ger.retornarTelaPrincipal().abrirEspecificacao(espec.getPath());
    assertTrue(mensagem.get(), mensagem.get().contains("line 3"));
    assertFalse(ger.haveProgram());
  }

  @Test
  public void selectingLinesSelectsTheTermPrintedOnThemAndItsLaws()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    int operador = Programa.linha(ger, "\\extchoice", Programa.linha(ger, "Loop \\circdef", 0));
    Programa.selecionar(ger, operador - 1, operador + 1);
    Term escolha = ger.retornarProgSelecionado().getPrograma();
    assertTrue(escolha instanceof ExtChoiceAction);
    List<CircusLaw> leis = ger.retornarLeisAplicaveis(escolha);
    assertEquals(1, leis.size());
    assertTrue(leis.get(0).getName().endsWith(ger.retornarMensagem("COD0473")));

    int tick = Programa.linha(ger, "Tick \\circdef", 0);
    Programa.selecionar(ger, tick, tick + 5);
    assertTrue(ger.retornarProgSelecionado().getPrograma() instanceof ActionPara);
    Programa.selecionar(ger, tick + 1, tick + 3);
    assertNull(ger.retornarProgSelecionado());
  }

  /** Paragraphs that record no rows (a given set, a name set) must not shift the rows after them. */
  @Test
  public void rowsStayRightAfterParagraphsThatRecordNone() throws Exception
  {
    File espec = File.createTempFile("conjuntos", ".tex");
    Files.write(espec.toPath(), ("\\begin{zed}[ID]\\end{zed}\n\\begin{circus}\\circnameset NS == \\{\\}\\end{circus}\n"
        + new String(Files.readAllBytes(new File(Programa.EXEMPLO).toPath()))).getBytes());
    GerenciadorExterno ger = Programa.iniciar();
    ger.retornarTelaPrincipal().abrirEspecificacao(espec.getPath());
    int input = Programa.linha(ger, "Input \\circdef", 0);
    Programa.selecionar(ger, input, input + 3);
    assertEquals("Input", ((ActionPara) ger.retornarProgSelecionado().getPrograma()).getZName().getWord());
  }
}
