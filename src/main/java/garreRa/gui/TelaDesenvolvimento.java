package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;
import garreRa.core.RespostaLei;
import garreRa.core.idt.IdtUtils;
import garreRa.core.print.Printer;
import garreRa.core.relations.RelationRowLaw;
import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsAnnStack;
import garreRa.core.relations.RelationsAnnStackForRedo;
import garreRa.core.util.ChildrenTermExtractor;
import garreRa.core.util.TermoColetado;
import garreRa.util.CommentsType;
import garreRa.util.Identificador;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.SystemColor;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.session.Markup;

/**
 * Tela de desenvolvimento: mostra, linha a linha, o desenvolvimento do programa. Primeiro o
 * programa aberto; depois, para cada lei aplicada, a linha da lei (numero romano, simbolo e nome)
 * seguida do termo resultante; e o codigo coletado de acoes e processos. O usuario seleciona com o
 * mouse as linhas de um termo, e a selecao vira um NoPrograma pelas relacoes (RelationsAnn) que os
 * impressores gravaram nos termos.
 * 
 * As linhas da tela sao as linhas das relacoes: cada impressao conta as linhas a partir de 0 e a
 * tela as torna absolutas (GerenciadorExterno.atualizarRelationsAnn). Os comentarios ocupam linhas
 * proprias, inseridas logo depois do que comentam; ao inserir ou remover um comentario, todas as
 * linhas guardadas depois dele (relacoes, posicoes dos passos, linhas das leis, outros
 * comentarios) sao deslocadas.
 */
public class TelaDesenvolvimento extends JInternalFrame {

	private static final long serialVersionUID = 3561283145780924619L;

	/** Modo de setarTelaTexto: uma nova especificacao, impressa inteira */
	public static final String NOVO = "novo";
	/** Modo de setarTelaTexto: a linha da lei aplicada seguida do termo novo */
	public static final String APLICAR = "aplicar";
	/** Modo de setarTelaTexto: a definicao de uma acao ou processo coletado */
	public static final String COLETAR = "coletar";
	/** Modo de setarTelaTexto: o redo de uma aplicacao de lei, impresso como em "aplicar" */
	public static final String REAPLICAR = "reaplicar";

	/** Recuo das linhas de comentario e do cabecalho do codigo coletado */
	public static final String BRANCO = "     ";
	/** Marca do inicio de cada linha de comentario */
	public static final String MARCA_COMENTARIO = "% ";

	//O gerInterface serve para comunicação com o gerenciador principal da interface
	private GerenciadorExterno gerInterface;

	// As linhas da tela; a linha i do modelo e a linha i das relacoes
	private DefaultListModel<String> modeloLinhas = new DefaultListModel<String>();
	// A lista onde o usuario seleciona linhas inteiras com o mouse
	private JList<String> listaLinhas = new JList<String>(modeloLinhas);
	// a rolagem possibilita que se percorra a interface para pode vizualisar o texto
	private JScrollPane rolagem;

	/** Posicao atual do texto: a proxima linha livre da tela */
	private int textoPos;
	/** Linha inicial de cada passo (o programa, cada lei aplicada, cada codigo coletado) */
	private Stack<Integer> textoPosAntigo;
	/** Numero da proxima linha de lei */
	private int identificador;

	private List<Comentario> comentarios;
	private Hashtable<Term, Comentario> tabelaComentariosTermo;
	private Hashtable<RelationRowLaw, Comentario> tabelaComentariosLei;
	/** Identificador do proximo comentario */
	private int idtComentario;
	/** Ultima linha do programa impresso em "novo" (a relacao do proprio programa) */
	private int cont;

	/** O programa impresso em "novo" ou em setarTelaTextoDePrograma */
	private Term programa;
	/** Cada termo impresso nesta tela e a linha onde sua impressao comeca */
	private List<Term> termosImpressos;
	private List<Integer> posTermosImpressos;

	/** Faixa de linhas realcada por selecionarLinhas; -1 quando nao ha */
	private int linhaMarcadaInicial = -1;
	private int linhaMarcadaFinal = -1;

	/** O ultimo comentario inserido ou editado */
	private Comentario comentarioAtual;

	/**
	 * Construtor da TelaDesenvolvimento. Roda antes de existir a TelaPrincipal, por isso nada aqui
	 * consulta a tela principal nem as pilhas do gerenciador.
	 * @param gerInterface: serve para a linkar os gerenciadores
	 */
	public TelaDesenvolvimento(GerenciadorExterno gerInterface) {
		// Title, resizable, closable, maximizable and iconifiable, as in TelaCodigo.
		super(gerInterface.retornarMensagem("COD0001"), true, false, true, true);
		this.gerInterface = gerInterface;
		inicializarCampos();
		try {
			// Executando o metodo que inicializa esta tela
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Faz a inicialização Gráfica dos componentes da classe.
	 * @throws Exception 
	 */
	private void jbInit() throws Exception {
		setBackground(SystemColor.scrollbar);
		// A esquerda da TelaCodigo e acima da TelaObrigacao
		setLocation((gerInterface.getTamanhoHorizontal()*6)/800,
				(gerInterface.getTamanhoVertical()*6)/600);
		setSize((gerInterface.getTamanhoHorizontal()*535)/800,
				(gerInterface.getTamanhoVertical()*333)/600);
		addHierarchyBoundsListener(new HierarchyBoundsListener(){
			public void ancestorMoved(HierarchyEvent e){
			}
			// Resizing any ancestor pushes this frame's current bounds back to the manager's
			// screen info.
			public void ancestorResized(HierarchyEvent e){
				atualizarInfoTela();}});
		setLayout(new BorderLayout());

		listaLinhas.setName("linhasDesenvolvimento");
		listaLinhas.setBackground(Color.white);
		listaLinhas.setFont(new Font("CZT", Font.PLAIN, 12));
		// The mouse selects whole lines, one contiguous range at a time.
		listaLinhas.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		listaLinhas.setToolTipText(retornarMensagem("COD0653"));
		listaLinhas.setCellRenderer(new LinhaRenderer());

		rolagem = new JScrollPane(listaLinhas);
		rolagem.setName("rolagemDesenvolvimento");
		add(rolagem, BorderLayout.CENTER);
	}

	/**
	 * Método responsavel por atualizar, no gerenciador da interface,
	 * as informações guardadas sobre esta tela.
	 */
	public void atualizarInfoTela() {
		if (gerInterface.getInfoTelas() != null)
			gerInterface.getInfoTelas().setInfoDes(getHeight(), getWidth(), getX(), getY());
	}

	private void inicializarCampos() {
		textoPos = 0;
		textoPosAntigo = new Stack<Integer>();
		identificador = 1;
		comentarios = new ArrayList<Comentario>();
		tabelaComentariosTermo = new Hashtable<Term, Comentario>();
		tabelaComentariosLei = new Hashtable<RelationRowLaw, Comentario>();
		idtComentario = 1;
		cont = 0;
		programa = null;
		termosImpressos = new ArrayList<Term>();
		posTermosImpressos = new ArrayList<Integer>();
		linhaMarcadaInicial = -1;
		linhaMarcadaFinal = -1;
		comentarioAtual = null;
	}

	/**
	 * Método que limpa o texto desta tela e passa a usar o gerenciador
	 * da nova tela que está sendo acionada.
	 * @param gerInterface
	 */
	public void novaTela(GerenciadorExterno gerInterface) {
		listaLinhas.clearSelection();
		modeloLinhas.clear();
		this.gerInterface = gerInterface;
		inicializarCampos();
	}

	/**
	 * Método que serve para pegar o dicionário de palavras
	 * do gerenciador da interface
	 * @param codigo: código do título respectivo
	 * @return uma string correspondente ao código inserido
	 */
	public String retornarMensagem(String codigo) {
		return gerInterface.retornarMensagem(codigo);
	}

	/*************** Impressao ***************/

	/**
	 * Coloca um termo na tela.
	 * @param termo: o termo (vivo) a imprimir
	 * @param modo: "novo" limpa a tela e imprime o programa inteiro; "aplicar" e "reaplicar"
	 * acrescentam a linha da lei aplicada e o termo resultante; "coletar" acrescenta a definicao
	 * de uma acao ou processo coletado.
	 */
	public void setarTelaTexto(Term termo, String modo) {
		if (NOVO.equals(modo)) {
			imprimirPrograma(termo);
		}
		else if (APLICAR.equals(modo) || REAPLICAR.equals(modo)) {
			// In "aplicar" the law row is already on top of the law stack; in "reaplicar" it is
			// still on top of the redo stack, and GerenciadorExterno moves it back afterwards.
			RelationRowLaw leiLinha = REAPLICAR.equals(modo) ? topoLeiRedo() : topoLei();
			if (leiLinha == null)
				leiLinha = REAPLICAR.equals(modo) ? topoLei() : topoLeiRedo();
			int inicio = modeloLinhas.size();
			textoPosAntigo.push(inicio);
			CircusLaw lei = leiLinha != null ? leiLinha.getLaw() : null;
			modeloLinhas.addElement(montarLinhaLei(identificador, lei));
			identificador++;
			// The obligation screen reads this row right after this call.
			if (leiLinha != null)
				leiLinha.setLinha(inicio);
			imprimirTermo(termo);
			modeloLinhas.addElement("");
			textoPos = modeloLinhas.size();
			descerRolagem();
		}
		else if (COLETAR.equals(modo)) {
			int inicio = modeloLinhas.size();
			textoPosAntigo.push(inicio);
			modeloLinhas.addElement(BRANCO + BRANCO + retornarMensagem("COD0539"));
			imprimirTermo(termo);
			modeloLinhas.addElement("");
			textoPos = modeloLinhas.size();
			descerRolagem();
		}
		else {
			System.err.println("TelaDesenvolvimento: modo desconhecido " + modo);
		}
	}

	/**
	 * Imprime de novo todo o programa atual (usado quando muda a notacao da tela). O programa
	 * passa a ser o original: o historico de passos da tela recomeca. Os comentarios de termos que
	 * continuam impressos voltam para depois dos seus termos; os outros sao descartados.
	 */
	public void setarTelaTextoDePrograma(Term programaAtual) {
		// Term comments, in screen order, with the terms they belong to.
		List<Comentario> antigos = new ArrayList<Comentario>(comentarios);
		Collections.sort(antigos, new Comparator<Comentario>() {
			public int compare(Comentario c1, Comentario c2) {
				return c1.getLinha() - c2.getLinha();
			}
		});
		List<Term> termosComentados = new ArrayList<Term>();
		for (Comentario c : antigos) {
			Term termo = termoDoComentario(c);
			termosComentados.add(termo);
			// The mark goes back below only on the terms whose comment is shown again.
			if (termo != null)
				IdtUtils.removeIdt(termo, Identificador.COMENTARIO);
		}
		int proximoComentario = idtComentario;

		imprimirPrograma(programaAtual);
		idtComentario = proximoComentario;

		Set<Term> nos = nosDe(programaAtual);
		for (int i = 0; i < antigos.size(); i++) {
			Comentario c = antigos.get(i);
			Term termo = termosComentados.get(i);
			if (termo == null || c.getCommentType() != CommentsType.COMENTARIO_DE_TERMO || !nos.contains(termo))
				continue;
			RelationsAnnStack pilha = termo.getAnn(RelationsAnnStack.class);
			if (pilha == null || pilha.isEmpty())
				continue;
			RelationsAnn rel = pilha.peek();
			if (rel.getLinhaFinal() < 0 || rel.getLinhaFinal() >= modeloLinhas.size())
				continue;
			exibirComentario(c, pularComentarios(rel.getLinhaFinal()+1));
			tabelaComentariosTermo.put(termo, c);
			IdtUtils.InsertIdt(c.getIdentificador(), termo, Identificador.COMENTARIO);
		}
	}

	/**
	 * Limpa a tela e imprime o programa inteiro a partir da linha 0.
	 */
	private void imprimirPrograma(Term prog) {
		listaLinhas.clearSelection();
		modeloLinhas.clear();
		inicializarCampos();
		programa = prog;
		textoPosAntigo.push(0);
		imprimirTermo(prog);
		textoPos = modeloLinhas.size();
		// cont follows the program's own relation, so the program can be found again by its rows
		// after a saved development is reopened.
		RelationsAnnStack pilha = prog.getAnn(RelationsAnnStack.class);
		if (pilha != null && !pilha.isEmpty())
			cont = pilha.peek().getLinhaFinal();
		else
			cont = Math.max(0, modeloLinhas.size()-2);
		descerRolagem();
	}

	/**
	 * Imprime o termo no fim da tela com um Printer novo (linhas contadas a partir de 0) e torna
	 * absolutas as linhas que a impressao gravou no termo.
	 * @return a linha da tela onde a impressao comeca
	 */
	private int imprimirTermo(Term termo) {
		int inicio = modeloLinhas.size();
		if (termo == null)
			return inicio;
		Printer printer = new Printer(retornarMarkup());
		String[] linhas = (String[]) printer.visitTerm(termo);
		if (linhas != null) {
			for (String linha : linhas)
				modeloLinhas.addElement(linha == null ? "" : linha);
		}
		gerInterface.atualizarRelationsAnn(termo, inicio);

		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento rel : printer.getRelacionamentos())
			rels.add(new Relacionamento(rel.getLinhaInicial()+inicio, rel.getLinhaFinal()+inicio, rel.getNoPrograma()));
		gerInterface.addRelacionamentos(rels);

		termosImpressos.add(termo);
		posTermosImpressos.add(inicio);
		return inicio;
	}

	/**
	 * Linha de uma lei aplicada, como GerenciadorExterno.redoPrintLatex a escreve: o numero romano,
	 * o simbolo (=, refinamento ou simulacao) e o nome da lei entre aspas.
	 */
	private String montarLinhaLei(int numero, CircusLaw lei) {
		String linha = gerInterface.natToRom(numero, 0).toUpperCase();
		String nome = lei != null ? lei.getName() : "";
		Transformation tipo = null;
		if (lei != null) {
			try {
				tipo = gerInterface.getType(lei);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		if (isUnicode()) {
			if (Transformation.Equivalence.equals(tipo))
				linha += " " + CircusString.EQUALS;
			else if (Transformation.Refinement.equals(tipo))
				linha += " " + CircusString.CIRCREFINES;
			else
				linha += " " + CircusString.CIRCSIMULATES;
			linha += BRANCO + "\"" + nome + "\"";
		}
		else {
			if (Transformation.Equivalence.equals(tipo))
				linha += " =  ";
			else if (Transformation.Refinement.equals(tipo))
				linha += " \\circrefines";
			else
				linha += " \\circsimulates";
			linha += " \\t1" + " \"" + nome + "\"";
		}
		return linha;
	}

	private Markup retornarMarkup() {
		TelaPrincipal principal = gerInterface.retornarTelaPrincipal();
		if (principal == null || principal.getMark() == null)
			return Markup.LATEX;
		return principal.getMark();
	}

	private boolean isUnicode() {
		return retornarMarkup() == Markup.UNICODE;
	}

	private RelationRowLaw topoLei() {
		Stack<RelationRowLaw> pilha = gerInterface.retornarPilhaDeLeis();
		return pilha == null || pilha.isEmpty() ? null : pilha.peek();
	}

	private RelationRowLaw topoLeiRedo() {
		Stack<RelationRowLaw> pilha = gerInterface.retornarRedoPilhaDeLeis();
		return pilha == null || pilha.isEmpty() ? null : pilha.peek();
	}

	private void descerRolagem() {
		if (modeloLinhas.size() > 0)
			listaLinhas.ensureIndexIsVisible(modeloLinhas.size()-1);
	}

	/**
	 * Mostra uma mensagem ao usuario. Sem tela (headless) a mensagem vai para a saida de erro.
	 */
	public void showError(String titulo, String msg, int tipoJOptionPane) {
		if (GraphicsEnvironment.isHeadless()) {
			System.err.println(titulo + ": " + msg);
			return;
		}
		JOptionPane.showMessageDialog(this, msg, titulo, tipoJOptionPane);
	}

	public JScrollPane getRoll() {
		return rolagem;
	}

	/*************** Selecao ***************/

	/**
	 * As linhas selecionadas com o mouse ou, se nao ha, as realcadas por selecionarLinhas.
	 * @return {linha inicial, linha final} ou null
	 */
	private int[] retornarLinhasSelecionadas() {
		if (!listaLinhas.isSelectionEmpty()) {
			int inicio = listaLinhas.getMinSelectionIndex();
			int fim = listaLinhas.getMaxSelectionIndex();
			if (inicio >= 0 && fim < modeloLinhas.size())
				return new int[] { inicio, fim };
		}
		if (linhaMarcadaInicial >= 0 && linhaMarcadaFinal < modeloLinhas.size())
			return new int[] { linhaMarcadaInicial, linhaMarcadaFinal };
		return null;
	}

	/**
	 * O termo cujas linhas estao selecionadas.
	 * @return null quando nada esta selecionado ou quando as linhas nao sao as de um termo do
	 * programa atual
	 */
	public NoPrograma retornarProgSelecionado() {
		int[] linhas = retornarLinhasSelecionadas();
		if (linhas == null)
			return null;
		NoPrograma no = gerInterface.retornarProgramaSelecionado(linhas[0], linhas[1]);
		if (no == null || no.getPrograma() == null)
			return null;
		return no;
	}

	/**
	 * A primeira linha selecionada, ou -1 quando nada esta selecionado.
	 */
	public int retornarLinhaSelecionada() {
		int[] linhas = retornarLinhasSelecionadas();
		return linhas == null ? -1 : linhas[0];
	}

	/**
	 * Realca as linhas selecionadas; o realce continua quando a lista perde o foco.
	 */
	public void selecionarLinhas() {
		int[] linhas = retornarLinhasSelecionadas();
		if (linhas == null)
			return;
		linhaMarcadaInicial = linhas[0];
		linhaMarcadaFinal = linhas[1];
		listaLinhas.setSelectionInterval(linhas[0], linhas[1]);
		listaLinhas.ensureIndexIsVisible(linhas[0]);
		listaLinhas.repaint();
	}

	public void tirarSelecao() {
		listaLinhas.clearSelection();
		linhaMarcadaInicial = -1;
		linhaMarcadaFinal = -1;
		listaLinhas.repaint();
	}

	/*************** Identificadores ***************/

	/** O numero da proxima linha de lei; getIdt()-1 e o numero da ultima lei impressa */
	public int getIdt() {
		return identificador;
	}

	public int retornarIdentificador() {
		return identificador;
	}

	public void setarIdentificador(int idt) {
		identificador = idt;
	}

	/**
	 * Retorna o número da linha da tela onde esta a lei de numero idPrograma (o numero que a
	 * CaixaLeis grava no termo com Identificador.LEI), ou -1.
	 */
	public int retornarLinhaDes(int idPrograma) {
		if (idPrograma < 1)
			return -1;
		String prefixo = gerInterface.natToRom(idPrograma, 0).toUpperCase() + " ";
		Stack<RelationRowLaw> leis = gerInterface.retornarPilhaDeLeis();
		if (leis != null && idPrograma <= leis.size()) {
			int linha = leis.get(idPrograma-1).getLinha();
			if (isLinhaLei(linha) && modeloLinhas.get(linha).startsWith(prefixo))
				return linha;
		}
		for (int i = modeloLinhas.size()-1; i >= 0; i--) {
			if (isLinhaLei(i) && modeloLinhas.get(i).startsWith(prefixo))
				return i;
		}
		return -1;
	}

	/**
	 * Uma linha de lei e a primeira linha de um passo que comeca pelo numero romano da lei.
	 */
	private boolean isLinhaLei(int linha) {
		if (linha <= 0 || linha >= modeloLinhas.size() || !textoPosAntigo.contains(linha))
			return false;
		return modeloLinhas.get(linha).matches("\\([IVXLCDM]+\\) .*");
	}

	private RelationRowLaw leiDaLinha(int linha) {
		if (!isLinhaLei(linha))
			return null;
		Stack<RelationRowLaw> leis = gerInterface.retornarPilhaDeLeis();
		if (leis != null) {
			for (int i = leis.size()-1; i >= 0; i--) {
				if (leis.get(i).getLinha() == linha)
					return leis.get(i);
			}
		}
		return null;
	}

	/*************** Desfazer ***************/

	/**
	 * Tira da tela as linhas do ultimo passo.
	 * @param lastaction: 1 = lei aplicada, 2 = codigo coletado. O primeiro passo (o programa)
	 * nunca e desfeito.
	 */
	public void desfazer(int lastaction) {
		if (textoPosAntigo.size() <= 1)
			return;
		int inicio = textoPosAntigo.pop();
		if (inicio < 0 || inicio > modeloLinhas.size())
			inicio = modeloLinhas.size();

		// Comments shown in the removed rows go with them.
		Iterator<Comentario> it = comentarios.iterator();
		while (it.hasNext()) {
			Comentario c = it.next();
			if (c.getLinha() >= inicio) {
				it.remove();
				esquecerComentario(c);
			}
		}

		// Relations recorded for the removed rows are stale; a redo prints the term again.
		removerRelacoesAPartirDe(inicio);
		List<Relacionamento> rels = gerInterface.getRelacionamentos();
		if (rels != null) {
			Iterator<Relacionamento> itRel = rels.iterator();
			while (itRel.hasNext()) {
				if (itRel.next().getLinhaInicial() >= inicio)
					itRel.remove();
			}
		}
		for (int i = posTermosImpressos.size()-1; i >= 0; i--) {
			if (posTermosImpressos.get(i) >= inicio) {
				posTermosImpressos.remove(i);
				termosImpressos.remove(i);
			}
		}

		listaLinhas.clearSelection();
		linhaMarcadaInicial = -1;
		linhaMarcadaFinal = -1;
		while (modeloLinhas.size() > inicio)
			modeloLinhas.remove(modeloLinhas.size()-1);
		textoPos = modeloLinhas.size();

		if (lastaction == TelaPrincipal.ACAO_LEI && identificador > 1)
			identificador--;
		descerRolagem();
	}

	/*************** Comentarios ***************/

	/**
	 * Insere um comentario no termo selecionado ou na linha da lei selecionada. As linhas do
	 * comentario vao logo depois do termo (ou da linha da lei). Se o selecionado ja tem
	 * comentario, o texto dele e trocado.
	 */
	public void InserirComentario(String texto) {
		if (texto == null)
			return;
		int[] linhas = retornarLinhasSelecionadas();
		if (linhas == null) {
			showError(retornarMensagem("COD0650"), retornarMensagem("COD0651"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		Comentario existente = comentarioNasLinhas(linhas[0], linhas[1]);
		if (existente != null) {
			substituirComentario(existente, texto);
			return;
		}

		RelationRowLaw lei = linhas[0] == linhas[1] ? leiDaLinha(linhas[0]) : null;
		if (lei != null) {
			existente = tabelaComentariosLei.get(lei);
			if (existente != null && comentarios.contains(existente)) {
				substituirComentario(existente, texto);
				return;
			}
			Comentario novo = new Comentario(idtComentario++, 0, 0, texto, CommentsType.COMENTARIO_DE_LEI);
			exibirComentario(novo, pularComentarios(linhas[0]+1));
			tabelaComentariosLei.put(lei, novo);
			return;
		}

		Term termo = termoSelecionado(linhas[0], linhas[1]);
		if (termo == null) {
			showError(retornarMensagem("COD0650"), retornarMensagem("COD0651"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		existente = comentarioDoTermo(termo);
		if (existente != null) {
			substituirComentario(existente, texto);
			return;
		}
		Comentario novo = new Comentario(idtComentario++, 0, 0, texto, CommentsType.COMENTARIO_DE_TERMO);
		exibirComentario(novo, pularComentarios(linhas[1]+1));
		tabelaComentariosTermo.put(termo, novo);
		IdtUtils.InsertIdt(novo.getIdentificador(), termo, Identificador.COMENTARIO);
	}

	/**
	 * Troca o texto do comentario selecionado (ou, sem selecao, do ultimo comentario inserido ou
	 * editado).
	 */
	public void EditarComentario(String texto) {
		if (texto == null)
			return;
		Comentario comentario = retornarComentarioSelecionado();
		if (comentario == null && comentarioAtual != null && comentarios.contains(comentarioAtual))
			comentario = comentarioAtual;
		if (comentario == null) {
			showError(retornarMensagem("COD0650"), retornarMensagem("COD0652"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		substituirComentario(comentario, texto);
	}

	/**
	 * Remove o comentario da tela e das tabelas; as linhas depois dele sobem.
	 * @param comentario: o comentario; null remove o comentario selecionado
	 */
	public void removerComentario(Comentario comentario) {
		if (comentario == null)
			comentario = retornarComentarioSelecionado();
		Comentario alvo = localizarComentario(comentario);
		if (alvo == null)
			return;
		comentarios.remove(alvo);
		esquecerComentario(alvo);
		removerLinhas(alvo.getLinha(), alvo.getLinhaFinal()-alvo.getLinha()+1);
	}

	/**
	 * O comentario do que esta selecionado: o comentario cujas linhas estao selecionadas, o da lei
	 * da linha selecionada ou o do termo selecionado.
	 * @return o comentario ou null
	 */
	public Comentario retornarComentarioSelecionado() {
		int[] linhas = retornarLinhasSelecionadas();
		if (linhas == null)
			return null;
		Comentario comentario = comentarioNasLinhas(linhas[0], linhas[1]);
		if (comentario != null)
			return comentario;
		if (linhas[0] == linhas[1]) {
			RelationRowLaw lei = leiDaLinha(linhas[0]);
			if (lei != null) {
				comentario = tabelaComentariosLei.get(lei);
				return comentario != null && comentarios.contains(comentario) ? comentario : null;
			}
		}
		Term termo = termoSelecionado(linhas[0], linhas[1]);
		return termo != null ? comentarioDoTermo(termo) : null;
	}

	private Term termoSelecionado(int inicio, int fim) {
		if (!gerInterface.haveProgram())
			return null;
		NoPrograma no = gerInterface.retornarProgramaSelecionado(inicio, fim);
		if (no != null && no.getPrograma() != null)
			return no.getPrograma();
		// Lines of an older print of a term that is still in the program.
		return gerInterface.retornarProgramaRelacionado(inicio, fim);
	}

	/** O comentario cujas linhas contem as linhas dadas */
	private Comentario comentarioNasLinhas(int inicio, int fim) {
		for (Comentario c : comentarios) {
			if (c.getLinha() <= inicio && fim <= c.getLinhaFinal())
				return c;
		}
		return null;
	}

	/** O comentario do termo: primeiro pela identidade do termo, depois por igualdade */
	private Comentario comentarioDoTermo(Term termo) {
		for (Map.Entry<Term, Comentario> entrada : tabelaComentariosTermo.entrySet()) {
			if (entrada.getKey() == termo && comentarios.contains(entrada.getValue()))
				return entrada.getValue();
		}
		Comentario comentario = tabelaComentariosTermo.get(termo);
		return comentario != null && comentarios.contains(comentario) ? comentario : null;
	}

	private Term termoDoComentario(Comentario comentario) {
		for (Map.Entry<Term, Comentario> entrada : tabelaComentariosTermo.entrySet()) {
			if (entrada.getValue() == comentario)
				return entrada.getKey();
		}
		return null;
	}

	/** O comentario da lista que e o dado (ou tem o mesmo identificador) */
	private Comentario localizarComentario(Comentario comentario) {
		if (comentario == null)
			return null;
		for (Comentario c : comentarios) {
			if (c == comentario)
				return c;
		}
		for (Comentario c : comentarios) {
			if (c.getIdentificador() == comentario.getIdentificador())
				return c;
		}
		return null;
	}

	/** A primeira linha a partir de linha que nao comeca um comentario ja exibido */
	private int pularComentarios(int linha) {
		boolean achou = true;
		while (achou) {
			achou = false;
			for (Comentario c : comentarios) {
				if (c.getLinha() == linha) {
					linha = c.getLinhaFinal()+1;
					achou = true;
				}
			}
		}
		return Math.min(linha, modeloLinhas.size());
	}

	/** Linhas de tela de um comentario: uma por linha do texto */
	private List<String> linhasDoComentario(String texto) {
		List<String> linhas = new ArrayList<String>();
		for (String linha : texto.split("\r?\n", -1))
			linhas.add(BRANCO + MARCA_COMENTARIO + linha);
		return linhas;
	}

	/**
	 * Exibe o comentario a partir da linha dada, deslocando o que vem depois.
	 */
	private void exibirComentario(Comentario comentario, int linha) {
		List<String> linhas = linhasDoComentario(comentario.getTexto());
		inserirLinhas(linha, linhas);
		comentario.setLinha(linha);
		comentario.setLinhaFinal(linha+linhas.size()-1);
		comentarios.add(comentario);
		comentarioAtual = comentario;
	}

	private void substituirComentario(Comentario comentario, String texto) {
		int linha = comentario.getLinha();
		comentarios.remove(comentario);
		removerLinhas(linha, comentario.getLinhaFinal()-linha+1);
		comentario.setTexto(texto);
		exibirComentario(comentario, linha);
	}

	/** Tira o comentario das tabelas e a marca do termo comentado */
	private void esquecerComentario(Comentario comentario) {
		Iterator<Map.Entry<Term, Comentario>> itTermo = tabelaComentariosTermo.entrySet().iterator();
		while (itTermo.hasNext()) {
			Map.Entry<Term, Comentario> entrada = itTermo.next();
			if (entrada.getValue() == comentario) {
				IdtUtils.removeIdt(entrada.getKey(), Identificador.COMENTARIO);
				itTermo.remove();
			}
		}
		Iterator<Map.Entry<RelationRowLaw, Comentario>> itLei = tabelaComentariosLei.entrySet().iterator();
		while (itLei.hasNext()) {
			if (itLei.next().getValue() == comentario)
				itLei.remove();
		}
		if (comentarioAtual == comentario)
			comentarioAtual = null;
	}

	/*************** Deslocamento das linhas ***************/

	/**
	 * Insere linhas na tela a partir da linha dada, e desloca tudo o que estava nela ou depois.
	 */
	private void inserirLinhas(int linha, List<String> linhas) {
		int tam = linhas.size();
		if (tam == 0)
			return;
		deslocarLinhas(linha, tam);
		for (int i = 0; i < tam; i++)
			modeloLinhas.add(linha+i, linhas.get(i));
	}

	/**
	 * Remove tam linhas da tela a partir da linha dada; as que vinham depois sobem.
	 */
	private void removerLinhas(int linha, int tam) {
		if (tam <= 0 || linha < 0 || linha >= modeloLinhas.size())
			return;
		tam = Math.min(tam, modeloLinhas.size()-linha);
		listaLinhas.clearSelection();
		for (int i = 0; i < tam; i++)
			modeloLinhas.remove(linha);
		deslocarLinhas(linha+tam, -tam);
	}

	/**
	 * Soma tam a toda linha guardada que seja aPartir ou maior: as relacoes dos termos, a
	 * posicao do texto, o inicio dos passos, as linhas das leis, os comentarios, os
	 * relacionamentos do gerenciador e o realce.
	 */
	private void deslocarLinhas(int aPartir, int tam) {
		deslocarRelacoes(aPartir, tam);

		textoPos = deslocar(textoPos, aPartir, tam);
		for (int i = 0; i < textoPosAntigo.size(); i++)
			textoPosAntigo.set(i, deslocar(textoPosAntigo.get(i), aPartir, tam));
		cont = deslocar(cont, aPartir, tam);
		for (int i = 0; i < posTermosImpressos.size(); i++)
			posTermosImpressos.set(i, deslocar(posTermosImpressos.get(i), aPartir, tam));

		deslocarLeis(gerInterface.retornarPilhaDeLeis(), aPartir, tam);
		deslocarLeis(gerInterface.retornarRedoPilhaDeLeis(), aPartir, tam);

		for (Comentario c : comentarios) {
			c.setLinha(deslocar(c.getLinha(), aPartir, tam));
			c.setLinhaFinal(deslocar(c.getLinhaFinal(), aPartir, tam));
		}

		List<Relacionamento> rels = gerInterface.getRelacionamentos();
		if (rels != null) {
			for (int i = 0; i < rels.size(); i++) {
				Relacionamento rel = rels.get(i);
				int inicio = deslocar(rel.getLinhaInicial(), aPartir, tam);
				int fim = deslocar(rel.getLinhaFinal(), aPartir, tam);
				if (inicio != rel.getLinhaInicial() || fim != rel.getLinhaFinal())
					rels.set(i, new Relacionamento(inicio, fim, rel.getNoPrograma()));
			}
		}

		if (linhaMarcadaInicial >= 0) {
			linhaMarcadaInicial = deslocar(linhaMarcadaInicial, aPartir, tam);
			linhaMarcadaFinal = deslocar(linhaMarcadaFinal, aPartir, tam);
		}
	}

	private static int deslocar(int linha, int aPartir, int tam) {
		return linha >= aPartir ? linha + tam : linha;
	}

	private static void deslocarLeis(Stack<RelationRowLaw> leis, int aPartir, int tam) {
		if (leis == null)
			return;
		for (RelationRowLaw lei : leis)
			lei.setLinha(deslocar(lei.getLinha(), aPartir, tam));
	}

	/**
	 * Desloca as relacoes (da pilha e da pilha do redo) de todos os termos ja impressos. Uma
	 * relacao que comeca antes de aPartir e termina nele ou depois (um termo que contem as linhas
	 * inseridas) so tem o fim deslocado.
	 */
	private void deslocarRelacoes(int aPartir, int tam) {
		Set<List<RelationsAnn>> pilhasVistas = Collections.newSetFromMap(new IdentityHashMap<List<RelationsAnn>, Boolean>());
		for (Term no : nosImpressos()) {
			for (Object ann : no.getAnns()) {
				if (!(ann instanceof RelationsAnnStack || ann instanceof RelationsAnnStackForRedo))
					continue;
				@SuppressWarnings("unchecked")
				List<RelationsAnn> pilha = (List<RelationsAnn>) ann;
				if (!pilhasVistas.add(pilha))
					continue;
				for (int i = 0; i < pilha.size(); i++) {
					RelationsAnn rel = pilha.get(i);
					if (rel == null)
						continue;
					int inicio = deslocar(rel.getLinhaInicial(), aPartir, tam);
					int fim = deslocar(rel.getLinhaFinal(), aPartir, tam);
					if (inicio - rel.getLinhaInicial() == tam && fim - rel.getLinhaFinal() == tam)
						rel.deslocar(tam);
					else if (inicio != rel.getLinhaInicial() || fim != rel.getLinhaFinal())
						pilha.set(i, new RelationsAnn(inicio, fim));
				}
			}
		}
	}

	/**
	 * Tira das pilhas de relacoes as relacoes que comecam na linha dada ou depois (linhas que
	 * sairam da tela).
	 */
	private void removerRelacoesAPartirDe(int linha) {
		for (Term no : nosImpressos()) {
			RelationsAnnStack pilha = no.getAnn(RelationsAnnStack.class);
			if (pilha == null)
				continue;
			Iterator<RelationsAnn> it = pilha.iterator();
			while (it.hasNext()) {
				RelationsAnn rel = it.next();
				if (rel != null && rel.getLinhaInicial() >= linha)
					it.remove();
			}
		}
	}

	/**
	 * Todos os nos (sem repeticao) dos termos que podem ter linhas desta tela gravadas: os
	 * impressos aqui e, depois de abrir um desenvolvimento salvo, os que o gerenciador guarda (o
	 * programa, as respostas das leis, os termos aplicados, os coletados e os comentados).
	 */
	private Set<Term> nosImpressos() {
		List<Term> raizes = new ArrayList<Term>();
		Term prog = retornarProgramaOriginal();
		if (prog != null)
			raizes.add(prog);
		raizes.addAll(termosImpressos);
		adicionarRespostas(raizes, gerInterface.getRespostasLeis());
		adicionarRespostas(raizes, gerInterface.getRedoRespostasLeis());
		if (gerInterface.getTermosAplicados() != null)
			raizes.addAll(gerInterface.getTermosAplicados());
		if (gerInterface.getRedoTermosAplicados() != null)
			raizes.addAll(gerInterface.getRedoTermosAplicados());
		raizes.addAll(tabelaComentariosTermo.keySet());
		TelaPrincipal principal = gerInterface.retornarTelaPrincipal();
		if (principal != null && gerInterface.haveProgram()) {
			adicionarColetados(raizes, principal.getUndoAcoesColetadas());
			adicionarColetados(raizes, principal.getRedoAcoesColetadas());
		}

		Set<Term> nos = Collections.newSetFromMap(new IdentityHashMap<Term, Boolean>());
		for (Term raiz : raizes)
			coletarNos(raiz, nos);
		return nos;
	}

	private static void adicionarRespostas(List<Term> raizes, Stack<RespostaLei> respostas) {
		if (respostas == null)
			return;
		for (RespostaLei resposta : respostas) {
			if (resposta == null)
				continue;
			raizes.add(resposta.getProgResultante());
			raizes.add(resposta.getNovaAST());
		}
	}

	private void adicionarColetados(List<Term> raizes, Stack<TermoColetado> coletados) {
		if (coletados == null)
			return;
		for (TermoColetado coletado : coletados) {
			try {
				raizes.add(gerInterface.TermFromName(coletado));
			} catch (RuntimeException e) {
				// A name that no longer matches a definition has no printed lines to update.
			}
		}
	}

	private static Set<Term> nosDe(Term raiz) {
		Set<Term> nos = Collections.newSetFromMap(new IdentityHashMap<Term, Boolean>());
		coletarNos(raiz, nos);
		return nos;
	}

	private static void coletarNos(Term raiz, Set<Term> nos) {
		if (raiz == null)
			return;
		List<Term> pendentes = new ArrayList<Term>();
		pendentes.add(raiz);
		while (!pendentes.isEmpty()) {
			Term termo = pendentes.remove(pendentes.size()-1);
			if (termo == null || !nos.add(termo))
				continue;
			pendentes.addAll(ChildrenTermExtractor.extrairFilhos(termo));
		}
	}

	/**
	 * O programa impresso em "novo". Depois de abrir um desenvolvimento salvo sem leis aplicadas,
	 * ele e o programa atual e e achado pelas suas linhas (0 a cont).
	 */
	private Term retornarProgramaOriginal() {
		if (programa == null && modeloLinhas.size() > 0 && gerInterface.haveProgram()) {
			Stack<RespostaLei> respostas = gerInterface.getRespostasLeis();
			if (respostas == null || respostas.isEmpty()) {
				NoPrograma no = gerInterface.retornarProgramaSelecionado(0, cont);
				if (no != null && no.getPrograma() != null)
					programa = no.getPrograma();
			}
		}
		return programa;
	}

	/*************** Estado salvo ***************/

	/** As linhas da tela, comentarios incluidos */
	public List<String> getTextoDes() {
		List<String> texto = new ArrayList<String>();
		for (int i = 0; i < modeloLinhas.size(); i++)
			texto.add(modeloLinhas.get(i));
		return texto;
	}

	/** Troca as linhas da tela (ao abrir um desenvolvimento salvo) */
	public void setarTexto(String[] texto) {
		listaLinhas.clearSelection();
		linhaMarcadaInicial = -1;
		linhaMarcadaFinal = -1;
		modeloLinhas.clear();
		programa = null;
		termosImpressos = new ArrayList<Term>();
		posTermosImpressos = new ArrayList<Integer>();
		if (texto != null) {
			for (String linha : texto)
				modeloLinhas.addElement(linha == null ? "" : linha);
		}
		textoPos = modeloLinhas.size();
	}

	public int getTextoPos() {
		return textoPos;
	}

	public void setarTextoPos(int pos) {
		textoPos = pos;
	}

	public Stack<Integer> getTextoPosAntigo() {
		return textoPosAntigo;
	}

	public void setarTextoPosAntiogo(Stack<Integer> posicoes) {
		textoPosAntigo = posicoes != null ? posicoes : new Stack<Integer>();
	}

	public List<Comentario> getComentarios() {
		return comentarios;
	}

	public void setarComentarios(List<Comentario> lista) {
		comentarios = lista != null ? lista : new ArrayList<Comentario>();
		comentarioAtual = null;
		listaLinhas.repaint();
	}

	public Hashtable<RelationRowLaw, Comentario> getTabelaComentariosLei() {
		return tabelaComentariosLei;
	}

	public void setarTabelaComentariosLei(Hashtable<RelationRowLaw, Comentario> tabela) {
		tabelaComentariosLei = tabela != null ? tabela : new Hashtable<RelationRowLaw, Comentario>();
	}

	public Hashtable<Term, Comentario> getTabelaComentariosTermo() {
		return tabelaComentariosTermo;
	}

	public void setarTabelaComentariosTermo(Hashtable<Term, Comentario> tabela) {
		tabelaComentariosTermo = tabela != null ? tabela : new Hashtable<Term, Comentario>();
	}

	public int getIdtComment() {
		return idtComentario;
	}

	public void setarIdentificadorComentario(int idt) {
		idtComentario = idt;
	}

	public int getCont() {
		return cont;
	}

	public void setCont(int cont) {
		this.cont = cont;
	}

	/*************** Desenho das linhas ***************/

	private boolean isLinhaComentario(int linha) {
		for (Comentario c : comentarios) {
			if (c.getLinha() <= linha && linha <= c.getLinhaFinal())
				return true;
		}
		return false;
	}

	/**
	 * Desenha os comentarios em italico, as linhas de lei em negrito e as linhas realcadas por
	 * selecionarLinhas com fundo proprio.
	 */
	private class LinhaRenderer extends DefaultListCellRenderer {

		private static final long serialVersionUID = -2460924716934893306L;

		private final Color corComentario = new Color(0, 100, 0);
		private final Color corRealce = new Color(255, 250, 200);

		@Override
		public Component getListCellRendererComponent(JList<?> lista, Object valor, int indice,
				boolean selecionado, boolean comFoco) {
			String texto = valor == null || valor.toString().length() == 0 ? " " : valor.toString();
			super.getListCellRendererComponent(lista, texto, indice, selecionado, comFoco);
			Font fonte = lista.getFont();
			if (isLinhaComentario(indice)) {
				setFont(fonte.deriveFont(Font.ITALIC));
				if (!selecionado)
					setForeground(corComentario);
			}
			else if (isLinhaLei(indice)) {
				setFont(fonte.deriveFont(Font.BOLD));
			}
			if (!selecionado && linhaMarcadaInicial >= 0 && linhaMarcadaInicial <= indice && indice <= linhaMarcadaFinal)
				setBackground(corRealce);
			return this;
		}
	}
}
