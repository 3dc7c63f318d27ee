// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class BindExpr extends Expr
{
  public DeclList getDeclList() { return get(0); }
  public ZDeclList getZDeclList() { return zget(0, ZDeclList.class); }
}
