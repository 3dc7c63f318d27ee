// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import java.math.BigInteger;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.base.impl.TermImpl;

public class Communication extends TermImpl
{
  public RefExpr getChannelExpr() { return get(0); }
  public FieldList getFieldList() { return get(1); }
  public CommKind getCommKind() { return get(2); }
  public BigInteger getMultiSych() { return get(3); }
  public CircusFieldList getCircusFieldList() { return zget(1, CircusFieldList.class); }
}
