// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.util;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.ConjPara;
import net.sourceforge.czt.z.ast.FreePara;
import net.sourceforge.czt.z.ast.GivenPara;
import net.sourceforge.czt.z.ast.LatexMarkupPara;
import net.sourceforge.czt.z.ast.NarrPara;

public final class ZUtils
{
  private ZUtils()
  {
  }

  /** Whether the term is a paragraph of plain Z. */
  public static boolean isZPara(Term term)
  {
    return term instanceof GivenPara || term instanceof AxPara || term instanceof FreePara
        || term instanceof ConjPara || term instanceof NarrPara || term instanceof LatexMarkupPara;
  }
}
