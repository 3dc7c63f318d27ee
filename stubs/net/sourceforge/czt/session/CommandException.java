// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.session;

public class CommandException extends Exception
{
  public CommandException(String message)
  {
    super(message);
  }
}
