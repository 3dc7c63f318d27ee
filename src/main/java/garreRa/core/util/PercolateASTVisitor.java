/*
 * Walks a whole term tree in pre-order and writes one log entry per term. Each entry gives the
 * term's class, the line range from the RelationsAnn that RelationsUtils.retornarTopo returns when
 * a relation exists, and the term's toString text. percolateTerm runs a new visitor and prints the
 * full log to standard output only after the walk ends.
 */
package garreRa.core.util;

import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsUtils;

import java.io.StringWriter;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.base.visitor.VisitorUtils;

public class PercolateASTVisitor implements TermVisitor<Void>{

	private StringWriter log;
	
	public PercolateASTVisitor(){
		setLog(new StringWriter());
		addMessage("Novo log da classe: "+this);
	}
	
	public static void percolateTerm(Term term){
		PercolateASTVisitor visitor = new PercolateASTVisitor();
		term.accept(visitor);
		System.out.println(visitor.getInfo());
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

	@Override
	public Void visitTerm(Term term) {
		String message = "Visitando uma "+term.getClass().getName()+" ";
		if (RelationsUtils.temRelacionamento(term)){
			RelationsAnn rel = RelationsUtils.retornarTopo(term);
			message += "Linha Inicial("+rel.getLinhaInicial()+") Linha Final("+rel.getLinhaFinal()+")";
		}
		addMessage(message);
		addMessage(term.toString());
		// Children are visited only after this term's messages are written, which is what puts the
		// log in pre-order.
		VisitorUtils.visitTerm(this,term,false);
		return null;
	}

}
