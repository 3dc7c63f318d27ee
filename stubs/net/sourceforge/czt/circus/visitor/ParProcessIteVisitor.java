// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.ParProcessIte;
import net.sourceforge.czt.util.Visitor;

public interface ParProcessIteVisitor<R> extends Visitor<R>
{
  R visitParProcessIte(ParProcessIte term);
}
