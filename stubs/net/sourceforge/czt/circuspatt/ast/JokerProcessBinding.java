// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.zpatt.ast.Binding;

public class JokerProcessBinding extends Binding
{
  public JokerProcess getJokerProcess() { return get(0); }
  public CircusProcess getCircusProcess() { return get(1); }
}
