// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.Stroke;

public class JokerStroke extends Stroke
{
  public String getName() { return get(0); }
}
