// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.Digit;

public class NumStroke extends Stroke
{
  public Digit getDigit() { return get(0); }
}
