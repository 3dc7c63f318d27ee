// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.z.ast.Expr;

public class BasicChannelSetExpr extends Expr
{
  public ListTerm<Communication> getCommunication() { return get(0); }
}
