// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class AxPara extends Para
{
  public SchText getSchText() { return get(1); }
  public Box getBox() { return get(2); }
  public ZNameList getName() { return zget(0, ZNameList.class); }
  public ZSchText getZSchText() { return zget(1, ZSchText.class); }
}
