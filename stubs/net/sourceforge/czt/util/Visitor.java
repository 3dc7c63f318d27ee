// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.util;

/** Marker of every visitor: each XVisitor adds one visitX method. */
public interface Visitor<R>
{
}
