// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.Pred;

public class JokerPredBinding extends Binding
{
  public JokerPred getJokerPred() { return get(0); }
  public Pred getPred() { return get(1); }
}
