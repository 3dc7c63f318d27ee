// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.impl.TermImpl;

public class Spec extends TermImpl
{
  public ListTerm<Sect> getSect() { return get(0); }
}
