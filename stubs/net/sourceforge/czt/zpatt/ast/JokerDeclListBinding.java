// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.DeclList;

public class JokerDeclListBinding extends Binding
{
  public JokerDeclList getJokerDeclList() { return get(0); }
  public DeclList getDeclList() { return get(1); }
}
