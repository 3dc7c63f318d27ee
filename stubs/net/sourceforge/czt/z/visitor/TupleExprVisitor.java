// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.util.Visitor;
import net.sourceforge.czt.z.ast.TupleExpr;

public interface TupleExprVisitor<R> extends Visitor<R>
{
  R visitTupleExpr(TupleExpr term);
}
