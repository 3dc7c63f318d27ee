/*
 * Starts the program and checks that its main, development, obligation and code frames are
 * visible. It also checks that the law box holds 17 entries, each label joining a group message
 * and a law message with " - ", read from the same pt-BR messages the program is started with.
 */
package garreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garreRa.core.GerenciadorExterno;
import garreRa.gui.CaixaLeis;
import garreRa.util.Internacional;

import org.junit.After;
import org.junit.Test;

public class GarreRaTest
{
  /**
   * Disposes every frame after each test, so the next test starts with no windows open.
   */
  @After
  public void fechar()
  {
    Programa.fechar();
  }

  /** The main window opens with the three frames and the 17 laws, in CriadorLeis order. */
  @Test
  public void startsWithTheFramesAndTheSeventeenLaws()
  {
    GerenciadorExterno ger = Programa.iniciar();
    assertTrue(ger.retornarTelaPrincipal().isVisible());
    assertTrue(ger.retornarTelaDesenvolvimento().isVisible());
    assertTrue(ger.retornarTelaObrigacao().isVisible());
    assertTrue(ger.retornarTelaCodigo().isVisible());

    Internacional msg = new Internacional("pt", "BR");
    String acoes = msg.retornarMensagem("COD0544") + " - ";
    CaixaLeis caixa = ger.retornarCaixaLeis();
    assertEquals(17, caixa.getItemCount());
    assertEquals(acoes + msg.retornarMensagem("COD0529"), caixa.getItemAt(0).toString());
    assertEquals(acoes + msg.retornarMensagem("COD0473"), caixa.getItemAt(3).toString());
    assertEquals(msg.retornarMensagem("COD0545") + " - " + msg.retornarMensagem("COD0533"),
        caixa.getItemAt(12).toString());
    assertEquals(acoes + msg.retornarMensagem("COD0538"), caixa.getItemAt(16).toString());
  }
}
