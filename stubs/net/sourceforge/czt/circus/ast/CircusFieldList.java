// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.impl.ListTermImpl;

public class CircusFieldList extends ListTermImpl<Field> implements FieldList
{
}
