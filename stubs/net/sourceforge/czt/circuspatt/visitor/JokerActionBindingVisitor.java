// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.visitor;

import net.sourceforge.czt.circuspatt.ast.JokerActionBinding;
import net.sourceforge.czt.util.Visitor;

public interface JokerActionBindingVisitor<R> extends Visitor<R>
{
  R visitJokerActionBinding(JokerActionBinding term);
}
