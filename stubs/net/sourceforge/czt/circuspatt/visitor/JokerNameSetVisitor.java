// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.visitor;

import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.util.Visitor;

public interface JokerNameSetVisitor<R> extends Visitor<R>
{
  R visitJokerNameSet(JokerNameSet term);
}
