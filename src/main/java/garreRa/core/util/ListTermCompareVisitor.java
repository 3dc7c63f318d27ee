/*
 * Checks that every element of a ListTerm is a Term equal to the first element, and writes each
 * outcome to an in-memory log that getInfo returns. The log starts with a header naming this
 * instance and keeps growing if the same visitor is reused.
 */
package garreRa.core.util;

import java.io.StringWriter;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.ListTermVisitor;

public class ListTermCompareVisitor implements ListTermVisitor<Boolean>{

	private StringWriter log;
	
	public ListTermCompareVisitor(){
		setLog(new StringWriter());
		addMessage("Log da Comparação: "+this);
	}
	
	public String getInfo(){
		return getLog().toString();
	}
	
	private StringWriter getLog() {
		return log;
	}

	private void setLog(StringWriter log) {
		this.log = log;
	}

	private void addMessage(String msg) {
		getLog().append(msg+"\n");
	}

	/**
	 * An empty list counts as equal. A one-element list compares its element with itself and
	 * succeeds. For [a, a, b] the loop passes a twice and returns false at b.
	 */
	@Override
	public Boolean visitListTerm(ListTerm list) {
		if (list.size() == 0){
			addMessage("Elementos iguais sintaticamente: Lista vazia");
			return true;
		}
		Object first = list.get(0);
		if (!(first instanceof Term)){
			addMessage("Elemento da lista não é instância de Term: "+first);
			return false;
		}
		else{
			Term firstTerm = (Term) first;
			for (Object obj : list){
				if (!(obj instanceof Term)){
					addMessage("Elemento da lista não é instância de Term: "+obj);
					return false;
				}
				Term term = (Term) obj;
				if (!term.equals(firstTerm)){
					addMessage("Comparação da lista diferentes sintaticamente");
					return false;
				}
			}
		}
		addMessage("COMPARAÇÃO BEM SUCEDIDA");
		return true;
	}

}
