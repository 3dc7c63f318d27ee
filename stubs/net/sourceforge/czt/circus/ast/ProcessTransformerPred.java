// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public class ProcessTransformerPred extends TransformerPred
{
  public ListTerm<CircusProcess> getCircusProcess() { return get(3); }
  public CircusProcess getSpec() { return getCircusProcess().get(0); }
  public CircusProcess getImpl() { return getCircusProcess().get(1); }
}
