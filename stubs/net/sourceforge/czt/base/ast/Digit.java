// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.ast;

public enum Digit
{
  ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE;

  public int getValue()
  {
    return ordinal();
  }
}
