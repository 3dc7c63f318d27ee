/*
 * Checks that the Teste and Teste2 windows list their symbols as NAME: value lines ending in a
 * FIM--- line, and that one Z symbol and one Circus symbol carry the expected Unicode value.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.z.util.ZString;

import org.junit.Test;

/** The symbol windows: one "NAME: value" line per symbol, closed by the FIM line. */
public class TesteTest
{
  private static void assertSymbolList(String text, String expectedLine)
  {
    String[] lines = text.split("\n");
    assertTrue(lines[lines.length - 1].startsWith("FIM---"));
    for (int i = 1; i < lines.length - 1; i++) {
      assertTrue(lines[i], lines[i].isEmpty() || lines[i].matches("(?s)\\w+: .*"));
    }
    assertTrue(text.contains("\n" + expectedLine + "\n"));
  }

  @Test
  public void testeListsTheZSymbols()
  {
    Teste window = new Teste();
    assertSymbolList(window.text.getText(), "AND: " + ZString.AND);
    assertEquals("\u2227", ZString.AND);
  }

  @Test
  public void teste2ListsTheCircusSymbols()
  {
    Teste2 window = new Teste2();
    assertSymbolList(window.text.getText(), "EXTCHOICE: " + CircusString.EXTCHOICE);
    assertEquals("\u25FB", CircusString.EXTCHOICE);
  }
}
