// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.oz.ast;

import net.sourceforge.czt.z.ast.Para;

public class ClassPara extends Para
{
}
