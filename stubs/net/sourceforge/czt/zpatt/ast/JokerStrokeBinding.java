// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.Stroke;

public class JokerStrokeBinding extends Binding
{
  public JokerStroke getJokerStroke() { return get(0); }
  public Stroke getStroke() { return get(1); }
}
