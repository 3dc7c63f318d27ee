// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.z.ast.ZExprList;
import net.sourceforge.czt.z.ast.ZNameList;

public class AssignmentPairs extends TermImpl
{
  public ZNameList getZLHS() { return zget(0, ZNameList.class); }
  public ZExprList getZRHS() { return zget(1, ZExprList.class); }
}
