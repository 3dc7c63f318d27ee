// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Expr;

public class CircusChannelSet extends ChannelSet
{
  public Expr getExpr() { return get(0); }
}
