// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class RefExpr extends Expr
{
  public Name getName() { return get(0); }
  public ExprList getExprList() { return get(1); }
  public Boolean getMixfix() { return get(2); }
  public Boolean getExplicit() { return get(3); }
  public ZName getZName() { return zget(0, ZName.class); }
  public ZExprList getZExprList() { return zget(1, ZExprList.class); }
}
