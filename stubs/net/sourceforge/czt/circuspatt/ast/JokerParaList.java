// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.z.ast.ParaList;

public class JokerParaList extends TermImpl implements ParaList
{
  public String getName() { return get(0); }
}
