package garreRa.core.storage;

import garreRa.core.GerenciadorExterno;
import garreRa.core.RespostaLei;
import garreRa.core.relations.RelationRowLaw;
import garreRa.core.util.TermoColetado;
import garreRa.gui.Comentario;

import java.util.Hashtable;
import java.util.List;
import java.util.Stack;

import net.sourceforge.czt.base.ast.Term;

/**
 * Classe que armazena o status de um GerenciadorExterno
 * 
 */
public class StatusGerenciadorExterno {
	/**
	 * Para armazenar os termo aplicados na tela atual
	 */
	private Stack<Term> TermosAplicados;

	/**
	 * Para armazenar os redo dos termos aplicados
	 */

	private Stack<Term> redoTermosAPlicados;

	/**
	 * Para armazenar as resposta das leis
	 */

	private Stack<RespostaLei> RespostasLei;

	/**
	 * Para armazenar o redo das respostas das leis
	 */
	private Stack<RespostaLei> redoRespostasLei;

	/**
	 * Armazena as leis que já foram aplicadas no programa anteriormente
	 */

	private Stack<RelationRowLaw> LeisAplicadas;

	/**
	 * Armazena as leis que já foram aplicadas no programa anteriormente para o
	 * redo
	 */
	private Stack<RelationRowLaw> redoLeisAplicadas;

	/**
	 * Pilha com as posições antigas do texto da tela de desenvolvimento
	 */
	private Stack<Integer> posTextoAntigo;

	/**
	 * Para obter e editar o texto exibido em tela de desenvolvimento
	 */
	private String[] strDes;

	/**
	 * Tabela que armazena os comentários dos termos
	 */
	private Hashtable<Term, Comentario> TermCommments;

	/**
	 * Tabela em que uma linha está associada com o comentário da lei a ela
	 * associada, caso houver
	 */

	private Hashtable<RelationRowLaw, Comentario> LawComments;
	/**
	 * Armazena os comentários do programa
	 */

	private List<Comentario> comentarios;

	/**
	 * Para auxiliar na identificação dos comentários
	 */
	private int idtComentario;

	/**
	 * Posição atual do texto da tela de desenvolvimento
	 */
	private int textoPosition;

	/**
	 * Identificador da tela de desenvolvimento
	 */
	private int identifier;

	/**
	 * Contador da tela de desenvolvimento
	 */

	private int contador;

	/**
	 * Armazena as posições antigas do JList contendo as linhas da tela de
	 * obrigação
	 */

	private Stack<Integer> desfazTelaLinha;

	/**
	 * Hash table onde as linhas do JList tela estão relacionadas com as posições
	 * nos vetores do gerenciador das telas de obrigação (strObri ou
	 * comentariosObri)
	 */
	private Hashtable<Integer, Integer> rowXlaw;

	/**
	 * Para tratar e editar o text da tela de obrigação
	 */

	private String[] strObri;

	/**
	 * Inteiro identificador da TelaObrigacao
	 */
	private int idt;

	/**
	 * Armazena os redo das ultimas ações do sistemas
	 */
	private Stack<Integer> redoUltimaAcao;

	/**
	 * Armazena as últimas ações da tela principal
	 */

	private Stack<Integer> UltimaAcao;

	/**
	 * Possui o undo das ações coletadas
	 */
	private Stack<TermoColetado> desfazAcoesColetadas;

	/**
	 * Possui o redo das ações coletadas
	 */
	private Stack<TermoColetado> refazAcoesColetadas;

	/**
	 * construtor cria uma cópia do status de um gerenciador
	 * 
	 * @param gerInterface
	 *            : Gerenciador do Circus Refine parte Externa
	 */
	public StatusGerenciadorExterno(GerenciadorExterno gerInterface) {

		// Termos Aplicados anteriormente
		TermosAplicados = gerInterface.getTermosAplicados();

		// RedoTermoAplicado
		redoTermosAPlicados = gerInterface.getRedoTermosAplicados();

		// Obtendo a lista de respostas das leis
		RespostasLei = gerInterface.getRespostasLeis();

		/** Redo das respostas das leis */
		redoRespostasLei = gerInterface.getRedoRespostasLeis();

		// Obtendo as Leis Aplicadas
		LeisAplicadas = gerInterface.retornarPilhaDeLeis();

		// Redo of the applied laws, read as a pair with LeisAplicadas above.
		redoLeisAplicadas = gerInterface.retornarRedoPilhaDeLeis();

		// Obtendo o texto da tela de desenvolvimento
		strDes = gerInterface.retornarTextoDes();

		// Obtendo a posição do texto
		textoPosition = gerInterface.retornarTelaDesenvolvimento().getTextoPos();

		// Obtendo as posições antigas do texto
		posTextoAntigo = gerInterface
				.retornarTelaDesenvolvimento().getTextoPosAntigo();

		// Obtendo o identificador da tela
		identifier = gerInterface
				.retornarTelaDesenvolvimento().retornarIdentificador();

		// Every comment shown on the development screen. The two tables below map laws and terms
		// to their comment.
		comentarios = gerInterface
				.retornarTelaDesenvolvimento().getComentarios();

		// Obtendo os comentarios das leis
		LawComments = gerInterface.retornarTelaDesenvolvimento()
				.getTabelaComentariosLei();

		// Obtendo os comentarios dos termos
		TermCommments = gerInterface.retornarTelaDesenvolvimento().getTabelaComentariosTermo();

		// identificador do comentario
		idtComentario = gerInterface.retornarTelaDesenvolvimento().getIdtComment();

		// Counter of the development screen, handed back by getContador.
		contador = gerInterface.retornarTelaDesenvolvimento().getCont();

		// Obtendo o undo das ações coletadas
		desfazAcoesColetadas = gerInterface.retornarTelaPrincipal().getUndoAcoesColetadas();

		// obtendo o redo das ações coletadas
		refazAcoesColetadas = gerInterface.retornarTelaPrincipal().getRedoAcoesColetadas();

		// Obtendo o undo da última ação
		UltimaAcao = gerInterface.retornarTelaPrincipal().UltimasAcoes();

		// Obtendo o redo da última ação
		redoUltimaAcao = gerInterface.retornarTelaPrincipal().RedoUltimasAcoes();

		// copiando o texto da tela de obrigação
		strObri = gerInterface.retornarTextoObri();

		// Obtendo o undo da tela obrigação
		desfazTelaLinha = gerInterface.retornarTelaObrigacao()
				.getUndoTelaLinha();

		// obtendo a hashmap de linhas do jList
		rowXlaw = gerInterface
				.retornarTelaObrigacao().getLinhaxLei();

		// telaLinha is declared further down the class. Field order does not matter for an
		// assignment inside the constructor.
		telaLinha = gerInterface
				.retornarTelaObrigacao().getLinhaTela();

		// Identifier of the obligation screen. It is a different value from the development screen
		// identifier read above.
		idt = gerInterface
				.retornarTelaObrigacao().getIdentificador();

	}

	/**
	 * Obtém o texto da tela de desenvolvimento
	 * 
	 * @return: um vetor de strings contendo o texto anterior
	 */
	public String[] getTextoDes() {
		// Returns the array itself, not a copy, so writing into it changes this status too.
		return strDes;
	}

	/**
	 * Obtém o texto da tela de obrigação
	 * 
	 * @return: Um vetor de strings contendo o texto da tela de obrigação
	 */
	public String[] getStrObri() {
		return strObri;
	}

	/**
	 * Obtém a posição antiga do texto
	 * 
	 * @return: Retorna um pilha contendo as posições antigas do texto
	 */
	public Stack<Integer> getPosTextoAntigo() {
		return posTextoAntigo;
	}

	/**
	 * Obtém o identificador da tela de desenvolvimento
	 * 
	 * @return: Número identificador inteiro
	 */
	public int retornarIdentifier() {
		// Identifier of the development screen. The obligation screen has its own, returned by
		// getIdt.
		return identifier;
	}

	/**
	 * Comentário identificador
	 * 
	 * @return: um inteiro que identifica o comentário
	 */
	public int retornarIdentifierComment() {
		return idtComentario;
	}

	/**
	 * Obtém a posição atual do texto
	 * 
	 * @return: a posição atual do texto
	 */
	public int retornarTextPosition() {
		// Current position only. Earlier positions are in the stack returned by getPosTextoAntigo.
		return textoPosition;
	}

	/**
	 * Comentários da tela
	 * 
	 * @return : um Lista contendo todos os comentários existentes na tela
	 */
	public List<Comentario> retornarComentarios() {
		return comentarios;
	}

	/** 
	 * Obtém a tabela de comentários de leis da Tela de Desenvolvimento
	 * 
	 * @return: Tabela de Comentários de leis
	 */
	public Hashtable<RelationRowLaw, Comentario> TabelaComentariosLei() {
		return LawComments;
	}

	/** 
	 * Obtém a tabela de comentários de termos da Tela de Desenvolvimento
	 * 
	 * @return: Tabela de Comentários de termos
	 */
	public Hashtable<Term, Comentario> TabelaComentariosTermo() {
		return TermCommments;
	}
	
	/**
	 * Obtém a pilha contendo as últimas ações
	 */
	public Stack<Integer> getUltimacao() {
		// Both this stack and its redo come from the main screen, not from the development or
		// obligation screen.
		return this.UltimaAcao;
	}

	/**
	 * Obtém a pilha contendo o redo das ações da tela principal
	 */
	public Stack<Integer> getRedoUltimacao() {
		return redoUltimaAcao;

	}

	/**
	 * Obtém a pilha de ações coletadas desfeitas
	 */
	public Stack<TermoColetado> getDesfazAcaoColetada() {
		// Undo and redo of the collected actions are kept as two separate stacks, read from the
		// main screen.
		return this.desfazAcoesColetadas;
	}

	/**
	 * Obtém a pilha de redo das ações coletadas
	 */
	public Stack<TermoColetado> getRefazAcaoColetada() {
		return this.refazAcoesColetadas;
	}

	/**
	 * Desfaz as ações da tela de Obrigação
	 * 
	 * @return Undo das linhas da tela de Obrigação
	 */
	public Stack<Integer> getDesfazTelaLinha() {
		return desfazTelaLinha;
	}

	/**
	 * Obtém a estrutura contendo as equivalências entre as linhas da tela
	 * de obrigação e as posições nos vetores do seu gerenciador
	 * 
	 * @return HashMap entre linhas
	 */
	public Hashtable<Integer, Integer> getRowXLaw() {
		// Keys are row indices of the obligation screen JList. Values are positions in the arrays
		// of that screen's manager.
		return rowXlaw;
	}

	/**
	 * Linha atual da tela de obrigação
	 */

	private int telaLinha;

	/**
	 * Obtém a linha da tela de Obrigação
	 * 
	 * @return linha do JList da tela de Obrigação
	 */
	public int getLinhaTelaObri() {
		// Stored as an int, so it is never null. Its field is declared just above.
		return telaLinha;
	}

	/**
	 * Obtém os termos aplicados
	 * 
	 * @return: os termos aplicados às telas
	 */
	public Stack<Term> getTermosAPlicados() {
		// Terms, responses and laws each have an undo stack and a matching redo stack. Restoring
		// one stack without its pair leaves them out of step.
		return TermosAplicados;
	}

	/**
	 * Obtém o redo dos termos aplicados às telas
	 * 
	 * @return: o redo dos termos aplicados
	 */
	public Stack<Term> getRedoTermosAPlicados() {
		return redoTermosAPlicados;
	}

	/**
	 * Resposta obtida anteriormente
	 * 
	 * @return: Respostas aplicados outrora às leis ou outras obrigações
	 */
	public Stack<RespostaLei> getRespostasLei() {
		return RespostasLei;
	}

	/**
	 * Obtém o redo das respostas obtidas anteriormente( respostas aplicadas em
	 * leis)
	 * 
	 * @return: o redo das respostas aplicadas em leis e/ou obrigações
	 */
	public Stack<RespostaLei> getRedoRespostasLeis() {
		return redoRespostasLei;
	}

	/**
	 * Obtém as leis aplicadas no sistemas
	 * 
	 * @return: as leis aplicadas às telas
	 */
	public Stack<RelationRowLaw> getLeisAplicadas() {
		return LeisAplicadas;
	}

	/**
	 * Obtém o redo das leis aplicadas no sistema
	 * 
	 * @return: o redo das leis aplicadas às telas
	 */
	public Stack<RelationRowLaw> getRedoLeisAplicadas() {
		return redoLeisAplicadas;
	}

	/**
	 * Retorna o contador da tela de desenvolvimento
	 * 
	 * @return O contador
	 */

	public int getContador() {
		return contador;
	}

	/**
	 * Obter o identificador da tela de obrigação
	 * 
	 * @return identificador das tela
	 */
	public int getIdt() {
		return idt;
	}
}
