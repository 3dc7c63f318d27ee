// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.util;

/** One Unicode character, kept as its first code point. */
public class ZChar
{
  private final int codePoint;

  public ZChar(char[] chars)
  {
    codePoint = Character.codePointAt(chars, 0);
  }

  @Override
  public String toString()
  {
    return new String(Character.toChars(codePoint));
  }
}
