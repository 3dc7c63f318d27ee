// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.SchText;

public abstract class TransformerPred extends Pred
{
  public SchText getSchText() { return get(0); }
  public Transformation getTransformation() { return get(1); }
  public Model getModel() { return get(2); }
}
