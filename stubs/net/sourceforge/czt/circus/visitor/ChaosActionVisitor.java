// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.ChaosAction;
import net.sourceforge.czt.util.Visitor;

public interface ChaosActionVisitor<R> extends Visitor<R>
{
  R visitChaosAction(ChaosAction term);
}
