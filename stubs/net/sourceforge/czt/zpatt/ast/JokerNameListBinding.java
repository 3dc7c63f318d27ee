// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.NameList;

public class JokerNameListBinding extends Binding
{
  public JokerNameList getJokerNameList() { return get(0); }
  public NameList getNameList() { return get(1); }
}
