// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

public class Rule extends RulePara
{
  public Sequent getSequent() { return get(0); }
  public String getName() { return get(1); }
  public SequentList getPremisses() { return get(2); }
}
