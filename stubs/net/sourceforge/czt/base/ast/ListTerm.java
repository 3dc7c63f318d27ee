// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.ast;

import java.util.List;

public interface ListTerm<E> extends List<E>, Term
{
}
