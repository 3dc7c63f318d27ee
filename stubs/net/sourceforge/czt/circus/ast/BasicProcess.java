// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import java.util.List;

import net.sourceforge.czt.z.ast.ParaList;

public class BasicProcess extends CircusProcess
{
  public ParaList getParaList() { return get(0); }
  public CircusAction getMainAction()
  {
    for (Object p : (java.util.List<?>) getParaList()) {
      if (p instanceof ActionPara && "$$mainAction".equals(((ActionPara) p).getZName().getWord())) {
        return ((ActionPara) p).getCircusAction();
      }
    }
    return null;
  }
}
