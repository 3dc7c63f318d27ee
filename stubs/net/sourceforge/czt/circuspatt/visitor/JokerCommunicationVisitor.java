// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circuspatt.visitor;

import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.util.Visitor;

public interface JokerCommunicationVisitor<R> extends Visitor<R>
{
  R visitJokerCommunication(JokerCommunication term);
}
