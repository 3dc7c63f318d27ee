package garreRa;

import garreRa.core.GerenciadorExterno;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/** Starts the program as the launcher does, and drives its windows as a user would. */
public final class Programa
{
  public static final String EXEMPLO = "examples/buffer.tex";

  private Programa()
  {
  }

  public static GerenciadorExterno iniciar()
  {
    GerenciadorExterno ger = new GerenciadorExterno("pt", "BR");
    ger.setTamanhoMonitor(1280, 1024);
    ger.inicializar();
    return ger;
  }

  /** Starts the program and opens the example from the main window. */
  public static GerenciadorExterno abrirExemplo()
  {
    GerenciadorExterno ger = iniciar();
    ger.retornarTelaPrincipal().abrirEspecificacao(EXEMPLO);
    return ger;
  }

  public static void fechar()
  {
    for (Frame frame : Frame.getFrames()) {
      frame.dispose();
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends Component> T componente(Container raiz, String nome)
  {
    Component[] filhos = raiz instanceof JMenu ? ((JMenu) raiz).getMenuComponents() : raiz.getComponents();
    for (Component c : filhos) {
      if (nome.equals(c.getName())) {
        return (T) c;
      }
      if (c instanceof Container) {
        T achado = componente((Container) c, nome);
        if (achado != null) {
          return achado;
        }
      }
    }
    return null;
  }

  /** Selects the lines from..to of the development screen, as a mouse drag does. */
  public static void selecionar(GerenciadorExterno ger, int de, int ate)
  {
    JList<?> linhas = componente(ger.retornarTelaDesenvolvimento(), "linhasDesenvolvimento");
    linhas.setSelectionInterval(de, ate);
  }

  /** The first line of the development screen that holds the text, from the line from on. */
  public static int linha(GerenciadorExterno ger, String texto, int de)
  {
    java.util.List<String> linhas = ger.retornarTelaDesenvolvimento().getTextoDes();
    for (int i = de; i < linhas.size(); i++) {
      if (linhas.get(i).contains(texto)) {
        return i;
      }
    }
    throw new AssertionError(texto + " not on the development screen");
  }

  /**
   * Answers, from another thread, the next modal dialogs of that class that open, one after the
   * other: each answer runs on the Swing thread while the caller stays blocked in setVisible.
   */
  public static <T extends Window> void responder(Class<T> tipo, int vezes, Consumer<T> resposta)
  {
    Thread t = new Thread(() -> {
      java.util.Set<Window> respondidas = new java.util.HashSet<Window>();
      for (int i = 0; i < 400 && respondidas.size() < vezes; i++) {
        for (Window w : Window.getWindows()) {
          if (tipo.isInstance(w) && w.isShowing() && respondidas.add(w)) {
            try {
              SwingUtilities.invokeAndWait(() -> resposta.accept(tipo.cast(w)));
            }
            catch (Exception e) {
              throw new IllegalStateException(e);
            }
          }
        }
        try {
          Thread.sleep(50);
        }
        catch (InterruptedException e) {
          return;
        }
      }
    });
    t.setDaemon(true);
    t.start();
  }
}
