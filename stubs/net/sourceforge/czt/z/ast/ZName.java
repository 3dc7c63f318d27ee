// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class ZName extends Name
{
  public String getWord() { return get(0); }
  public ZStrokeList getZStrokeList() { return zget(1, ZStrokeList.class); }
}
