// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.z.ast.Para;

public class JokerPara extends Para
{
  public String getName() { return get(0); }
}
