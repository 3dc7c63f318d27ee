// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public abstract class QntExpr extends Expr
{
  public SchText getSchText() { return get(0); }
  public Expr getExpr() { return get(1); }
}
