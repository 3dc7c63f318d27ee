// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Pred;

public class GuardedAction extends Action1
{
  public Pred getPred() { return get(1); }
}
