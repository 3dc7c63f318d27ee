package garreRa;

import garreRa.core.GerenciadorExterno;

import java.awt.Frame;

/** Starts the program as the launcher does, and closes its windows after each test. */
public final class Programa
{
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

  public static void fechar()
  {
    for (Frame frame : Frame.getFrames()) {
      frame.dispose();
    }
  }
}
