// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.util.Visitor;

public interface ParallelActionVisitor<R> extends Visitor<R>
{
  R visitParallelAction(ParallelAction term);
}
