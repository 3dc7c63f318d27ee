// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.ProcessIte;
import net.sourceforge.czt.util.Visitor;

public interface ProcessIteVisitor<R> extends Visitor<R>
{
  R visitProcessIte(ProcessIte term);
}
