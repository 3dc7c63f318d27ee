// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Name;

public class MuAction extends Action1
{
  public Name getName() { return get(1); }
}
