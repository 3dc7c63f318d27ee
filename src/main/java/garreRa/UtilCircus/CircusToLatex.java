/*
 * Extends the inherited symbol-to-LaTeX table with Circus entries. The constructor calls the
 * parent constructor first and then adds its own pairs, each mapping a CircusString symbol or a
 * plain keyword to its LaTeX macro.
 */
package garreRa.UtilCircus;

import garreRa.UtilZString.ZtoLatex;

import net.sourceforge.czt.circus.util.CircusString;

public class CircusToLatex extends ZtoLatex {

	/**
	 * Because super() runs first, any key the parent already stored is replaced here, since put
	 * keeps only the last value for a key.
	 */
	public CircusToLatex() {
		super();
		
		table.put(CircusString.CIRCDEF, "\\circdef");
		// Plain keywords are keyed by their exact text, so a lookup matches only "end" itself, not
		// a word that merely contains it.
		table.put("end", "\\circend");
		table.put("process", "\\circprocess");
		table.put(CircusString.CIRCHIDING, "\\circhide");
		table.put("begin", "\\circbegin");
		
		table.put(CircusString.CIRCREFINES, "\\circrefines");
		table.put(CircusString.CIRCSIMULATES, "\\circsimulates");	
		// CIRCINDEX maps to the \odot macro rather than a \circ-prefixed one.
		table.put(CircusString.CIRCINDEX,"\\odot");
		table.put("state","\\circstate");
		
		table.put(CircusString.REPEXTCHOICE, "\\Extchoice");
		table.put(CircusString.REPINTCHOICE, "\\Intchoice");
		table.put(CircusString.SEMI,"\\Semi");
		table.put(CircusString.REPPARALLEL,"\\Parallel");
		table.put(CircusString.RPAR, "\\rpar");
		table.put(CircusString.LPAR, "\\lpar");
		table.put(CircusString.REPINTERLEAVE,"\\Interleave");
		table.put(CircusString.CIRCMU,"\\circmu");
		table.put(CircusString.ZHIDE,"\\hide");
		table.put(CircusString.EXTCHOICE, "\\extchoice");
		table.put(CircusString.INTCHOICE, "\\intchoice");
		table.put(CircusString.INTERLEAVE, "\\interleave");
		
		table.put("channel","\\circchannel");		
		table.put("val","\\circval");
		table.put("res","\\circres");
		// The keyword "vres" maps to \circvalres, so the macro name does not simply prefix the
		// keyword.
		table.put("vres","\\circvalres");
		
		table.put(CircusString.CIRCTHEN, "\\circthen");
		table.put("fi","\\circfi");
		table.put("var","\\circvar");
		table.put(CircusString.CIRCELSE,"\\circelse");
		table.put(CircusString.LINTER,"\\linter");
		table.put(CircusString.RINTER,"\\rinter");
		
		table.put(CircusString.LCIRCCHANSET, "\\lchanset");
		table.put(CircusString.RCIRCCHANSET, "\\rchanset");
		table.put(CircusString.ZPIPE, "\\pipe");
	}
	

}
