// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public abstract class ParAction extends Action2
{
  public NameSet getLeftNameSet() { return this.<ListTerm<NameSet>>get(1).get(0); }
  public NameSet getRightNameSet() { return this.<ListTerm<NameSet>>get(1).get(1); }
}
