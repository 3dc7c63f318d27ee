/*
 * A separate RelationsAnn stack on a term, kept for redo entries.
 */
package garreRa.core.relations;

import java.util.Stack;

public class RelationsAnnStackForRedo extends Stack<RelationsAnn>
{


	private static final long serialVersionUID = -3498890919427360062L;

	public RelationsAnnStackForRedo()
	{
		super();
	}
}
