// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.visitor;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.util.Visitor;

public final class VisitorUtils
{
  private VisitorUtils()
  {
  }

  /** Visits the Term children and drops the results. */
  public static void visitTerm(Visitor<?> v, Term term)
  {
    for (Object arg : term.getChildren()) {
      if (arg instanceof Term) {
        ((Term) arg).accept(v);
      }
    }
  }

  /**
   * Replaces each Term child by what the visitor returns for it. With share and no child changed
   * the term itself comes back; otherwise a new node that carries the term's annotations.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Term> T visitTerm(Visitor<?> v, T term, boolean share)
  {
    Object[] args = term.getChildren();
    boolean changed = false;
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Term) {
        Object result = ((Term) args[i]).accept(v);
        changed |= result != args[i];
        args[i] = result;
      }
    }
    if (!changed && share) {
      return term;
    }
    T result = (T) term.create(args);
    result.getAnns().addAll(term.getAnns());
    return result;
  }
}
