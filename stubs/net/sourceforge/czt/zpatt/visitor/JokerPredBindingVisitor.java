// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.visitor;

import net.sourceforge.czt.util.Visitor;
import net.sourceforge.czt.zpatt.ast.JokerPredBinding;

public interface JokerPredBindingVisitor<R> extends Visitor<R>
{
  R visitJokerPredBinding(JokerPredBinding term);
}
