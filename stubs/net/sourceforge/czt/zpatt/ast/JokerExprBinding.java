// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.Expr;

public class JokerExprBinding extends Binding
{
  public JokerExpr getJokerExpr() { return get(0); }
  public Expr getExpr() { return get(1); }
}
