// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.circus.ast.CircusProcess;

public class JokerProcess extends CircusProcess
{
  public String getName() { return get(0); }
}
