// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class ConjPara extends Para
{
  public Pred getPred() { return get(1); }
  public ZNameList getZNameList() { return zget(0, ZNameList.class); }
}
