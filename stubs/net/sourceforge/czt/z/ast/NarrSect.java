// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

public class NarrSect extends Sect
{
  public String getContent() { return get(0); }
}
