/*
 * Renders Circus and Z paragraph AST nodes as LaTeX text by overriding the paragraph visitor of
 * ParaPrint. Each visit method returns a String array of output lines, usually a single one. It
 * builds that array from the node's parts and hands nested declarations, expressions, predicates,
 * processes and actions to the sibling printers returned by declPrint(), exprPrint(), predPrint(),
 * processPrint() and actionPrint(). Generic parameter lists are written in square brackets, and
 * most lines begin with the BRANCO prefix inherited from the base class.
 */
package garreRa.util.printLatex;

import garreRa.core.print.ParaPrint;

import java.util.Iterator;
import java.util.List;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.ChannelSetPara;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.ast.TransformerPara;
import net.sourceforge.czt.z.ast.ConjPara;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.FreePara;
import net.sourceforge.czt.z.ast.Freetype;
import net.sourceforge.czt.z.ast.GivenPara;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZFreetypeList;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZNameList;
import net.sourceforge.czt.z.util.ZString;

public class ParaPrintLatex extends ParaPrint {

	public ParaPrintLatex(PrinterLatex printer) {
		super(printer);
	}

	/**
	 * Joins the rendering of each channel declaration and picks the keyword. A paragraph holding
	 * exactly one ChannelDecl whose name list is empty is printed with \circchannelfrom, and every
	 * other case with \circchannel. The cast to ChannelDecl happens only in that
	 * single-declaration case.
	 */
	@Override
	public Object visitChannelPara(ChannelPara term) {
		System.out.println("Channel PAra");
		String[] result = null;
		result = new String[1];
		
		ZDeclList chanDecls = term.getZDeclList();
		
		String strDecls = "";
		
		int size = chanDecls.size();
		int counter = 0;
		
		boolean isChannelFromDecl = false;
		
		for (Iterator<Decl> iterator = chanDecls.iterator(); iterator
				.hasNext();) {
			Decl chanDecl = iterator.next();
			
			if(chanDecls.size() == 1){
				ChannelDecl chandecl = (ChannelDecl) chanDecl;
				if(chandecl.getZNameList().size() == 0){
					isChannelFromDecl = true;
				}
			}
			
			// The declaration printer returns a String array, and only its first line is used.
			strDecls += ((String[])chanDecl.accept(declPrint()))[0];
			
			// The separator goes after every declaration except the last, so three declarations
			// give d1; d2; d3.
			if(counter < size - 1){
				strDecls += "; ";
			}
			counter++;
		}
		
		if(!isChannelFromDecl){
			result[0] = BRANCO + "\\circchannel\\ " + strDecls;
		}
		else{
			result[0] = BRANCO + "\\circchannelfrom\\ " + strDecls;
		}
		
		return result;
	}

	/**
	 * Builds the \circchanset keyword, an optional generic list, then name == channel set, with
	 * the set rendered by the expression printer.
	 */
	@Override
	public Object visitChannelSetPara(ChannelSetPara term) {
		System.out.println("ChannelSetPara");
		
		ZName name = (ZName) term.getName();
		ChannelSet chanSet = term.getChannelSet();
		
		String strName = name.getWord();
		String strChanSet = ((String[])chanSet.accept(exprPrint()))[0];
		
		ZNameList  genericParams = (ZNameList) term.getGenFormals();
		
		String[] result = null;
		
		// Output is produced only when the printer is not in unicode mode.
		if(!getUnicoded()){
			result = new String[1];
			
			result[0] = BRANCO + "\\circchanset\\ ";
			
			if(!genericParams.isEmpty()){
				boolean first = true;
				
				result[0] += "[";
				for (Iterator<Name> iterator = genericParams.iterator(); iterator.hasNext();) {
					ZName nombre = (ZName) iterator.next();
					
					// The first flag puts Space, comma, Space only between names, so X and Y give
					// [X , Y].
					if (first) {
		                first = false;
		            } else {
		                result[0] += Space + ZString.COMMA + Space;
		            }
		            result[0] += nombre.getWord();
				}
				
				result[0] += "]";
				// With generic parameters a Space separates the closing bracket from the name;
				// without them the name follows the keyword directly.
				result[0] += Space + strName + " == " + strChanSet;
			}
			else
				result[0] += strName + " == " + strChanSet;
		}
		
		return result;
	}

	/**
	 * Produces a header line followed by one line per line of the rendered process, so the array
	 * is one longer than the process printer's output.
	 */
	@Override
	public Object visitProcessPara(ProcessPara term) {
		String[] result = null; 
		System.out.println("ProcessPara");
		
		List<Name> genParams = (ZNameList) term.getGenFormals();
		
		CircusProcess circProc = term.getCircusProcess();

		String strName = ((String[])term.getName().accept(namePrint()))[0];

		String[] strProc = ((String[])circProc.accept(processPrint()));
		
		String strGenParams = "";
		
		int size = genParams.size();
		int counter = 0;
		
		for (Iterator<Name> iterator = genParams.iterator(); iterator.hasNext();) {
			ZName decl = (ZName) iterator.next();
			
			// The bracket opens on the first name and closes on the last, so one name X gives [X].
			// An empty list leaves strGenParams empty, and the header then holds two adjacent
			// Spaces.
			if(counter == 0)
				strGenParams = "[";
			
			strGenParams += decl.getWord();
			
			if(counter < size - 1){
				strGenParams += ",";
			}
			else if(counter == size - 1){
				strGenParams += "]";
			}
			counter++;
		}
		
		int index = 1;
		 
		result = new String[strProc.length + 1];
		result[0] = BRANCO + "\\circprocess\\" + Space + strGenParams +
				Space + strName + " \\circdef \\\\";
		
		// Each process line is indented with \t1 under the header.
		for (int i = 0; i < strProc.length; i++) {
			result[index++] = BRANCO + "\\t1 " + strProc[i];
		}
		
		return result;
	}

	/**
	 * Writes a single \circnameset line, and the name set itself is rendered by the expression
	 * printer.
	 */
	@Override
	public Object visitNameSetPara(NameSetPara term) {
		String[] result = new String[1];
		
		System.out.println("NameSet");
		ZName name = (ZName) term.getName();
		NameSet ns = term.getNameSet();
		
		String strName = name.getWord();
		String strNS = ((String[])ns.accept(exprPrint()))[0];
		
		result[0] = BRANCO + "\\circnameset " + strName + " == " + strNS;

		return result;
	}

	/**
	 * Given sets A and B become [A,B], and an empty name list yields [].
	 */
	@Override
	public Object visitGivenPara(GivenPara givenPara) {
		String[] result = null;
		result = new String[1];
		
		System.out.println("GivenPAra");
		
		List<Name> names = givenPara.getZNameList();
		
		int counter = 0;
		int size = names.size();
		
		String strDecl = "";
		
		for (Iterator<Name> iterator = names.iterator(); iterator.hasNext();) {
			ZName nombre = (ZName) iterator.next();
			
			strDecl += nombre.getWord();
			
			if(counter < size - 1){
				strDecl += ",";
			}
			counter++;
		}
		
		result[0] = BRANCO + "[" + strDecl + "]";
		
		return result;
	}

	/**
	 * Each free type is sent back through this same visitor. The results are joined by Space,
	 * ZString.AMP, Space, so three types give two separators.
	 */
	@Override
	public Object visitFreePara(FreePara freePara) {
		String[] result = null;

		System.out.println("FreePara");
		List<Freetype> freetypes = (ZFreetypeList) freePara.getFreetypeList();

		String strFT = "";
		int size = freetypes.size();
		int counter = 0;
		for (Freetype freetype : freetypes) {
			strFT += ((String[])freetype.accept(this))[0];
			if (counter < size - 1) {
				strFT += Space + ZString.AMP + Space;
			}
			++counter;
		}

		result = new String[1];
		result[0] = BRANCO + strFT;
		
		return result;
	}

	/**
	 * Prints the optional generic parameters as [X,Y], then \vdash and the predicate. A null or
	 * empty parameter list leaves only the Space before \vdash.
	 */
	@Override
	public Object visitConjPara(ConjPara conjPara) {
		String[] result = new String[3];
		
		result = new String[1];
		
		System.out.println("ConjPara");
		
		Pred pred = conjPara.getPred();
		List<Name> genParams = conjPara.getZNameList();
		
		String strPred = ((String[])pred.accept(predPrint()))[0];
		
		String strGP = "";
		
		if(!(genParams == null || genParams.size() == 0)){
		
		
			int size = genParams.size();
			int counter = 0;
			
			for (Iterator<Name> iterator = genParams.iterator(); iterator.hasNext();) {
				ZName nombre = (ZName) iterator.next();
				
				if(counter == 0)
					strGP = "[";
				
				strGP += nombre.getWord();
				
				if(counter < size - 1){
					strGP += ",";
				}
				else if(counter == size - 1){
					strGP += "]";
				}
				counter++;
			}	
		}
		
		result[0] = BRANCO + strGP + Space + "\\vdash" + Space + strPred;
		
		return result;
	}

	/**
	 * Returns the predicate printer's lines for the transformer predicate as they are, with no
	 * BRANCO prefix.
	 */
	@Override
	public Object visitTransformerPara(TransformerPara trans) {
		System.out.println("TransformerPara");
		
		String[] result = (String[]) trans.getTransformerPred().accept(predPrint());
		
		return result;
	}

	/**
	 * Renders the name followed by \circdef, then the action's lines, each indented with BRANCO
	 * and \t1.
	 */
	@Override
	public Object visitActionPara(ActionPara term) {
		System.out.println("ActionPara");
		
		String[] result = null;
		
		ZName actionName = (ZName) term.getName();
		CircusAction action = term.getCircusAction();
		
		String strName = actionName.getWord();
		
		// Names starting with $$mainAction are shown as Main Action, and those starting with
		// $$defaultSt are replaced by a Space.
		if(strName.startsWith("$$mainAction"))
			strName = "Main Action";
		else if(strName.startsWith("$$defaultSt"))
			strName = Space;
		
		String[] strAct = (String[]) action.accept(actionPrint());
		
		result = new String[strAct.length + 1];
		
		int index = 1;
		
		result[0] = strName + " \\circdef ";
		
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + "\\t1 " + strAct[i];      
		}

		return result;
	}
	

}
