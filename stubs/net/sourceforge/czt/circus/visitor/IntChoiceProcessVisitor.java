// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.IntChoiceProcess;
import net.sourceforge.czt.util.Visitor;

public interface IntChoiceProcessVisitor<R> extends Visitor<R>
{
  R visitIntChoiceProcess(IntChoiceProcess term);
}
