// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import java.math.BigInteger;

public class ZNumeral extends Numeral
{
  public BigInteger getValue() { return get(0); }
}
