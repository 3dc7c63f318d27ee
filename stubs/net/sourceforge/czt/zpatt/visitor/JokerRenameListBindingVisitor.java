// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.visitor;

import net.sourceforge.czt.util.Visitor;
import net.sourceforge.czt.zpatt.ast.JokerRenameListBinding;

public interface JokerRenameListBindingVisitor<R> extends Visitor<R>
{
  R visitJokerRenameListBinding(JokerRenameListBinding term);
}
