/*
 * Builds a LaTeX printer by creating each sub-printer with a reference back to this instance and
 * setting the markup to Markup.LATEX. The constructor taking a Text uses the LaTeX-specific
 * paragraph and program printers and stores the given value in tipo. The no-argument constructor
 * uses the base ParaPrint and ProgramPrint and sets tipo to Text.DESENVOLVIMENTO.
 */
package garreRa.util.printLatex;

import garreRa.core.print.CommandPrint;
import garreRa.core.print.CommunPrint;
import garreRa.core.print.ParActionPrint;
import garreRa.core.print.ParProcessPrint;
import garreRa.core.print.ParaListPrint;
import garreRa.core.print.ParaPrint;
import garreRa.core.print.Printer;
import garreRa.core.print.ProgramPrint;
import garreRa.core.util.Text;

import net.sourceforge.czt.session.Markup;

public class PrinterLatex extends Printer {

	public PrinterLatex(Text tipo) {
		
		actionPrint_ = new ActionPrintLatex(this);
		parActionPrint_ = new ParActionPrint(this);
		communPrint_ = new CommunPrint(this);
		commandPrint_ = new CommandPrint(this);
		predPrint_ = new PredPrintLatex(this);
		declPrint_ = new DeclPrintLatex(this);
		processPrint_ = new ProcessPrintLatex(this);
		parProcessPrint_ = new ParProcessPrint(this);
		paraPrint_ = new ParaPrintLatex(this);
		paraListPrint_ = new ParaListPrint(this);
		programPrint_ = new ProgramPrintLatex(this);
		exprPrint_ = new ExprPrintLatex(this);
		
		this.tipo = tipo;
		
		markUp = Markup.LATEX;
	}
	
	/**
	 * Unlike the other constructor, paragraphs and programs here go through the generic printers.
	 */
	public PrinterLatex(){
		actionPrint_ = new ActionPrintLatex(this);
		parActionPrint_ = new ParActionPrint(this);
		communPrint_ = new CommunPrint(this);
		commandPrint_ = new CommandPrint(this);
		predPrint_ = new PredPrintLatex(this);
		declPrint_ = new DeclPrintLatex(this);
		processPrint_ = new ProcessPrintLatex(this);
		parProcessPrint_ = new ParProcessPrint(this);
		paraPrint_ = new ParaPrint(this);
		paraListPrint_ = new ParaListPrint(this);
		programPrint_ = new ProgramPrint(this);
		exprPrint_ = new ExprPrintLatex(this);
		
		markUp = Markup.LATEX;
		tipo = Text.DESENVOLVIMENTO;
	}
}
