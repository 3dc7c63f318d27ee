// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.impl.TermImpl;

public class Freetype extends TermImpl
{
  public BranchList getBranchList() { return get(1); }
  public ZName getZName() { return zget(0, ZName.class); }
}
