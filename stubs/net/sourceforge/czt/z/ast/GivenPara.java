// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class GivenPara extends Para
{
  public ZNameList getZNameList() { return zget(0, ZNameList.class); }
}
