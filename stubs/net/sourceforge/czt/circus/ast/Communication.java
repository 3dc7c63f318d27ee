// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.z.ast.RefExpr;

public class Communication extends TermImpl
{
  public RefExpr getChannelExpr() { return get(0); }
  public CircusFieldList getCircusFieldList() { return zget(1, CircusFieldList.class); }
}
