// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.impl.TermImpl;

public abstract class SchText extends TermImpl
{
}
