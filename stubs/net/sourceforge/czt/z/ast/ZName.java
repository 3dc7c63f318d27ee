// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class ZName extends Name
{
  public String getWord() { return get(0); }
  public StrokeList getStrokeList() { return get(1); }
  public String getId() { return get(2); }
  public ZStrokeList getZStrokeList() { return zget(1, ZStrokeList.class); }
}
