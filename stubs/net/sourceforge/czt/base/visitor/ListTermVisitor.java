// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.visitor;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.util.Visitor;

public interface ListTermVisitor<R> extends Visitor<R>
{
  R visitListTerm(ListTerm term);
}
