// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.ZNameList;

public class SpecStmtCommand extends CircusCommand
{
  public Pred getPre() { return get(1); }
  public Pred getPost() { return get(2); }
  public ZNameList getZFrame() { return zget(0, ZNameList.class); }
}
