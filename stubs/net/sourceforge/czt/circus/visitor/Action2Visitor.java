// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.Action2;
import net.sourceforge.czt.util.Visitor;

public interface Action2Visitor<R> extends Visitor<R>
{
  R visitAction2(Action2 term);
}
