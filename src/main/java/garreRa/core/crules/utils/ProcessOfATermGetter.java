/*
 * Finds the CircusProcess in a term tree that contains a given term. getProcess stores the term
 * and walks the tree depth-first through visitTerm. At each CircusProcess, the inner ContainsTerm
 * visitor checks the process's subtree for that exact object. The first process that contains it
 * is returned. Because visitCircusProcess does not descend, the outermost process on the path to
 * the term is the one returned.
 */
package garreRa.core.crules.utils;

import garreRa.core.util.ChildrenTermExtractor;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.visitor.CircusProcessVisitor;

public class ProcessOfATermGetter implements TermVisitor<CircusProcess>,
		CircusProcessVisitor<CircusProcess> {

	/**
	 * The term whose enclosing process is sought. It is matched by reference, so an equal copy of
	 * the term does not count.
	 */
	private Term filhoDeUmProcesso;
	
	
	/**
	 * Answers whether a subtree holds a given object. It is the only visit method, so every node
	 * goes through visitTerm. It returns true at the first node identical to the target and false
	 * after every child has been checked.
	 */
	class ContainsTerm implements TermVisitor<Boolean>{

		private Term aProcurar;
		
		public ContainsTerm(Term toLookFor) {
			setAProcurar(toLookFor);
		}
		
		
		public Term getAProcurar() {
			return aProcurar;
		}

		public void setAProcurar(Term procurar) {
			aProcurar = procurar;
		}
		
		@Override
		public Boolean visitTerm(Term termo) {
			// Compara por identidade, não por igualdade
			if(termo == getAProcurar()) {
				return true;
			}
			List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
			Boolean b;
			for (Term filho : filhos) {
				b = filho.accept(this);
				// Unboxes the result. visitTerm always returns true or false, so this never meets
				// a null.
				if(b) {
					return true;
				}
			}
			return false;
		}
	}
	
	
	public static CircusProcess getProcess(Term termo, Term ast) {
		ProcessOfATermGetter getter = new ProcessOfATermGetter(termo);
		CircusProcess t = ast.accept(getter);
		return t;
	}
	
	public boolean containsTermAux(Term termo, Term ast) {
		ContainsTerm c = new ContainsTerm(termo);
		return ast.accept(c);
	}
	
	public ProcessOfATermGetter(Term filhoProcesso) {
		setFilhoDeUmProcesso(filhoProcesso);
	}

	public Term getFilhoDeUmProcesso() {
		return filhoDeUmProcesso;
	}

	public void setFilhoDeUmProcesso(Term filhoDeUmProcesso) {
		this.filhoDeUmProcesso = filhoDeUmProcesso;
	}

	@Override
	public CircusProcess visitTerm(Term termo) {
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		CircusProcess processo;
		for (Term filho : filhos) {
			processo = filho.accept(this);
			if(processo != null) {
				return processo;
			}
		}
		return null;
	}

	@Override
	public CircusProcess visitCircusProcess(CircusProcess circusProcess) {
		// A process that lacks the term gives null and is not searched further. Processes nested
		// inside it lie within its subtree, so they cannot hold the term either.
		if(containsTermAux(getFilhoDeUmProcesso(), circusProcess)) {
			return circusProcess;
		} else {
			return null;
		}
	}
}
