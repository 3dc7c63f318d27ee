// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.rules.unification;

/** Two terms that do not unify. */
public class UnificationException extends Exception
{
  public UnificationException(Object left, Object right, String reason)
  {
    super(reason + ": " + left + " / " + right);
  }

  public UnificationException(Object left, Object right, String reason, Throwable cause)
  {
    super(reason + ": " + left + " / " + right, cause);
  }
}
