// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public class MemPred extends Pred
{
  public Boolean getMixfix() { return get(1); }
  public Expr getLeftExpr() { return this.<ListTerm<Expr>>get(0).get(0); }
  public Expr getRightExpr() { return this.<ListTerm<Expr>>get(0).get(1); }
}
