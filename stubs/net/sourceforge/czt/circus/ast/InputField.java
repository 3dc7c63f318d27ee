// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.ZName;

public class InputField extends Field
{
  public Pred getRestriction() { return get(1); }
  public ZName getVariableZName() { return zget(0, ZName.class); }
}
