// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class ConstDecl extends Decl
{
  public Name getName() { return get(0); }
  public Expr getExpr() { return get(1); }
  public ZName getZName() { return zget(0, ZName.class); }
}
