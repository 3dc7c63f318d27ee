// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class ApplExpr extends Expr2
{
  public Boolean getMixfix() { return get(1); }
}
