// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.rules;

import net.sourceforge.czt.rules.unification.UnificationException;
import net.sourceforge.czt.zpatt.ast.RulePara;
import net.sourceforge.czt.zpatt.ast.Sequent;

/** A rule that could not be applied; the cause, if any, is the failed unification. */
public class RuleApplicationException extends Exception
{
  public RuleApplicationException(RulePara rule, Sequent sequent, UnificationException cause)
  {
    super("Rule not applicable: " + rule, cause);
  }
}
