package garreRa.core.util;

import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsUtils;

import java.io.StringWriter;
import java.util.EmptyStackException;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Finds the term whose top relation has the same start and end lines as linhas. Unlike
 * SelectionTermByStackVisitor, entries below the top of the stack are ignored.
 */
public class SelectionTermVisitor implements TermVisitor<Term>{

	private RelationsAnn linhas;
	
	private StringWriter log;
	
	public SelectionTermVisitor(){
		this(new RelationsAnn());
	}
	
	public SelectionTermVisitor(RelationsAnn rel){
		// The log is created before linhas is set, so getInfo never reads a null writer.
		setLog(new StringWriter());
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

	public String getInfo() {
		return getLog().toString();
	}

	private StringWriter getLog() {
		return log;
	}

	private void setLog(StringWriter log) {
		this.log = log;
	}

	/**
	 * Retorna o no do termo onde a Selecao esta localizada
	 */
	@Override
	public Term visitTerm(Term termo){

		//Recupera o topo da pilha do termo visitado
		RelationsAnn relTerm;
		// An empty stack counts as no relation. The term itself cannot match, but its children are
		// still searched.
		try {
			relTerm = RelationsUtils.retornarTopo(termo);
		} catch (EmptyStackException e) {
			relTerm = null;
		}

		//Verifica a pilha esta vazia ou nao
		if(relTerm != null){

			//Verifica se o termo possui a mesma relacao da Selecao
			if(getLinhaInicial() == relTerm.getLinhaInicial() && getLinhaFinal() == relTerm.getLinhaFinal()){
				//Retorna o Operador de Acao onde a selecao esta localizada
				return termo;
			}else{
				//Recupera os filhos do termo visitado e verifica se algum deles possui mesma relacao
				//tambem recursivamente
				ChildrenTermExtractor extrator = new ChildrenTermExtractor();
				List<Term> filhos = termo.accept(extrator);
				// The search is depth first in extractor order, and the first match returned stops
				// it.
				for (Term filho : filhos) {
					Term result = filho.accept(this);
					if(result != null ){
						return result;
					}
				}
				return null;
			}
		}else{
			//Recupera os filhos do termo visitado e verifica se algum deles possui mesma relacao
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
