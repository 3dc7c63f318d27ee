/*
 * Builds a text listing that pairs symbol names with the strings held by CircusString constants,
 * and shows it in a scrollable window. The constructor first appends every entry to str, then puts
 * the finished text in a text area, wraps that in a scroll pane and sizes the frame. main only
 * creates the frame and makes it visible, so all content exists before the window appears.
 */
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.sourceforge.czt.circus.util.CircusString;

/**
 * Classe de teste para conferir se os símbolos da CircusString foram alterados.
 * */

@SuppressWarnings("serial")
public class Teste2  extends JFrame{
	
	
	public JTextArea text;
	public JScrollPane rola;
	/**
	 * Header of the listing; the field initializer runs before the constructor body, so the header
	 * always comes first and each entry is appended after it.
	 */
	public String str = "^^SIMBOLOS DA CIRCUSTRING^^\n\n";
	
	public Teste2(){
		super();		
		str+="BOOLEAN: " + CircusString.BOOLEAN + "\n";
		str+="CIRCUS: " + CircusString.CIRCUS + "\n";	
		str+="CIRCUSACTION: " + CircusString.CIRCUSACTION + "\n";

		// Unlike the constant entries, this and the other quoted words are fixed literals, so
		// their lines show the same text whatever CircusString holds.
		str+="CIRCASSERTREF: " + "assert" + "\n";
		str+="CIRCBEGIN: " + "begin" + "\n";
		str+="CIRCUSCHAR: " + CircusString.CIRCUSCHAR + "\n";
		str+="CIRCUSACTIONCHAR: " + CircusString.CIRCUSACTIONCHAR + "\n";
		str+="CIRCCHAN: " + "channel" + "\n";
		str+="CIRCCHANFROM: " + "channelfrom" + "\n";
		str+="CIRCCHANSET: " + "channelset" + "\n";
		str+="CIRCCHAOS: " + "Chaos" + "\n";
		str+="CIRCDEF: " + CircusString.CIRCDEF + "\n";
		str+="CIRCDO: " + "do" + "\n";
		str+="CIRCELSE: " + CircusString.CIRCELSE + "\n";
		str+="CIRCEND: " + "end" + "\n";
		str+="CIRCFI: " + "fi" + "\n";
		str+="CIRCHIDING: " + CircusString.CIRCHIDING + "\n";
		str+="CIRCINDEX: " + CircusString.CIRCINDEX + "\n";
		str+="CIRCLINST: " + CircusString.CIRCLINST + "\n";
		str+="CIRCMU: " + CircusString.CIRCMU + "\n";
		str+="CIRCNAMESET: " + "nameset" + "\n";
		str+="CIRCOD: " + "od" + "\n";
		str+="CIRCPROC: " + "process" + "\n";
		str+="CIRCREFINES: " + CircusString.CIRCREFINES + "\n";
		str+="CIRCSIMULATES: " + CircusString.CIRCSIMULATES + "\n";
		str+="CIRCRES: " + "res" + "\n";
		str+="CIRCRINST: " + CircusString.CIRCRINST + "\n";
		str+="CIRCSEQ: " + CircusString.CIRCSEQ + "\n";
		str+="CIRCSKIP: " + "Skip" + "\n";
		str+="CIRCSTATE: " + "state" + "\n";
		str+="CIRCSTOP: " + "Stop" + "\n";
		str+="CIRCTHEN: " + CircusString.CIRCTHEN + "\n";
		// A second, literal "then" line printed right after the CIRCTHEN constant, so the two can
		// be compared by eye.
		str+="THEN: " + "then" + "\n";
		str+="CIRCVAL: " + "val" + "\n";
		str+="CIRCVAR: " + "var" + "\n";
		str+="CIRCVRES: " + "vres" + "\n";
		str+="DCAP: " + CircusString.DCAP + "\n";		
		str+="DSETMINUS: " + CircusString.DSETMINUS + "\n";
		str+="EXTCHOICE: " + CircusString.EXTCHOICE + "\n";
		str+="GENDJ: " + CircusString.GENDJ + "\n";
		str+="INTCHOICE: " + CircusString.INTCHOICE + "\n";
		str+="INTERLEAVE: " + CircusString.INTERLEAVE + "\n";
		str+="LCIRCCHANSET: " + CircusString.LCIRCCHANSET + "\n";
		str+="LCIRCGUARD: " + CircusString.LCIRCGUARD + "\n";
		str+="LCIRCRENAME: " + CircusString.LCIRCRENAME + "\n";
		str+="LINTER: " + CircusString.LINTER + "\n";
		str+="LPAR: " + CircusString.LPAR + "\n";
		str+="LSCHEXPRACT: " + CircusString.LSCHEXPRACT + "\n";
		str+="PREFIXCOLON: " + CircusString.PREFIXCOLON + "\n";
		str+="PREFIXTHEN: " + CircusString.PREFIXTHEN + "\n";
		str+="RCIRCCHANSET: " + CircusString.RCIRCCHANSET + "\n";
		str+="RCIRCGUARD: " + CircusString.RCIRCGUARD + "\n";
		str+="RCIRCRENAME: " + CircusString.RCIRCRENAME + "\n";
		str+="REGIONS: " + CircusString.REGIONS + "\n";
		str+="REPEXTCHOICE: " + CircusString.REPEXTCHOICE + "\n";
		str+="REPINTCHOICE: " + CircusString.REPINTCHOICE + "\n";
		str+="REPINTERLEAVE: " + CircusString.REPINTERLEAVE + "\n";
		str+="REPPARALLEL: " + CircusString.REPPARALLEL + "\n";
		str+="RINTER: " + CircusString.RINTER + "\n";
		str+="RPAR: " + CircusString.RPAR + "\n";
		str+="RSCHEXPRACT: " + CircusString.RSCHEXPRACT + "\n";
		
		// Closing marker with no trailing newline, so it is the last line of the text.
		str+="FIM---------------------------------";
		
		// The text area receives the completed string once; appending to str after this point
		// would not change what is displayed.
		text=new JTextArea(str);
		// Requests a font named CZT at size 12; if no font by that name is installed, Java falls
		// back to a default font, and the symbol glyphs may not render.
		text.setFont(new Font("CZT", 4, 12));
		// The scroll pane lets the long listing scroll inside the small frame instead of being cut
		// off.
		rola=new JScrollPane(text);
		add(rola);
		// Places the frame at x 200, y 250 with width 300 and height 400.
		this.setBounds(200,250,300,400);

	}
	
	public static void main(String args[]){
		Teste2 tela=new Teste2();
		tela.setVisible(true);
	}
}
