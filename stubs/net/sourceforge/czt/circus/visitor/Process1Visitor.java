// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.Process1;
import net.sourceforge.czt.util.Visitor;

public interface Process1Visitor<R> extends Visitor<R>
{
  R visitProcess1(Process1 term);
}
