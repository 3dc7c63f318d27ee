// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

public class RenameProcess extends Process1
{
  public AssignmentPairs getAssignmentPairs() { return get(1); }
}
