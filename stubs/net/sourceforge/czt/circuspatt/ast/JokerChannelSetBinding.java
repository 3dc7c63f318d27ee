// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.zpatt.ast.Binding;

public class JokerChannelSetBinding extends Binding
{
  public JokerChannelSet getJokerChannelSet() { return get(0); }
  public ChannelSet getChannelSet() { return get(1); }
}
