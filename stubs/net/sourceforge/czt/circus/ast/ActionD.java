// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.ZDeclList;

public abstract class ActionD extends Action1
{
  public DeclList getDeclList() { return get(1); }
  public ZDeclList getZDeclList() { return zget(1, ZDeclList.class); }
}
