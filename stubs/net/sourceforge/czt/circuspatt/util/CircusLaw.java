// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.util;

import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.zpatt.ast.Rule;

/** A refinement law: a rule whose conclusion relates two actions or two processes. */
public final class CircusLaw extends Rule
{
  public boolean isActionLaw()
  {
    return getSequent().getPred() instanceof ActionTransformerPred;
  }

  public boolean isProcessLaw()
  {
    return getSequent().getPred() instanceof ProcessTransformerPred;
  }

  public ActionTransformerPred getActionRel()
  {
    return isActionLaw() ? (ActionTransformerPred) getSequent().getPred() : null;
  }

  public ProcessTransformerPred getProcessRel()
  {
    return isProcessLaw() ? (ProcessTransformerPred) getSequent().getPred() : null;
  }

  /** The provisos: one sequent each. */
  public net.sourceforge.czt.zpatt.ast.SequentList getProvisoos()
  {
    return getPremisses();
  }

  @Override
  public String toString()
  {
    return getName();
  }
}
