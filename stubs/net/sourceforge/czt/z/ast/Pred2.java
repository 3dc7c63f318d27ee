// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public abstract class Pred2 extends Pred
{
  public Pred getLeftPred() { return this.<ListTerm<Pred>>get(0).get(0); }
  public Pred getRightPred() { return this.<ListTerm<Pred>>get(0).get(1); }
}
