// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NameList;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZName;

public class ProcessPara extends Para
{
  public Name getName() { return get(0); }
  public NameList getGenFormals() { return get(1); }
  public CircusProcess getCircusProcess() { return get(2); }
  public ZName getZName() { return zget(0, ZName.class); }
}
