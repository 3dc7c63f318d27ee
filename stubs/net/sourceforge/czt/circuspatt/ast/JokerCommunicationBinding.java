// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.ast;

import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.zpatt.ast.Binding;

public class JokerCommunicationBinding extends Binding
{
  public JokerCommunication getJokerCommunication() { return get(0); }
  public Communication getCommunication() { return get(1); }
}
