// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.zpatt.ast.Binding;

public class JokerParaBinding extends Binding
{
  public JokerPara getJokerPara() { return get(0); }
  public Para getPara() { return get(1); }
}
