/*
 * Converts LaTeX macros back to Circus symbols. The constructor discards the table built by the
 * parent and refills it with pairs that are the exact inverses of the 34 entries in CircusToLatex,
 * so it recognizes only these macros.
 */
package garreRa.UtilCircus;

import garreRa.UtilZString.ZtoLatex;

import java.util.Hashtable;

import net.sourceforge.czt.circus.util.CircusString;

public class LatexToCircus extends ZtoLatex {
	public LatexToCircus() {
		super();
		
		// Replacing the table drops every entry the parent constructor added; a Hashtable also
		// throws NullPointerException if any constant used as a value below were null.
		table=new Hashtable<String,String>();
		table.put("\\circdef",CircusString.CIRCDEF);
		table.put("\\circrefines",CircusString.CIRCREFINES);
		table.put("\\circsimulates",CircusString.CIRCSIMULATES);
		table.put("\\circend","end");
		table.put("\\circhide",CircusString.CIRCHIDING);
		table.put("\\circprocess","process");
		table.put("\\circbegin","begin");
		table.put("\\odot",CircusString.CIRCINDEX);
		table.put("\\circstate","state");
		table.put("\\Extchoice", CircusString.REPEXTCHOICE);
		table.put("\\Intchoice", CircusString.REPINTCHOICE);
		table.put("\\Semi",CircusString.SEMI);
		table.put("\\Parallel",CircusString.REPPARALLEL);
		table.put("\\rpar",CircusString.RPAR);
		table.put("\\lpar",CircusString.LPAR);
		table.put("\\Interleave",CircusString.REPINTERLEAVE);
		table.put("\\circmu",CircusString.CIRCMU);
		table.put("\\hide",CircusString.ZHIDE);
		table.put("\\extchoice", CircusString.EXTCHOICE);
		table.put("\\intchoice", CircusString.INTCHOICE);
		table.put("\\interleave", CircusString.INTERLEAVE);
		table.put("\\circchannel","channel");
		table.put("\\circval","val");
		table.put("\\circres","res");
		// Inverse of the mapping in CircusToLatex, so \circvalres turns back into "vres".
		table.put("\\circvalres","vres");	
		table.put("\\circthen",CircusString.CIRCTHEN);
		table.put("\\circfi","fi");
		table.put("\\circvar","var");
		table.put("\\circelse",CircusString.CIRCELSE);
		table.put("\\linter",CircusString.LINTER);
		table.put("\\rinter",CircusString.RINTER);		
		table.put("\\lchanset", CircusString.LCIRCCHANSET);
		table.put("\\rchanset", CircusString.RCIRCCHANSET);
		// \pipe maps back to ZPIPE, matching the last entry added in CircusToLatex.
		table.put("\\pipe", CircusString.ZPIPE);
	}
}
