// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public class ZSect extends Sect
{
  public String getName() { return get(0); }
  public ListTerm<Parent> getParent() { return get(1); }
  public ParaList getParaList() { return get(2); }
  public ZParaList getZParaList() { return zget(2, ZParaList.class); }
}
