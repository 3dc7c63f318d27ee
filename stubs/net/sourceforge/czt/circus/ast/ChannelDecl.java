// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ZNameList;

public class ChannelDecl extends Decl
{
  public Expr getExpr() { return get(2); }
  public ZNameList getZGenFormals() { return zget(0, ZNameList.class); }
  public ZNameList getZNameList() { return zget(1, ZNameList.class); }
}
