// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.z.ast.ParaList;
import net.sourceforge.czt.zpatt.ast.Binding;

public class JokerParaListBinding extends Binding
{
  public JokerParaList getJokerParaList() { return get(0); }
  public ParaList getParaList() { return get(1); }
}
