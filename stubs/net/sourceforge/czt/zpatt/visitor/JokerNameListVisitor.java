// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.visitor;

import net.sourceforge.czt.util.Visitor;
import net.sourceforge.czt.zpatt.ast.JokerNameList;

public interface JokerNameListVisitor<R> extends Visitor<R>
{
  R visitJokerNameList(JokerNameList term);
}
