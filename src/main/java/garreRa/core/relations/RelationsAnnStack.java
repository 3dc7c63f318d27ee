/*
 * Stack of RelationsAnn entries kept among a term's annotations.
 */
package garreRa.core.relations;

import java.util.Stack;

public class RelationsAnnStack extends Stack<RelationsAnn>
{
	private static final long serialVersionUID = 7001107281772306219L;
	
	public RelationsAnnStack()
	{
		super();
	}
}
