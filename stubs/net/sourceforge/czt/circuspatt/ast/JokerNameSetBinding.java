// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.zpatt.ast.Binding;

public class JokerNameSetBinding extends Binding
{
  public JokerNameSet getJokerNameSet() { return get(0); }
  public NameSet getNameSet() { return get(1); }
}
