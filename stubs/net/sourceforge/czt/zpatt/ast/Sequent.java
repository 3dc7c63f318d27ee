// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.z.ast.Pred;

public class Sequent extends TermImpl
{
  public Pred getPred() { return get(0); }
}
