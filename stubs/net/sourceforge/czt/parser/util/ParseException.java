// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.parser.util;

import net.sourceforge.czt.session.CommandException;

/** A syntax error, with the line and column where it was found. */
public class ParseException extends CommandException
{
  private final int line;

  private final int column;

  public ParseException(int line, int column, String message)
  {
    super("line " + line + ", column " + column + ": " + message);
    this.line = line;
    this.column = column;
  }

  public int getLine()
  {
    return line;
  }

  public int getColumn()
  {
    return column;
  }
}
