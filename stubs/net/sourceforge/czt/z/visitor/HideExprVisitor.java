// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.util.Visitor;
import net.sourceforge.czt.z.ast.HideExpr;

public interface HideExprVisitor<R> extends Visitor<R>
{
  R visitHideExpr(HideExpr term);
}
