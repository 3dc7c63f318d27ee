// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import java.math.BigInteger;

public class NumExpr extends Expr
{
  public Numeral getNumeral() { return get(0); }
  public BigInteger getValue() { return zget(0, ZNumeral.class).getValue(); }
}
