// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public abstract class Action2 extends CircusAction
{
  public CircusAction getLeftAction() { return this.<ListTerm<CircusAction>>get(0).get(0); }
  public CircusAction getRightAction() { return this.<ListTerm<CircusAction>>get(0).get(1); }
}
