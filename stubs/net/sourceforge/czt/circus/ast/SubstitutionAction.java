// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.ZRenameList;

public class SubstitutionAction extends Action1
{
  public ZRenameList getZRenameList() { return zget(1, ZRenameList.class); }
}
