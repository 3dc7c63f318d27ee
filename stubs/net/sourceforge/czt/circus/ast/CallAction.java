// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.ExprList;
import net.sourceforge.czt.z.ast.Name;

public class CallAction extends CircusAction
{
  public Name getName() { return get(0); }
  public ExprList getExprList() { return get(1); }
}
