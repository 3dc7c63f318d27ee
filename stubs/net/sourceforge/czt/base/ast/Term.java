// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.ast;

import java.util.List;

import net.sourceforge.czt.util.Visitor;

/** A node of the syntax tree. */
public interface Term
{
  /** Calls the most specific visitX the visitor has for this node, or returns null. */
  <R> R accept(Visitor<R> v);

  /** The properties in a fixed order, non-Term values included. */
  Object[] getChildren();

  /** A new node of the same class built from arguments in getChildren order. */
  Term create(Object[] args);

  /** The live annotation list. */
  List<Object> getAnns();

  <T> T getAnn(Class<T> c);
}
