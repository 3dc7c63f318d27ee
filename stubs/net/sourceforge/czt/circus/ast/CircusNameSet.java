// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Expr;

public class CircusNameSet extends NameSet
{
  public Expr getExpr() { return get(0); }
}
