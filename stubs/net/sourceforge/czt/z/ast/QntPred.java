// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public abstract class QntPred extends Pred
{
  public SchText getSchText() { return get(0); }
  public Pred getPred() { return get(1); }
}
