// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;

public class AlphabetisedParallelProcess extends ParProcess
{
  public ChannelSet getLeftAlpha() { return this.<ListTerm<ChannelSet>>get(1).get(0); }
  public ChannelSet getRightAlpha() { return this.<ListTerm<ChannelSet>>get(1).get(1); }
}
