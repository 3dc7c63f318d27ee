// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class VarDecl extends Decl
{
  public NameList getNameList() { return get(0); }
  public Expr getExpr() { return get(1); }
  public ZNameList getName() { return zget(0, ZNameList.class); }
}
