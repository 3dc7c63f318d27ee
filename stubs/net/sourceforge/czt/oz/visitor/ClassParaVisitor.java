// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.oz.visitor;

import net.sourceforge.czt.oz.ast.ClassPara;
import net.sourceforge.czt.util.Visitor;

public interface ClassParaVisitor<R> extends Visitor<R>
{
  R visitClassPara(ClassPara term);
}
