/*
 * Renders Z and Circus paragraphs of a CZT syntax tree as lines of text: LaTeX markup, or Unicode
 * when getUnicoded() is true. Each visit method returns a String array with one entry per output
 * line. The lines are built from the first strings returned by the shared declaration, expression,
 * predicate, process and action printers, and in LaTeX mode they are wrapped in begin/end
 * environment lines. Most paragraph visits read the inherited row counter on entry, record a
 * Relacionamento and a RelationsAnn for the rows their lines occupy, then move the counter past
 * those rows, so paragraphs must be visited in the order their lines are emitted. visitAxPara
 * raises the inherited schema flag that visitSchText reads, which is how a schema box becomes a
 * schema environment.
 */
package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;
import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsUtils;
import garreRa.util.SchemaUtils;

import java.util.List;

import net.sourceforge.czt.base.ast.Digit;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.ChannelSetPara;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusConjPara;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.ast.TransformerPara;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.ActionParaVisitor;
import net.sourceforge.czt.circus.visitor.ChannelParaVisitor;
import net.sourceforge.czt.circus.visitor.ChannelSetParaVisitor;
import net.sourceforge.czt.circus.visitor.CircusConjParaVisitor;
import net.sourceforge.czt.circus.visitor.NameSetParaVisitor;
import net.sourceforge.czt.circus.visitor.ProcessParaVisitor;
import net.sourceforge.czt.circus.visitor.TransformerParaVisitor;
import net.sourceforge.czt.oz.ast.ClassPara;
import net.sourceforge.czt.oz.visitor.ClassParaVisitor;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.Box;
import net.sourceforge.czt.z.ast.Branch;
import net.sourceforge.czt.z.ast.ConjPara;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.FreePara;
import net.sourceforge.czt.z.ast.Freetype;
import net.sourceforge.czt.z.ast.GivenPara;
import net.sourceforge.czt.z.ast.InStroke;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NextStroke;
import net.sourceforge.czt.z.ast.NumStroke;
import net.sourceforge.czt.z.ast.OutStroke;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.ZBranchList;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZFreetypeList;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZNameList;
import net.sourceforge.czt.z.ast.ZSchText;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.z.visitor.AxParaVisitor;
import net.sourceforge.czt.z.visitor.ConjParaVisitor;
import net.sourceforge.czt.z.visitor.FreeParaVisitor;
import net.sourceforge.czt.z.visitor.FreetypeVisitor;
import net.sourceforge.czt.z.visitor.GivenParaVisitor;
import net.sourceforge.czt.z.visitor.ParaVisitor;
import net.sourceforge.czt.z.visitor.SchTextVisitor;

/**
 * Visitor for paragraph nodes: one instance answers to many CZT visitor interfaces, and each
 * node's accept() picks the method that matches its type.
 */
public class ParaPrint extends Print implements
		ChannelParaVisitor,
		ChannelSetParaVisitor,
		ProcessParaVisitor,
		ActionParaVisitor,
		NameSetParaVisitor,
		GivenParaVisitor,
		AxParaVisitor,
		FreeParaVisitor,
		FreetypeVisitor,
		ConjParaVisitor,
		SchTextVisitor,
		ParaVisitor,
		CircusConjParaVisitor,
		ClassParaVisitor,
		TransformerParaVisitor {
	
	public ParaPrint(Printer printer) {
		super(printer);
	}
	

	@Override
	public Object visitTerm(Term term) {
		// Double dispatch: the node calls back whichever visit method of this object matches its
		// concrete type.
		return term.accept(this);
	}
	

	/* (non-Javadoc)
	 * @see net.sourceforge.czt.circus.visitor.ChannelParaVisitor#visitChannelPara(net.sourceforge.czt.circus.ast.ChannelPara)
	 */
	public Object visitChannelPara(ChannelPara term) {
		System.out.println("Channel PAra");
		// The array size is fixed by mode: three rows (begin, body, end) in LaTeX, one row in
		// Unicode.
		String result[] = null;
		boolean isChannelFromDecl = false;
		// One extra row is skipped after the paragraph, so the counter ends one past the row after
		// the last printed line.
		int adder = 1;
		if(!getUnicoded()){
			result = new String[3];
		}
		else{
			result = new String[1];
		}
		ZDeclList chanDecls = term.getZDeclList();
		
		String strDecls = "";
		int size = chanDecls.size();
		int counter = 0;
		for(Decl chanDecl: chanDecls)
		{
			// The channelfrom form is chosen only when the paragraph holds a single declaration
			// whose name list is empty; that declaration is cast to ChannelDecl to check this.
			if (chanDecls.size()==1){
				ChannelDecl chandecl = (ChannelDecl) chanDecl;
				if (chandecl.getZNameList().size()==0)
					isChannelFromDecl = true;
			}
			// Only the first line each declaration printer returns is kept, and declarations are
			// joined by a semicolon and a blank, e.g. "a: N; b" for two.
			strDecls = strDecls + ((String[])chanDecl.accept(declPrint()))[0];
			if(counter < size-1)
				strDecls = strDecls + ";" + " ";
			
			counter++;
		   }
		if(!getUnicoded()){
			if (!isChannelFromDecl){
				result[0] = "\\begin{circus}";
				result[1] = BRANCO + "\\circchannel" + " " + strDecls;
				result[2] = "\\end{circus}";	
			}
			else{
				result[0] = "\\begin{circus}";
				result[1] = BRANCO + "\\circchannelfrom" + " " + strDecls;
				result[2] = "\\end{circus}";	
			}
		}
		else{
			if (!isChannelFromDecl){
				String str = "channel" + Space;
				result[0] = BRANCO +  str + strDecls;
			}
			else{
				String str = "channelfrom" + Space;
				result[0] = BRANCO + str + strDecls;
			}
		}
		NoPrograma noProg = new NoPrograma(term);
		int length = result.length; 
		// The relation and the annotation cover the rows just printed: starting at row 10 in LaTeX
		// mode they span 10 to 12.
		Relacionamento rel = new Relacionamento(getCounterRow(), getCounterRow()+length-1, noProg);
		
		RelationsUtils.insertRelation(new RelationsAnn(getCounterRow(), getCounterRow()+length-1),  term);
		// The counter moves by length plus adder, so from row 10 in LaTeX mode it goes to 14,
		// leaving row 13 unused.
		addCounterRow(length+adder);
		addRelacionamento(rel);
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.circus.visitor.ChannelSetParaVisitor#visitChannelSetPara(net.sourceforge.czt.circus.ast.ChannelSetPara)
	 */
	public Object visitChannelSetPara(ChannelSetPara term) {
		System.out.println("ChannelSetPara");
		// The start row is saved because the relation, the annotation and the final counter are
		// all computed from it, and the counter is set absolutely at the end.
		int linhaInicial = getCounterRow();
	 	ZName name = (ZName)term.getName();
		ChannelSet chanSet = term.getChannelSet();
		String strName = name.getWord();
		// Only the first line of the printed channel set expression is used.
		String strChanSet = ((String[])chanSet.accept(exprPrint()))[0];
		
		ZNameList genericParams = (ZNameList) term.getGenFormals();
		
		String result[] = null;
		if(!getUnicoded()){
			result = new String[3];
			result[0] = "\\begin{circus}";
			result[1] = BRANCO + "\\circchanset ";
			result[2] = "\\end{circus}";
			// Generic formals are put in brackets before the name, separated by a comma with Space
			// on both sides; without formals the name follows the keyword directly.
			if(!genericParams.isEmpty()){
				boolean first = true;
				result[1] = result[1] + "[";
				for(Name nome : genericParams){
					ZName nombre = (ZName) nome;
					if(first){
						first = false;
					}
					else{
						result[1] = result[1] + Space + ZString.COMMA + Space;
					}
					result[1] = result[1] + nombre.getWord();
				}
				result[1] = result[1] + "]";
				result[1] = result[1] + Space + strName + " == " + strChanSet; 
						
			}
			else
			result[1] = result[1] + strName + " == " + strChanSet;
		
		}
		else{
			result = new String[1];
			result[0] = BRANCO + "channelset" + Space;
			if(!genericParams.isEmpty()){
				boolean first = true;
				result[0] = result[0] + "[";
				for(Name nome : genericParams){
					ZName nombre = (ZName) nome;
					if(first){
						first = false;
					}
					else{
						result[0] = result[0] + Space + ZString.COMMA + Space;
					}
					result[0] = result[0] + nombre.getWord();
				}
				result[0] = result[0] + "]";
				result[0] =  result[0] + Space + strName + Space + "==" + Space + strChanSet;
			}
			else
				result[0] = result[0] + strName + Space + "==" + Space + strChanSet;
				
		}
		int length = result.length;
		NoPrograma noProg = new NoPrograma(term);
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial+length-1, noProg);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial+length-1),  term);
		addRelacionamento(rel);
		// Unlike channel paragraphs, no gap row is left: the counter is set to the row right after
		// the last one printed.
		setCounterRow(linhaInicial+length);
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.circus.visitor.ProcessParaVisitor#visitProcessPara(net.sourceforge.czt.circus.ast.ProcessPara)
	 */
	public Object visitProcessPara(ProcessPara term) {
		String result[] = null;
		System.out.println("ProcessPara");
		int linhaInicial = getCounterRow();
		int adder = 1;
		// Header rows are counted before the body is printed: two in LaTeX (begin line and process
		// header), one in Unicode. This way the counter already equals the row of the first body
		// line while processPrint() runs.
		if(!getUnicoded())
			addCounterRow(2);
		else
			addCounterRow(1);
		ZName nameProc = (ZName) term.getName();
		List<Name> genParams = (ZNameList) term.getGenFormals();
		CircusProcess circProc = term.getCircusProcess();
		String strName = nameProc.getWord();
		// Only the first stroke of the name is rendered: input and output strokes by their Z
		// marks, a numbered stroke as ARG_TOK followed by its digit, and a next stroke as a prime.
		if(!nameProc.getZStrokeList().isEmpty()){
			Stroke stroke = nameProc.getZStrokeList().get(0);
			if(stroke instanceof InStroke){
				strName += ZString.INSTROKE ;
			}
			else if(stroke instanceof OutStroke){
				strName += ZString.OUTSTROKE ;
			}
			else if(stroke instanceof NumStroke){
				NumStroke numstroke = (NumStroke)stroke;
				Digit digit = numstroke.getDigit();
				strName += ZString.ARG_TOK + digit.getValue();
			}
			else if(stroke instanceof NextStroke){
				strName += "'" ;
			}
			
		}
		String strProc[] = (String[]) circProc.accept(processPrint());
		String strGenParams = "";
		int size = genParams.size();
		int counter = 0;
		
		// Generic formals become "[A,B]" with no spaces, and the string stays empty when there are
		// none. For the single name A, counter 0 opens the bracket and, being also size-1, closes
		// it, giving "[A]".
		for(Name ndecl : genParams){
			ZName decl = (ZName) ndecl; 
			if(counter == 0)
				strGenParams = "[";
			strGenParams += decl.getWord();
			if(counter < size-1)
				strGenParams += ",";
			else if(counter == size -1)
				strGenParams += "]";
				
			
			counter++;
		}
		
		// LaTeX puts the formals before the process name, Unicode after it, and body lines are
		// indented twice with BRANCO. The LaTeX result has body+3 rows: begin, header, body lines,
		// end.
		if(!getUnicoded()){
			result = new String[strProc.length+3];
			result[0] = "\\begin{circus}";
			result[1] = BRANCO + "\\circprocess\\" + Space + strGenParams + Space + strName + " \\circdef ";
			int index = 2;
			for(int i = 0; i < strProc.length ; i++ )
				result[index++] = BRANCO + BRANCO + strProc[i];
			
			result[index] = "\\end{circus}";
		}
		else{
			int index = 1;
			result = new String[strProc.length+1];
			
			result[0] = BRANCO + "process" + Space + strName + strGenParams + Space + CircusString.CIRCDEF + Space;
			for(int i = 0; i < strProc.length ; i++ )
				result[index++] = BRANCO + BRANCO + strProc[i];
			
		}
		
		int length = result.length;
		NoPrograma noProg = new NoPrograma(term);
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial+length-1, noProg);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial+length-1),  term);
		addRelacionamento(rel);
		
		// The counter is set absolutely from the start row, replacing whatever the body printer
		// added, and one extra row is skipped, as for channel paragraphs.
		setCounterRow(linhaInicial+length+adder);
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.circus.visitor.ActionParaVisitor#visitActionPara(net.sourceforge.czt.circus.ast.ActionPara)
	 */
	public Object visitActionPara(ActionPara term) {
		System.out.println("ActionPara");
		String result[] = null;
		int linhaInicial = getCounterRow();
		// One header row is counted before the action body is printed, so the body starts at the
		// counter's value.
		addCounterRow(1);
		ZName actionName = (ZName)term.getName();
		CircusAction action = term.getCircusAction();
		String strName = actionName.getWord();
		// Names beginning with "$$mainAction" print as "Main Action", and names beginning with
		// "$$defaultSt" print as Space alone, leaving only the definition symbol.
		if(strName.startsWith("$$mainAction"))
			strName = "Main Action";
		else if(strName.startsWith("$$defaultSt"))
			strName = Space;
		
		String strAct[] = (String[])action.accept(actionPrint());
		// The result is one header row plus the body lines, each indented once. The header carries
		// no BRANCO prefix, and no environment lines are added in either mode.
		result = new String[strAct.length+1];
		
		int index = 1;
		if(!getUnicoded()){
			result[0] = strName + " \\circdef ";
				
		}
		else{
			result[0] = strName + Space + CircusString.CIRCDEF + Space ;
		}
		for(int i = 0; i < strAct.length ; i++ )
			result[index++] = BRANCO +strAct[i]; 
		
		NoPrograma noProg = new NoPrograma(term);
		int length = result.length;
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial+length-1, noProg);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial+length-1),  term);
		addRelacionamento(rel);
		// No gap row here: the counter ends just after the last action line.
		setCounterRow(linhaInicial+ length);
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.circus.visitor.NameSetParaVisitor#visitNameSetPara(net.sourceforge.czt.circus.ast.NameSetPara)
	 */
	public Object visitNameSetPara(NameSetPara term) {
		// Three LaTeX lines, or one line in Unicode mode. This method neither advances the row
		// counter nor records a relation.
		String result[] = null;
		
		System.out.println("NameSet");
		ZName name = (ZName) term.getName();
		NameSet ns = term.getNameSet();
		String strName = name.getWord();
		String strNS = ((String[])ns.accept(exprPrint()))[0];
		
		if(!getUnicoded()){
			result = new String[3];
			result[0] = "\\begin{circus}";
			result[1] = BRANCO + "\\circnameset " + strName + " == " + strNS;
			result[2] = "\\end{circus}";
		}
		else{
			result = new String[1];
			result[0] = BRANCO + "nameset" + Space + strName + " == " + strNS;
		}
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.z.visitor.ParaVisitor#visitPara(net.sourceforge.czt.z.ast.Para)
	 */
	public Object visitPara(Para para) {
		
		// Only a paragraph kind with no visit method of its own reaches here (a narrative
		// paragraph, say): like any term without one, it prints nothing (null), and the callers
		// skip it.
		return super.visitTerm(para);
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.z.visitor.GivenParaVisitor#visitGivenPara(net.sourceforge.czt.z.ast.GivenPara)
	 */
	public Object visitGivenPara(GivenPara givenPara) {
		String result[] = null;
		if(!getUnicoded()){
			result = new String[3];
		}
		else{
			result = new String[1];
		}
		System.out.println("GivenPAra");
		// Given set names are joined by commas without spaces, so A and B give "[A,B]". This
		// method neither moves the counter nor records a relation.
		List<Name> names = givenPara.getZNameList();
		int counter = 0;
		int size = names.size();
		String strDecl = "";
		for(Name name : names){
			ZName nombre = (ZName) name;
			strDecl += nombre.getWord();
			if( counter < size-1)
				strDecl += ",";
			counter++;
		}
		
		if(!getUnicoded()){
			result[0] = "\\begin{zed}";
			result[1] = BRANCO +"[" + strDecl + "]";
			result[2] = "\\end{zed}";
		}
		else{
			
			result[0] = BRANCO + "[" + strDecl + "]";
		}
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.z.visitor.AxParaVisitor#visitAxPara(net.sourceforge.czt.z.ast.AxPara)
	 */
	public Object visitAxPara(AxPara axPara) {
		
		System.out.println("VisitAxPara");
		// Placeholder array; every branch below replaces it.
		String result[]=new String[2];
		Box box = axPara.getBox();
		int linhaInicial = getCounterRow();
		
		List<Name> names = axPara.getName();

		SchText sch = axPara.getSchText();
		
		String strInicial = "";
		String strFinal = "";
		String strGP = "";
		int size = names.size();
		int counter = 0;
		// The names here are the generic formals, built into "[X,Y]" in the same way as in
		// visitProcessPara.
		for(Name name : names){
			ZName zname = (ZName)name;
			if(counter == 0)
				strGP = "[";
			strGP += zname.getWord();
			if( counter < size-1)
				strGP += ",";
			
			else if(counter == size -1)
				strGP += "]";
			counter++;
		}
		// The schema flag must be raised before the schema text is visited, because visitSchText
		// builds a schema environment only for a constant declaration while the flag is set; it is
		// cleared again after all branches.
		if(box.equals(Box.SchBox)){
			setIsSchema(true);
		}
		String strSch[] = (String[])sch.accept(this);
		
		if(box.equals(Box.AxBox)){
			// Generic axiomatic boxes use the gendef environment and plain ones use axdef. In
			// Unicode mode the lines are only indented, with no opening or closing row.
			if(names.size() != 0 && names != null){
				strInicial = "\\begin{gendef}";
				strFinal = "\\end{gendef}";
			}
			else{
				strInicial = "\\begin{axdef}";
				strFinal = "\\end{axdef}";
			}
			if(!getUnicoded()){
			
				result = new String[strSch.length+2];
				result[0] = strInicial;
				int index = 1;
				for(int i = 0;i < strSch.length; i ++){
					result[index++] = BRANCO + strSch[i] ;
				}
				result[index] = strFinal;
			}
			else{
				result = new String[strSch.length];
				int index = 0;
				for(int i = 0;i < strSch.length; i ++){
					result[index++] = BRANCO + strSch[i] ;
				}
				
			}
		}
		else if(box.equals(Box.SchBox)){
			
			/*
			 * Caso o name não seja nulo
			 */
			if(size != 0 && names != null){
					
				// The formals are appended to the first schema-text line, which for a schema box
				// is the header built by visitSchText, e.g. "\begin{schema}{S}" becomes
				// "\begin{schema}{S}[X]".
				strSch[0] += strGP;
			}
			result = strSch;
		}
		else{
			
			// For any other box, the formals go into the first line just before the first Space
			// followed by "==", so "S == ..." with [X] becomes "S[X] == ...".
			if(size != 0){
				String aux = strSch[0];
				int insertPosition = aux.indexOf(Space + "==");
				String antes = aux.substring(0, insertPosition) ;
				String depois = aux.substring(insertPosition, aux.length());
				strSch[0] = antes + strGP + depois;
			}
			result = strSch;
		}
		setIsSchema(false);
		NoPrograma noProg = new NoPrograma(axPara);
		int length = result.length;
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial+length-1, noProg);
		// The counter is set to the row after the last printed line, with no gap row.
		setCounterRow(length+linhaInicial);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial+length-1),  axPara);
		addRelacionamento(rel);
		return result;
		
	}
	
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.z.visitor.FreeParaVisitor#visitFreePara(net.sourceforge.czt.z.ast.FreePara)
	 */
	public Object visitFreePara(FreePara freePara) {
		String result[] = null;
		System.out.println("FreePara");
		int linhaInicial = getCounterRow();
		// In LaTeX mode the begin{zed} row is counted before the free types are printed.
		if(!getUnicoded())
			addCounterRow(1);
		
		List<Freetype> freetypes = (ZFreetypeList) freePara.getFreetypeList();
		String strFT = "";
		int size = freetypes.size();
		int counter = 0;
		for(Freetype freetype : freetypes){
			// Free types are joined on one row by Space, the Z ampersand, and Space.
			strFT += ((String[])freetype.accept(this))[0];
			if(counter < size-1)
				strFT += Space + ZString.AMP + Space;
			counter++;
		}
		if(!getUnicoded()){
			result = new String[3];
			result[0] = "\\begin{zed}";
			result[1] = BRANCO + strFT;
			result[2] = "\\end{zed}";
		}
		else{
			result = new String[1];
			result[0] = BRANCO + strFT;
		}
		
		int length = result.length;
		NoPrograma noProg = new NoPrograma(freePara);
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial+length-1, noProg);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial+length-1),  freePara);
		addRelacionamento(rel);
		// One gap row is left after the paragraph: from row 4 in LaTeX mode the relation covers
		// rows 4 to 6 and the counter ends at 8.
		setCounterRow(length+linhaInicial+1);
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.z.visitor.FreetypeVisitor#visitFreetype(net.sourceforge.czt.z.ast.Freetype)
	 */
	public Object visitFreetype(Freetype freetype) {
		String result[] = new String[1];
		System.out.println("FreTypePAra");
		ZName declName = freetype.getZName();
		List<Branch> branches = (ZBranchList) freetype.getBranchList();
		String strName = declName.getWord();
		String strBranch = "";
		int size = branches.size();
		int counter = 0;
		
		for(Branch branch : branches){
			strBranch += localVisitBranch(branch);
			if(counter < size-1)
				strBranch = strBranch + " | ";
			counter++;
		}
		// Branches are joined with " | ", e.g. "T ::= a | b \ldat N \rdat" for a constant and a
		// constructor in LaTeX mode.
		result[0] = strName + " ::= " + strBranch;
		return result;
	}

	/**
	 * Renders one branch as its name, followed by the first line of its expression inside data
	 * brackets when the branch has an expression.
	 */
	protected String localVisitBranch(Branch branch){
		String result = "";
		System.out.println("localVisitBranch");
		ZName declName = branch.getZName();
		Expr expr = branch.getExpr();
		
		String strName = declName.getWord();
		String strExpr = "";
		
		// A branch with no expression is a plain constant and prints as its name alone.
		if(expr != null){
			if(!getUnicoded()){
				strExpr =  " \\ldat " + ((String[])expr.accept(exprPrint()))[0] + " \\rdat";
				
			}
			else{
				strExpr = Space + ZString.LDATA + ((String[])expr.accept(exprPrint()))[0] + Space + ZString.RDATA;
				
			}
		}
			
		result = strName + strExpr;
		return result;
	}
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.z.visitor.ConjParaVisitor#visitConjPara(net.sourceforge.czt.z.ast.ConjPara)
	 */
	public Object visitConjPara(ConjPara conjPara) {
		// The array built here is replaced by the mode check below.
		String result[] = new String[3];
		if(!getUnicoded()){
			result = new String[3];
		}
		else{
			result = new String[1];
		}
		System.out.println("ConjPara");
		Pred pred = conjPara.getPred();
		List<Name> genParams = conjPara.getZNameList();
		
		// Only the first line of the predicate is kept.
		String strPred= (((String[])pred.accept(predPrint()))[0]);
		
		String strGP = "";
		// Formals print as "[X,Y]"; with none, the line starts with Space before the turnstile.
		// Neither the counter nor any relation is touched by this method.
		if(genParams != null && genParams.size() != 0){
			int size = genParams.size();
			int counter = 0;
			for(Name name : genParams){
				ZName nombre = (ZName) name;
				if(counter == 0)
					strGP = "[";
				strGP += nombre.getWord();
				if(counter < size-1)
					strGP += ",";
				else if(counter == size-1)
					strGP += "]";
				counter++;
			}
		}
		
		if(!getUnicoded()){
			result[0] = "\\begin{zed}";
			result[1] = BRANCO + strGP + Space + "\\vdash" + Space + strPred;
			result[2] = "\\end{zed}";
		}
		else{
			result[0] = BRANCO + strGP + Space + ZString.VDASH + Space + strPred;
		}
	
		return result; 
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.circus.visitor.CircusConjParaVisitor#visitCircusConjPara(net.sourceforge.czt.circus.ast.CircusConjPara)
	 */
	public Object visitCircusConjPara(CircusConjPara circusConjPara) {
		System.out.println("CircusConjPara");
		// The paragraph is cast to TransformerPara and sent to the paraPrint() visitor, whose
		// result is returned unchanged.
		TransformerPara trans = (TransformerPara)circusConjPara;
		String result[] = (String[])trans.accept(paraPrint());
		
		return result; 
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.circus.visitor.TransformerParaVisitor#visitTransformerPara(net.sourceforge.czt.circus.ast.TransformerPara)
	 */
	public Object visitTransformerPara(TransformerPara trans) {
		System.out.println("TransformerPara");
		String aux[] = null;
		int linhaInicial = getCounterRow();
		// In LaTeX mode the begin row is counted before the predicate is printed.
		if(!getUnicoded())
			addCounterRow(1);
		
		aux = ((String[] )trans.getTransformerPred().accept(predPrint()));
		
		String result[] = null;
		if(!getUnicoded()){
			result = new String[aux.length+2];
			int index = 0;
			result[index++] = "\\begin{circus}";
			for(int i=0;i < aux.length;i++)
				result[index++] = BRANCO + aux[i];
			result[index++] = "\\end{circus}";
		}
		else{
			// Unicode lines are copied without the BRANCO indent that LaTeX mode adds.
			result = new String[aux.length];
			for(int i = 0, index = 0; i < aux.length; i++)
				result[index++] = aux[i];
		}
		// The counter is set to the row after the last line; no relation or annotation is recorded
		// for this paragraph.
		setCounterRow(linhaInicial+result.length);
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.oz.visitor.ClassParaVisitor#visitClassPara(net.sourceforge.czt.oz.ast.ClassPara)
	 */
	public Object visitClassPara(ClassPara classPara) {
		// Returns null, so a class paragraph prints no lines.
		String result[] = null;
		System.out.println("ClassPara");
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.sourceforge.czt.z.visitor.SchTextVisitor#visitSchText(net.sourceforge.czt.z.ast.SchText)
	 */
	public Object visitSchText(SchText schText) {
		String result[] = null;
		
		String resTemp[] = null;
		String strPred[] = null;
			
		ZSchText zSchText  = (ZSchText)schText;
		System.out.println("SchTExt do Para");
		ZDeclList decls = zSchText.getZDeclList();
		Pred pred = zSchText.getPred();
		// The predicate is printed once up front, and its lines are placed after the declarations
		// only if at least one declaration outside the schema case was printed.
		if(pred!= null)
			strPred = (String[])pred.accept(predPrint());
		int index = 0;
		for(Decl decl : decls){
			// While the schema flag is set, a constant declaration becomes a whole schema box
			// named after it, with its expression lines in between. That box becomes result, and
			// any later such declaration replaces it.
			if (decl instanceof ConstDecl && isSchema()){
				ConstDecl cDecl = (ConstDecl)decl;
				ZName declName = cDecl.getZName();
				Expr expr = cDecl.getExpr();
				String strExpr[] = (String[])expr.accept(exprPrint());
				result = new String[strExpr.length + 2];
				if(!getUnicoded()){
					result[0] = "\\begin{schema}{" + declName.getWord() + "}";
					int idx = 1;
					for(int i = 0; i < strExpr.length ; i++)
						result[idx++] = BRANCO + strExpr[i];
					result[idx] = "\\end{schema}";
				}
				else{
					// In Unicode mode SchemaUtils builds the top and bottom border rows. A body
					// line starting with "\where" is replaced by the centre row, and every other
					// line is prefixed with "|" and BRANCO.
					String strUP = SchemaUtils.StringSchemaUP(strExpr, declName.getWord());
					String strDOWN = SchemaUtils.StringSchemaDOWN(strExpr, declName.getWord());
					result[0] = strUP;
					int idx = 1;
					
					for(int i = 0; i < strExpr.length ; i++)
						if (strExpr[i].startsWith("\\where"))
							result[idx++] = SchemaUtils.StringSchemaCENTER(strExpr, declName.getWord());
						else
							result[idx++]= "|" + BRANCO + strExpr[i];
							
					result[idx] = strDOWN;
					
				}
			
			}
			else{
				String strDecls[] = ((String[])decl.accept(declPrint()));
				// Lines from all other declarations are appended in order to resTemp, which grows
				// by being copied into a larger array.
				if(resTemp == null){
					resTemp = new String[strDecls.length];
					for(int i=0;i < strDecls.length;i++){
						resTemp[i]= strDecls[i];
					}
				}
				else{
					String strTemp[] = new String[resTemp.length + strDecls.length];
					int index2 = 0;
					for (int i = 0; i < resTemp.length; i++)
						strTemp[index2++] = resTemp[i];
					
					for (int i = 0; i < strDecls.length; i++) 
						strTemp[index2++] = strDecls[i];
					
					resTemp = strTemp;
				}
			}// fim do else
		}// fim do for 
		// With declarations and no predicate, the declaration lines are returned as they are.
		if((resTemp != null)&&(pred==null)){
			result = new String[resTemp.length];
			for(int i=0;i < resTemp.length;i++){
				result[i]= resTemp[i];
			}
			return result;
		}
		
		// With declarations and a predicate, two declaration lines and one predicate line give
		// four rows: d1, d2, the separator, p1. The separator is "\where" in LaTeX and the
		// turnstile in Unicode.
		if((resTemp != null)&&(pred!=null)){
			result = new String[resTemp.length + strPred.length+1];
			for(int i=0;i < resTemp.length;i++){
				result[index++] = resTemp[i];
			}
			if(!getUnicoded())
				result[index++] = "\\where";
			else
				result[index++] = CircusString.VDASH;
			for(int i = 0; i < strPred.length; i++){
				result[index++] = strPred[i];
			}
			
			return result;
		}
		
		// Reached when no ordinary declaration was printed: this returns the schema box if one was
		// built, otherwise null, and the predicate lines are dropped.
		return result;
		
	}
	

}
