// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.Name;

public class JokerNameBinding extends Binding
{
  public JokerName getJokerName() { return get(0); }
  public Name getName() { return get(1); }
}
