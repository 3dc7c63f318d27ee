// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.zpatt.ast;

import net.sourceforge.czt.z.ast.RenameList;

public class JokerRenameListBinding extends Binding
{
  public JokerRenameList getJokerRenameList() { return get(0); }
  public RenameList getRenameList() { return get(1); }
}
