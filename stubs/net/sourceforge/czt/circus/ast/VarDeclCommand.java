// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.ZDeclList;

public class VarDeclCommand extends CircusCommand
{
  public DeclList getDeclList() { return get(0); }
  public CircusAction getCircusAction() { return get(1); }
  public ZDeclList getZDeclList() { return zget(0, ZDeclList.class); }
}
