/*
 * Shows a scrollable window listing symbol names from the CZT ZString class, each next to its
 * string value on its own line. The constructor builds the whole listing as one String, puts it in
 * a JTextArea wrapped in a JScrollPane, sets the font and window bounds, and main then makes the
 * frame visible. The only state is the two public component fields, which are set once in the
 * constructor. The frame is shown only after the constructor returns, so the text is complete
 * before it appears.
 */
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.sourceforge.czt.z.util.ZString;

/**
 * Top-level window. All its content is created in the constructor, so an instance is ready to show
 * as soon as it is constructed.
 */
public class Teste extends JFrame {
	
	/**
	 * Holds the full listing built in the constructor. It is the view inside rola and is not added
	 * to the frame directly.
	 */
	public JTextArea text;
	/**
	 * Scroll container around text. The constructor adds this, not text, to the frame, so a
	 * listing taller than the window can still be reached.
	 */
	public JScrollPane rola;

	/**
	 * Builds the listing and the components in a fixed order: the text is created with its
	 * content, wrapped, styled, added and then sized. Nothing is refreshed after that.
	 */
	public Teste() {
		// The listing opens with a heading and a blank line. Each later step appends a line of the
		// form LABEL: value ending in a newline; for example, the AND step adds AND: followed by
		// the text of ZString.AND.
		String val = "^^SIMBOLOS DA ZTRING^^\n\n";
		val += "AND: " + ZString.AND +"\n";
		val += "DELTA: " + ZString.DELTA +"\n";
		val += "AMP: " + ZString.AMP +"\n";
		val += "ANDALSO: " + ZString.ANDALSO +"\n";
		val += "ARG: " + ZString.ARG +"\n";
		val += "ARG_TOK: " + ZString.ARG_TOK +"\n";
		val += "ARITHMOS: " + ZString.ARITHMOS +"\n";
		val += "AX: " + ZString.AX +"\n";
		val += "AXCHAR: " + ZString.AXCHAR +"\n";
		// Some steps, like this one, print a literal instead of a ZString field. Their value is
		// fixed here rather than read from the library, so a change to the library does not affect
		// them.
		val += "BAR: " + "|" +"\n";
		val += "BIGCAP: " + ZString.BIGCAP +"\n";
		val += "BIGCUP: " + ZString.BIGCUP +"\n";
		val += "BIJ: " + ZString.BIJ +"\n";
		val += "ALL: " + ZString.ALL +"\n";
		val += "CAP: " + ZString.CAP +"\n";
		val += "CAT: " + ZString.CAT +"\n";
		val += "CIRC: " + ZString.CIRC +"\n";
		val += "COLON: " + ZString.COLON +"\n";
		val += "COMMA: " + ZString.COMMA +"\n";
		val += "COMP: " + ZString.COMP +"\n";
		val += "CONJECTURE: " + ZString.CONJECTURE +"\n";
		val += "CROSS: " + ZString.CROSS +"\n";
		val += "CUP: " + ZString.CUP +"\n";
		val += "CUP: " + ZString.CUP +"\n";
		val += "DEFEQUAL: " + "==" +"\n";
		val += "DEFFREE: " + "::=" +"\n";
		val += "DELTA: " + ZString.DELTA +"\n";
		val += "DOT: " + ZString.DOT +"\n";
		val += "DRES: " + ZString.DRES +"\n";
		val += "ELSE: " + "else" +"\n";
		val += "EMPTYSET: " + ZString.EMPTYSET +"\n";
		val += "END: " + ZString.END +"\n";
		val += "ENDCHAR: " + ZString.ENDCHAR +"\n";
		val += "EQUALS: " + ZString.EQUALS +"\n";
		val += "EXI: " + ZString.EXI +"\n";
		val += "EXIONE: " + ZString.EXIONE +"\n";
		val += "EXTRACT: " + ZString.EXTRACT +"\n";
		val += "FALSE: " + "false" +"\n";
		val += "FFUN: " + ZString.FFUN +"\n";
		val += "FILTER: " + ZString.FILTER +"\n";
		val += "FINJ: " + ZString.FINJ +"\n";
		val += "FINSET: " + ZString.FINSET +"\n";
		val += "FUN: " + ZString.FUN +"\n";
		val += "FUNCTION: " + "function" +"\n";
		val += "GENAX: " + ZString.GENAX +"\n";
		val += "GENCHAR: " + ZString.GENCHAR +"\n";
		val += "GENERIC: " + "generic" +"\n";
		val += "GENSCH: " + ZString.GENSCH +"\n";
		val += "GEQ: " + ZString.GEQ +"\n";
		val += "GREATER: " + ZString.GREATER +"\n";
		val += "IF: " + "if" +"\n";
		val += "IFF: " + ZString.IFF +"\n";
		val += "IMP: " + ZString.IMP +"\n";
		val += "INJ: " + ZString.INJ +"\n";
		val += "INSTROKE: " + ZString.INSTROKE +"\n";
		val += "LAMBDA: " + ZString.LAMBDA +"\n";
		val += "LANGLE: " + ZString.LANGLE +"\n";
		val += "LBIND: " + ZString.LBIND +"\n";
		val += "LBRACE: " + ZString.LBRACE +"\n";
		val += "LDATA: " + ZString.LDATA +"\n";
		val += "LEFTASSOC: " + "leftassoc" +"\n";
		val += "LEQ: " + ZString.LEQ +"\n";
		val += "LESS: " + ZString.LESS +"\n";
		val += "LIMG: " + ZString.LIMG +"\n";
		val += "LET: " + "let" +"\n";
		val += "LISTARG: " + ",," +"\n";
		val += "LISTARG_TOK: " + ZString.LISTARG_TOK +"\n";
		val += "LL: " + ZString.LL +"\n";
		val += "LPAREN: " + ZString.LPAREN +"\n";
		val += "LSQUARE: " + ZString.LSQUARE +"\n";
		val += "MAPSTO: " + ZString.MAPSTO +"\n";
		val += "MEM: " + ZString.MEM +"\n";
		val += "MINUS: " + ZString.MINUS +"\n";
		val += "MU: " + ZString.MU +"\n";
		val += "MULT: " + ZString.MULT +"\n";
		val += "NAT: " + ZString.NAT +"\n";
		val += "NDRES: " + ZString.NDRES +"\n";
		val += "NE: " + ZString.NE +"\n";
		val += "NEG: " + ZString.NEG +"\n";
		val += "NEQ: " + ZString.NEQ +"\n";
		val += "NL: " + ZString.NL +"\n";
		val += "NLCHAR: " + ZString.NLCHAR +"\n";
		val += "NOT: " + ZString.NOT +"\n";
		val += "NOTMEM: " + ZString.NOTMEM +"\n";
		val += "NRRES: " + ZString.NRRES +"\n";
		val += "NUM: " + ZString.NUM +"\n";
		val += "NUMBER: " + ZString.NUMBER +"\n";
		val += "NW: " + ZString.NW +"\n";
		val += "OP_SEPARATOR: " + ZString.OP_SEPARATOR +"\n";
		val += "OPLUS: " + ZString.OPLUS +"\n";
		val += "OR: " + ZString.OR +"\n";
		val += "OUTSTROKE: " + ZString.OUTSTROKE +"\n";
		val += "PARENTS: " + "parents" +"\n";
		val += "PFUN: " + ZString.PFUN +"\n";
		val += "PINJ: " + ZString.PINJ +"\n";
		val += "PLUS: " + ZString.PLUS +"\n";
		val += "POWER: " + ZString.POWER +"\n";
		val += "PRE: " + "pre" +"\n";
		val += "PRIME: " + ZString.PRIME +"\n";
		val += "PSURJ: " + ZString.PSURJ +"\n";
		val += "RANGLE: " + ZString.RANGLE +"\n";
		val += "RBIND: " + ZString.RBIND +"\n";
		val += "RBRACE: " + ZString.RBRACE +"\n";
		val += "RDATA: " + ZString.RDATA +"\n";
		val += "REL: " + ZString.REL +"\n";
		val += "RELATION: " + "relation" +"\n";
		val += "RIGHTASSOC: " + "rightassoc" +"\n";
		val += "RIMG: " + ZString.RIMG +"\n";
		val += "RPAREN: " + ZString.RPAREN +"\n";
		val += "RRES: " + ZString.RRES +"\n";
		val += "RSQUARE: " + ZString.RSQUARE +"\n";
		val += "SCH: " + ZString.SCH +"\n";
		val += "SCHCHAR: " + ZString.SCHCHAR +"\n";
		val += "SE: " + ZString.SE +"\n";
		val += "SECTION: " + "section" +"\n";
		val += "SEMI: " + ZString.SEMI +"\n";
		val += "SEMICOLON: " + ZString.SEMICOLON +"\n";
		val += "SETMINUS: " + ZString.SETMINUS +"\n";
		val += "SLASH: " + "/" +"\n";
		val += "SOLIDUS: " + ZString.SOLIDUS +"\n";
		val += "SPACE: " + ZString.SPACE +"\n";
		val += "SPOT: " + ZString.SPOT +"\n";
		val += "SUB1: " + ZString.SUB1 +"\n";
		val += "SUBSET: " + ZString.SUBSET +"\n";
		val += "SUBSETEQ: " + ZString.SUBSETEQ +"\n";
		val += "SUP1: " + ZString.SUP1 +"\n";
		val += "SURJ: " + ZString.SURJ +"\n";
		val += "SW: " + ZString.SW +"\n";
		val += "SYMDIFF: " + ZString.SYMDIFF +"\n";
		val += "THEN: " + "then" +"\n";
		val += "THETA: " + ZString.THETA +"\n";
		val += "TILDE: " + ZString.TILDE +"\n";
		val += "TRUE: " + "true" +"\n";
		val += "TYPECOLON: " + ZString.TYPECOLON +"\n";
		val += "VDASH: " + ZString.VDASH +"\n";
		val += "VL: " + ZString.VL +"\n";
		val += "XI: " + ZString.XI +"\n";
		val += "ZCOMP: " + ZString.ZCOMP +"\n";
		val += "ZED: " + ZString.ZED +"\n";
		val += "ZEDCHAR: " + ZString.ZEDCHAR +"\n";
		val += "ZHIDE: " + ZString.ZHIDE +"\n";
		val += "ZPIPE: " + ZString.ZPIPE +"\n";
		val += "ZPROJ: " + ZString.ZPROJ +"\n";
		// The closing marker has no trailing newline, so it ends the last line of the text area.
		val += "FIM---------------------------------";
		
		// The text area is given the finished string at construction, so it shows the complete
		// listing from the start.
		text = new JTextArea(val);
		rola = new JScrollPane(text);
		// The font is looked up by the name CZT at size 12. If no font with that name is
		// installed, Java substitutes a default font.
		text.setFont(new Font("CZT", 4, 12));
		// Adds the scroll pane to the frame's content pane, placing the text area inside it.
		add(rola);
		// Places the window at screen position (200, 250) with a width of 300 and a height of 400
		// pixels. Content that does not fit is reached through the scroll pane.
		setBounds(200, 250, 300, 400);
		}
	
	/**
	 * Entry point. It builds the frame and then shows it, so setVisible displays whatever
	 * components the constructor has already added.
	 */
	public static void main(String[] args) {
		Teste t = new Teste();
		t.setVisible(true);
	}
}
