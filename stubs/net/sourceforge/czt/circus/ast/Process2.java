// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public abstract class Process2 extends CircusProcess
{
  public CircusProcess getLeftProc() { return this.<ListTerm<CircusProcess>>get(0).get(0); }
  public CircusProcess getRightProc() { return this.<ListTerm<CircusProcess>>get(0).get(1); }
}
