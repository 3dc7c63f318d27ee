/*
 * Extracts the names a paragraph declares as a ZNameList, and finds a paragraph by name. An action
 * paragraph gives its own name, an axiomatic paragraph gives the name of its first declaration,
 * and any other paragraph gives an empty list. The lists are built by a static, replaceable
 * factory shared by all instances.
 */
package garreRa.core.util;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.visitor.ActionParaVisitor;
import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZNameList;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.z.ast.ZSchText;
import net.sourceforge.czt.z.visitor.AxParaVisitor;
import net.sourceforge.czt.z.visitor.ParaVisitor;

/**
 * Visitor para pegar o nome de um paragrafo (i.e. Parametro)
 */
public class ParaNameGetter implements ActionParaVisitor<ZNameList>, AxParaVisitor<ZNameList>, ParaVisitor<ZNameList> {

	private static CircusPatternFactory factory = new CircusPatternFactoryImpl();  
	
	public ParaNameGetter(){
		
	}
	
	public static ZNameList getNameList(Term paragraph){
		return paragraph.accept(new ParaNameGetter());
	}
	
	/**
	 * Scans the paragraphs in order and returns the first one whose names include one equal to
	 * name. If nothing matches, or the list is empty, it returns null.
	 */
	public static Para getParaFromName(ZName name, ZParaList paragraphs){
		Para ret = null;
		for(Para p : paragraphs){
			ZNameList ns = getNameList(p);
			for(Name n : ns){
				if (name.equals(n)){
					return p;
				}
			}
		}
		
		return ret;
	}

	public static CircusPatternFactory getFactory() {
		return factory;
	}

	public static void setFactory(CircusPatternFactory factory) {
		ParaNameGetter.factory = factory;
	}

	@Override
	public ZNameList visitActionPara(ActionPara term) {
		ZNameList result = getFactory().createZNameList();
		result.add(term.getName());
		return result;
	}

	@Override
	public ZNameList visitAxPara(AxPara term) {
		ZNameList result = getFactory().createZNameList();
		ZSchText text = term.getZSchText();
		ZDeclList declList = text.getZDeclList();
		// Only the first declaration is read, and it must be a ConstDecl. An empty declaration
		// list or any other declaration type makes this line throw.
		ConstDecl decl = (ConstDecl) declList.get(0);
		result.add(decl.getName());
		return result;
	}

	@Override
	public ZNameList visitPara(Para term) {
		return getFactory().createZNameList();
	}

}
