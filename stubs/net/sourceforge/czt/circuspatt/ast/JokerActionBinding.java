// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.zpatt.ast.Binding;

public class JokerActionBinding extends Binding
{
  public JokerAction getJokerAction() { return get(0); }
  public CircusAction getCircusAction() { return get(1); }
}
