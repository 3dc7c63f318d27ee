// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.ExprList;

public class JokerExprListBinding extends Binding
{
  public JokerExprList getJokerExprList() { return get(0); }
  public ExprList getExprList() { return get(1); }
}
