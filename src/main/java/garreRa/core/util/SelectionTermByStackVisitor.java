package garreRa.core.util;

import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsAnnStack;
import garreRa.core.relations.RelationsUtils;

import java.util.EmptyStackException;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Finds the term whose relation stack holds any entry with the same start and end lines as linhas.
 * If the term does not match, its children are searched depth first and the first match found is
 * returned.
 */
public class SelectionTermByStackVisitor implements TermVisitor<Term>{

	private RelationsAnn linhas;

	public SelectionTermByStackVisitor(){
		this(new RelationsAnn());
	}
	
	public SelectionTermByStackVisitor(RelationsAnn rel){
		setLinhas(rel);
	}
	
	public RelationsAnn getLinhas() {
		return linhas;
	}

	public void setLinhas(RelationsAnn linhas) {
		this.linhas = linhas;
	}

	private int getLinhaInicial(){
		return getLinhas().getLinhaInicial();
	}

	private int getLinhaFinal(){
		return getLinhas().getLinhaFinal();
	}
	
	/**
	 * Retorna o no do termo onde a Selecao esta localizada
	 */
	@Override
	public Term visitTerm(Term termo){

		//Recupera a pilha de relacao do termo
		RelationsAnnStack relTerm;
		// A term with an empty relation stack is handled like one with no stack, so the search
		// continues into its children.
		try {
			relTerm = RelationsUtils.retornaPilha(termo);
		} catch (EmptyStackException e) {
			relTerm = null;
		}

		//Verifica se a pilha esta vazia ou nao
		if(relTerm != null){
			boolean isTheTerm = false;

			//Verifica se o termo possui a mesma relacao da Selecao
			for(int i=0; i < relTerm.size(); i++ ){
				if(relTerm.get(i).getLinhaInicial() == getLinhaInicial() && relTerm.get(i).getLinhaFinal() == getLinhaFinal()){
					isTheTerm = true;
				}
			}
			if(isTheTerm){
				//Retorna o Operador de Acao onde a selecao esta localizada
				return termo;
			}else{
				//Recupera os filhos do termo visitado e verifica se alguma deles possui mesma relacao
				//tambem recursivamente
				ChildrenTermExtractor extrator = new ChildrenTermExtractor();
				List<Term> filhos = termo.accept(extrator);
				// Children are searched in the order ChildrenTermExtractor returns them, and the
				// first non-null result wins. A null result means no term in this subtree matched.
				for (Term filho : filhos) {
					Term result = filho.accept(this);
					if(result != null ){
						return result;
					}
				}
				return null;
			}
		}else{

			//Recupera os filhos do termo visitado e verifica se alguma deles possui mesma relacao
			//tambem recursivamente
			ChildrenTermExtractor extrator = new ChildrenTermExtractor();
			List<Term> filhos = termo.accept(extrator);
			for (Term filho : filhos) {
				Term result = filho.accept(this);
				if(result != null ){
					return result;
				}
			}
			return null;
		}
	}
}
