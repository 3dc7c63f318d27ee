// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.visitor;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.util.Visitor;

public interface TermVisitor<R> extends Visitor<R>
{
  R visitTerm(Term term);
}
