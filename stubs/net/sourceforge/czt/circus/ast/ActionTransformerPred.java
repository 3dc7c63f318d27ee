// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public class ActionTransformerPred extends TransformerPred
{
  public ListTerm<CircusAction> getCircusAction() { return get(3); }
  public CircusAction getSpec() { return getCircusAction().get(0); }
  public CircusAction getImpl() { return getCircusAction().get(1); }
}
