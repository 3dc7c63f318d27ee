/*
 * Opens specifications from files and checks what the development and code screens print and which
 * term a selection of rows resolves to. Besides the buffer example, the tests write small files:
 * one with a syntax error, one that puts paragraphs recording no rows before the example, and
 * IMPRESSAO, which gathers many forms of expressions, predicates and declarations. The last test
 * builds terms with the CZT factories and calls Printer and PrinterLatex directly, without any
 * window.
 */
package garreRa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import garreRa.Programa;
import garreRa.core.print.Printer;
import garreRa.core.util.Text;
import garreRa.gui.ParserErrorDialog;
import garreRa.util.printLatex.PrinterLatex;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.parser.circus.ParseUtils;
import net.sourceforge.czt.session.Markup;
import net.sourceforge.czt.z.ast.NarrPara;
import net.sourceforge.czt.z.ast.NarrSect;
import net.sourceforge.czt.z.ast.NewOldPair;
import net.sourceforge.czt.z.ast.Sect;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.util.ZString;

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
      // Each fragment has to appear on both screens, so both print the example the same way.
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
    // The dialog is answered before the file is opened, because opening blocks while the dialog is
    // shown.
    Programa.responder(ParserErrorDialog.class, 1, dialogo -> {
      mensagem.set(((JTextArea) Programa.componente(dialogo, "campoMensagem")).getText());
      dialogo.dispose();
    });
    ger.retornarTelaPrincipal().abrirEspecificacao(espec.getPath());
    assertTrue(mensagem.get(), mensagem.get().contains("line 3"));
    // A failed parse leaves no program loaded.
    assertFalse(ger.haveProgram());
  }

  @Test
  public void selectingLinesSelectsTheTermPrintedOnThemAndItsLaws()
  {
    GerenciadorExterno ger = Programa.abrirExemplo();
    // The \extchoice row is searched from the Loop header on. Selecting it with one row on each
    // side resolves to the whole choice.
    int operador = Programa.linha(ger, "\\extchoice", Programa.linha(ger, "Loop \\circdef", 0));
    Programa.selecionar(ger, operador - 1, operador + 1);
    Term escolha = ger.retornarProgSelecionado().getPrograma();
    assertTrue(escolha instanceof ExtChoiceAction);
    List<CircusLaw> leis = ger.retornarLeisAplicaveis(escolha);
    // Exactly one law applies to this choice, and its name ends with the COD0473 text.
    assertEquals(1, leis.size());
    assertTrue(leis.get(0).getName().endsWith(ger.retornarMensagem("COD0473")));

    int tick = Programa.linha(ger, "Tick \\circdef", 0);
    Programa.selecionar(ger, tick, tick + 5);
    assertTrue(ger.retornarProgSelecionado().getPrograma() instanceof ActionPara);
    // Rows 1 to 3 of the six match no single printed term, so nothing is selected.
    Programa.selecionar(ger, tick + 1, tick + 3);
    assertNull(ger.retornarProgSelecionado());
  }

  /** Paragraphs that record no rows (a given set, a name set) must not shift the rows after them. */
  @Test
  public void rowsStayRightAfterParagraphsThatRecordNone() throws Exception
  {
    File espec = File.createTempFile("conjuntos", ".tex");
    // Putting the two paragraphs before the example's text moves Input down. The four rows from
    // its header must still resolve to the Input action.
    Files.write(espec.toPath(), ("\\begin{zed}[ID]\\end{zed}\n\\begin{circus}\\circnameset NS == \\{\\}\\end{circus}\n"
        + new String(Files.readAllBytes(new File(Programa.EXEMPLO).toPath()))).getBytes());
    GerenciadorExterno ger = Programa.iniciar();
    ger.retornarTelaPrincipal().abrirEspecificacao(espec.getPath());
    int input = Programa.linha(ger, "Input \\circdef", 0);
    Programa.selecionar(ger, input, input + 3);
    assertEquals("Input", ((ActionPara) ger.retornarProgSelecionado().getPrograma()).getZName().getWord());
  }

  /** A specification holding the expressions, predicates and declarations printed below. */
  private static final String IMPRESSAO = String.join("\n",
      "\\begin{circus} \\circchannel in, out : \\nat \\end{circus}",
      "\\begin{circus} \\circnameset NS == \\{ size \\} \\end{circus}",
      "\\begin{circus} \\circprocess Buffer \\circdef \\circbegin \\end{circus}",
      "\\begin{schema}{BufferState} size, last : \\nat \\\\ todos : \\power \\nat \\where",
      "  size \\notin \\{ 1 \\} \\\\ last = \\IF size > 0 \\THEN size \\ELSE 1 \\\\",
      "  \\{ 1 \\} \\dres \\{ 1 \\mapsto size \\} = \\{ 1 \\mapsto last \\} \\\\",
      "  \\langle 1, size \\rangle = \\langle last \\rangle \\\\ (\\theta BufferState).size = size",
      "\\end{schema}", "\\begin{circus} \\circstate BufferState \\end{circus}",
      "\\begin{circusaction} Put \\circdef \\circval x : \\nat \\circspot in!x \\then \\Skip \\end{circusaction}",
      "\\begin{circusaction} Swap \\circdef \\circvalres y : \\nat \\circspot \\Skip \\end{circusaction}",
      "\\begin{circusaction} Check \\circdef \\lcircguard size > 0 \\land todos = \\{ y : \\nat | y > 0 @ y \\}"
          + " \\rcircguard \\circguard \\Skip \\end{circusaction}",
      "\\begin{circusaction} \\circspot Put(size) \\end{circusaction}", "\\begin{circus} \\circend \\end{circus}",
      "\\begin{circus} \\circprocess Gen \\circdef n : \\nat \\circspot Buffer \\end{circus}",
      "\\begin{circus} \\circprocess System \\circdef Gen(1) \\interleave Buffer \\end{circus}", "");

  /**
   * Writes IMPRESSAO as UTF-8 to a temporary file and opens it in a newly started program.
   */
  private static GerenciadorExterno abrirImpressao() throws Exception
  {
    File espec = File.createTempFile("impressao", ".tex");
    Files.write(espec.toPath(), IMPRESSAO.getBytes("UTF-8"));
    GerenciadorExterno ger = Programa.iniciar();
    ger.retornarTelaPrincipal().abrirEspecificacao(espec.getPath());
    return ger;
  }

  @Test
  public void expressionsPredicatesAndDeclarationsPrintRightInLatexAndUnicode() throws Exception
  {
    GerenciadorExterno ger = abrirImpressao();
    String des = String.join("\n", ger.retornarTelaDesenvolvimento().getTextoDes());
    // The rows show the printed form with parentheses: each relation, conditional and pair gets
    // its own brackets, and the set comprehension breaks the row after \{.
    for (String trecho : new String[] { "\\circchannel in, out : \\nat", "\\circnameset NS == ",
        "size, last : \\nat",
        "(last = \\IF (size > 0) \\THEN size \\ELSE 1)", "(\\{1\\} \\dres \\{(1 \\mapsto size)\\})",
        "(\\langle 1 , size \\rangle = \\langle last \\rangle)", "(\\theta BufferState.size = size)",
        "(\\circval x : \\nat @", "\\lcircguard ((size > 0) \\land (todos = \\{\n" }) {
      assertTrue(trecho, des.contains(trecho));
    }
    // No form may print as null.
    assertFalse(des, des.contains("null"));

    ((JMenuItem) Programa.componente(ger.retornarTelaPrincipal().getJMenuBar(), "itemUnicode")).doClick();
    // In Unicode mode ZString constants replace the LaTeX commands, braces lose their backslash
    // and \circvalres prints as vres. No backslash may remain anywhere.
    String cod = ger.retornarTelaCodigo().getTextoCodigo();
    for (String trecho : new String[] { "(size " + ZString.NOTMEM + " {1})",
        "todos : " + ZString.POWER + " " + ZString.NAT,
        "(todos = {\n", ZString.SPOT + " y}))", "(vres y : " + ZString.NAT }) {
      assertTrue(trecho, cod.contains(trecho));
    }
    assertFalse(cod, cod.contains("\\"));
  }

  /** A call with arguments prints on two lines: the rows after it must still find their terms. */
  @Test
  public void theRightOperandAfterACallWithArgumentsIsSelectedOnItsRow() throws Exception
  {
    GerenciadorExterno ger = abrirImpressao();
    // One row past the \interleave row, found from the System header, holds Buffer, the right
    // operand.
    int buffer = Programa.linha(ger, "\\interleave", Programa.linha(ger, "System \\circdef", 0)) + 1;
    Programa.selecionar(ger, buffer, buffer);
    Term termo = ger.retornarProgSelecionado().getPrograma();
    assertEquals("Buffer", ((CallProcess) termo).getCallExpr().getZName().getWord());
  }

  /**
   * The reader makes one section of a file, so the specification of several sections, a narrative
   * one last, is built here; so are a narrative paragraph and a substitution, which it never makes.
   */
  @Test
  public void everySectionIsPrintedAndNarrativeAndSubstitutionsToo() throws Exception
  {
    // Each parse gives a spec whose first section is kept, so that two Z sections can be joined
    // with a narrative one in a single Spec.
    Sect a = ParseUtils.parse("\\begin{zed} A == 1 \\end{zed}", "a").getSect().get(0);
    Sect b = ParseUtils.parse("\\begin{zed} B == 2 \\end{zed}", "b").getSect().get(0);
    CircusPatternFactoryImpl f = new CircusPatternFactoryImpl();
    Spec spec = f.createSpec(Arrays.asList(a, b, TermImpl.init(new NarrSect(), "texto")));
    // The screen printer and the LaTeX printer must both print the two Z sections when a narrative
    // section follows them.
    String tela = String.join("\n", (String[]) new Printer(Markup.LATEX).visitTerm(spec));
    String latex = String.join("\n", (String[]) new PrinterLatex(Text.ESPECIFICACAO_ORIGINAL).visitTerm(spec));
    for (String texto : new String[] { tela, latex }) {
      assertTrue(texto, texto.contains("A ==") && texto.contains("B =="));
    }

    // The screen printer returns null, not an empty array, for a narrative paragraph.
    assertNull(new Printer(Markup.LATEX).visitTerm(TermImpl.init(new NarrPara(), "texto")));

    List<NewOldPair> pares = new ArrayList<NewOldPair>();
    // The pairs print in the order given, each as its first name, a slash and its second name,
    // inside one pair of brackets on the last line.
    for (String[] par : new String[][] { { "a", "b" }, { "c", "d" } }) {
      pares.add(f.createNewOldPair(f.createZName(par[0], f.createZStrokeList(), null),
          f.createZName(par[1], f.createZStrokeList(), null)));
    }
    Term subst = f.createSubstitutionAction(f.createSkipAction(), f.createZRenameList(pares));
    String[] linhas = (String[]) new PrinterLatex(Text.ESPECIFICACAO_ORIGINAL).visitTerm(subst);
    assertEquals("[a/b,c/d]", linhas[linhas.length - 1]);
  }
}
