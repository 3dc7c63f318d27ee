// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public abstract class Expr2 extends Expr
{
  public ListTerm<Expr> getExpr() { return get(0); }
  public Expr getLeftExpr() { return getExpr().get(0); }
  public Expr getRightExpr() { return getExpr().get(1); }
}
