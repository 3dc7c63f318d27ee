// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.util;

import java.util.List;

import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.circus.ast.TransformerPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.zpatt.ast.Sequent;
import net.sourceforge.czt.zpatt.ast.SequentList;

public final class CircusPattUtils
{
  private CircusPattUtils()
  {
  }

  /** A law named name, concluding the transformer, with one premiss per proviso. */
  public static CircusLaw createCircusLaw(String name, TransformerPred transformer,
      List<? extends Pred> provisos)
  {
    SequentList premisses = new SequentList();
    for (Pred proviso : provisos) {
      premisses.add(TermImpl.init(new Sequent(), proviso));
    }
    return TermImpl.init(new CircusLaw(), TermImpl.init(new Sequent(), transformer), name, premisses);
  }
}
