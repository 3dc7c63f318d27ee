// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class HideExpr extends Expr1
{
  public ZNameList getZNameList() { return zget(1, ZNameList.class); }
}
