// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.util.Visitor;
import net.sourceforge.czt.z.ast.ZSchText;

public interface ZSchTextVisitor<R> extends Visitor<R>
{
  R visitZSchText(ZSchText term);
}
