// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public abstract class Expr0N extends Expr
{
  public ZExprList getZExprList() { return zget(0, ZExprList.class); }
}
