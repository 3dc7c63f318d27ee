// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public class IfGuardedCommand extends CircusCommand
{
  public ListTerm<GuardedAction> getGuardedAction() { return get(0); }
}
