// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.util;

/** Thrown when a node is not of the class a caller asked for. */
public class UnsupportedAstClassException extends RuntimeException
{
}
