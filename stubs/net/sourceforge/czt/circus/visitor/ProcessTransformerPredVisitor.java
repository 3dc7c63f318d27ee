// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.util.Visitor;

public interface ProcessTransformerPredVisitor<R> extends Visitor<R>
{
  R visitProcessTransformerPred(ProcessTransformerPred term);
}
