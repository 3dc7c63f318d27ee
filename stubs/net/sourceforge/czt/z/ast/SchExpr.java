// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class SchExpr extends Expr
{
  public SchText getSchText() { return get(0); }
  public ZSchText getZSchText() { return zget(0, ZSchText.class); }
}
