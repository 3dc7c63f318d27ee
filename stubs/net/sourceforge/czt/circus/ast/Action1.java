// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

public abstract class Action1 extends CircusAction
{
  public CircusAction getCircusAction() { return get(0); }
}
