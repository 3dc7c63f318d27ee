// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.InterleaveProcessIdx;
import net.sourceforge.czt.util.Visitor;

public interface InterleaveProcessIdxVisitor<R> extends Visitor<R>
{
  R visitInterleaveProcessIdx(InterleaveProcessIdx term);
}
