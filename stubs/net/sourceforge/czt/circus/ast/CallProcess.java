// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.ZExprList;

public class CallProcess extends CircusProcess
{
  public RefExpr getCallExpr() { return get(0); }
  public CallKind getCallKind() { return get(2); }
  public ZExprList getZActuals() { return zget(1, ZExprList.class); }
}
