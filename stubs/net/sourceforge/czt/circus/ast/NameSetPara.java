// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.Para;

public class NameSetPara extends Para
{
  public Name getName() { return get(0); }
  public NameSet getNameSet() { return get(1); }
}
