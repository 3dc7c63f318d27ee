// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.DeclList;

public abstract class LetAction extends Action1
{
  public DeclList getDeclList() { return get(1); }
}
