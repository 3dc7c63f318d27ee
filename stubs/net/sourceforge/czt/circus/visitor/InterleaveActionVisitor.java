// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.util.Visitor;

public interface InterleaveActionVisitor<R> extends Visitor<R>
{
  R visitInterleaveAction(InterleaveAction term);
}
