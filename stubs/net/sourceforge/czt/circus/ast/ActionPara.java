// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZName;

public class ActionPara extends Para
{
  public Name getName() { return get(0); }
  public CircusAction getCircusAction() { return get(1); }
  public ZName getZName() { return zget(0, ZName.class); }
}
