// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.util;

public class UnmarshalException extends Exception
{
  public UnmarshalException(String message)
  {
    super(message);
  }
}
