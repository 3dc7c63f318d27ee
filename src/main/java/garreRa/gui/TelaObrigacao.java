package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.print.Printer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.swing.DefaultListModel;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.zpatt.ast.Sequent;
import net.sourceforge.czt.zpatt.ast.SequentList;

/**
 * Tela das obrigações de prova. Cada lei aplicada que gera obrigações ganha um grupo de linhas:
 * um cabeçalho com o identificador do grupo, as obrigações numeradas (i), (ii), ... e uma linha
 * em branco. Todas as linhas do grupo ficam ligadas à linha da lei na tela de desenvolvimento.
 */
public class TelaObrigacao extends JInternalFrame {

	private static final long serialVersionUID = 2716503325467809121L;

	// Espaços colocados entre o número da obrigação e o seu texto
	private static final String BRANCO = "     ";

	//O gerInterface serve para comunicação com o gerenciador principal da interface
	private GerenciadorExterno gerInterface;

	/**
	 * Identificador do próximo grupo de obrigações. Começa em 1; depois de listar um grupo o
	 * gerenciador lê getIdentificador()-1 como o número do grupo que acabou de ser listado.
	 */
	private int identificador = 1;

	/**
	 * Linha atual da tela: a linha do JList onde o próximo grupo começará, ou seja, o número
	 * de linhas já listadas.
	 */
	private int linhaTela = 0;

	/**
	 * Linhas iniciais de cada grupo listado, do mais antigo ao mais recente. O desfazer
	 * remove a partir da linha do topo.
	 */
	private Stack<Integer> undoTelaLinha = new Stack<Integer>();

	/**
	 * Liga cada linha do JList à linha da lei respectiva na tela de desenvolvimento.
	 */
	private Hashtable<Integer, Integer> linhaxLei = new Hashtable<Integer, Integer>();

	/**
	 * O texto da tela, uma entrada por linha do JList.
	 */
	private List<String> textoObri = new ArrayList<String>();

	// Linhas exibidas na tela
	private DefaultListModel<String> modeloLinhas = new DefaultListModel<String>();
	// listaObrigacoes é a lista onde se imprimem as obrigações na forma de texto
	JList<String> listaObrigacoes = new JList<String>(modeloLinhas);
	// a rolagem possibilita que se percorra a interface para pode vizualisar o texto
	JScrollPane rolagem;

	/**
	 * Construtor da TelaObrigacao
	 * @param gerInterface: serve para a linkar os gerenciadores
	 */
	public TelaObrigacao(GerenciadorExterno gerInterface) {
		// Título, redimensionável, não pode ser fechada, maximizável e minimizável, como a
		// TelaCodigo.
		super(gerInterface.retornarMensagem("COD0525"), true, false, true, true);
		try {
			this.gerInterface = gerInterface;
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
		// Abaixo da tela de desenvolvimento e à esquerda da TelaCodigo, terminando na mesma
		// altura que ela.
		setLocation((gerInterface.getTamanhoHorizontal()*6)/800,
				(gerInterface.getTamanhoVertical()*345)/600);
		setSize((gerInterface.getTamanhoHorizontal()*535)/800,
				(gerInterface.getTamanhoVertical()*138)/600);
		addHierarchyBoundsListener(new HierarchyBoundsListener(){
			public void ancestorMoved(HierarchyEvent e){
			}
			// Ao redimensionar, as informações desta tela são atualizadas no gerenciador.
			public void ancestorResized(HierarchyEvent e){
				atualizarInfoTela();}});
		setLayout(new BorderLayout());

		listaObrigacoes.setName("listaObrigacoes");
		listaObrigacoes.setBackground(Color.white);
		listaObrigacoes.setFont(new Font("CZT", Font.PLAIN, 12));
		listaObrigacoes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listaObrigacoes.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				if (!e.getValueIsAdjusting())
					linhaSelecionada();}});

		rolagem = new JScrollPane(listaObrigacoes);
		add(rolagem, BorderLayout.CENTER);
	}

	/**
	 * Atualiza, no gerenciador da interface, as informações guardadas sobre esta tela.
	 */
	public void atualizarInfoTela(){
		// As informações das telas só existem depois que o gerenciador termina de se construir.
		if (gerInterface.getInfoTelas() != null)
			gerInterface.getInfoTelas().setInfoObri(getHeight(), getWidth(), getX(), getY());
	}

	/**
	 * Ao selecionar uma linha, a barra de status informa a linha da lei respectiva na tela de
	 * desenvolvimento.
	 */
	private void linhaSelecionada(){
		int linha = listaObrigacoes.getSelectedIndex();
		if (linha < 0)
			return;
		Integer linhaLei = linhaxLei.get(linha);
		if (linhaLei != null && gerInterface.retornarTelaPrincipal() != null)
			gerInterface.setarStatus(retornarMensagem("COD0701") + " " + linhaLei);
	}

	/**
	 * Lista as obrigações de prova de uma lei aplicada. As linhas são ligadas à linha da lei na
	 * tela de desenvolvimento e o identificador avança um.
	 * @param obrigacoes: as obrigações (provisos) da lei
	 * @param linhaLei: linha da lei na tela de desenvolvimento
	 */
	public void listarObrigacoes(SequentList obrigacoes, int linhaLei){
		Printer printer = new Printer(gerInterface.retornarTelaPrincipal().getMark());
		int inicio = textoObri.size();
		// Guardando o início do grupo para o desfazer
		undoTelaLinha.push(inicio);

		adicionarLinha("[" + identificador + "] " + retornarMensagem("COD0700"), linhaLei);

		int contador = 1;
		for (Sequent seq : obrigacoes){
			Pred pred = seq.getPred();
			String[] linhas = (String[]) printer.visitTerm(pred);
			String romano = gerInterface.natToRom(contador, 0);
			// As linhas seguintes ficam alinhadas com o texto da primeira
			String espaco = "";
			for (int i = 0; i < romano.length(); i++)
				espaco += " ";
			for (int i = 0; i < linhas.length; i++){
				if (i == 0)
					adicionarLinha(BRANCO + romano + BRANCO + linhas[i], linhaLei);
				else
					adicionarLinha(BRANCO + espaco + BRANCO + linhas[i], linhaLei);
			}
			contador++;
		}
		// Linha em branco separando os grupos
		adicionarLinha("", linhaLei);

		linhaTela = textoObri.size();
		identificador++;
		listaObrigacoes.ensureIndexIsVisible(modeloLinhas.size()-1);
		repaint();
	}

	/**
	 * Coloca uma linha no fim da tela, ligada à linha da lei.
	 */
	private void adicionarLinha(String linha, int linhaLei){
		linhaxLei.put(textoObri.size(), linhaLei);
		textoObri.add(linha);
		modeloLinhas.addElement(linha);
	}

	/**
	 * Desfaz o último grupo de obrigações listado (desfazer de uma lei). Sem grupo listado, nada
	 * muda.
	 */
	public void desfazer(){
		if (undoTelaLinha.isEmpty())
			return;
		int inicio = undoTelaLinha.pop();
		removerAPartirDe(inicio);
		linhaTela = textoObri.size();
		if (identificador > 1)
			identificador--;
		repaint();
	}

	/**
	 * Remove as linhas da tela a partir de inicio, junto com suas ligações às leis.
	 */
	private void removerAPartirDe(int inicio){
		tirarSelecao();
		for (int i = textoObri.size()-1; i >= inicio && i >= 0; i--){
			textoObri.remove(i);
			if (i < modeloLinhas.size())
				modeloLinhas.remove(i);
		}
		Iterator<Integer> linhas = linhaxLei.keySet().iterator();
		while (linhas.hasNext()){
			if (linhas.next() >= inicio)
				linhas.remove();
		}
	}

	/**
	 * Limpa a tabela de obrigações: o texto, as ligações com as leis, o desfazer e o
	 * identificador.
	 */
	public void novaTabela(){
		tirarSelecao();
		textoObri = new ArrayList<String>();
		modeloLinhas.clear();
		linhaxLei = new Hashtable<Integer, Integer>();
		undoTelaLinha = new Stack<Integer>();
		linhaTela = 0;
		identificador = 1;
		repaint();
	}

	/**
	 * Limpa esta tela e passa a usar o gerenciador da nova tela que está sendo acionada.
	 * @param gerInterface
	 */
	public void novaTela(GerenciadorExterno gerInterface){
		novaTabela();
		this.gerInterface = gerInterface;
	}

	/**
	 * Retira a seleção da lista.
	 */
	public void tirarSelecao(){
		listaObrigacoes.clearSelection();
	}

	public int getIdentificador(){
		return identificador;
	}

	public void setIdentificador(int identificador){
		this.identificador = identificador;
	}

	/**
	 * @return o texto da tela, uma entrada por linha
	 */
	public List<String> getTextoObri(){
		return textoObri;
	}

	/**
	 * Coloca na tela o texto guardado, uma entrada por linha.
	 * @param texto: linhas da tela
	 */
	public void setarTexo(String[] texto){
		tirarSelecao();
		textoObri = new ArrayList<String>();
		modeloLinhas.clear();
		if (texto != null){
			for (int i = 0; i < texto.length; i++){
				textoObri.add(texto[i]);
				modeloLinhas.addElement(texto[i]);
			}
		}
		linhaTela = textoObri.size();
		repaint();
	}

	/**
	 * @return as linhas iniciais dos grupos listados, para o desfazer
	 */
	public Stack<Integer> getUndoTelaLinha(){
		return undoTelaLinha;
	}

	public void setarDesfazLinhas(Stack<Integer> linhas){
		if (linhas == null)
			linhas = new Stack<Integer>();
		undoTelaLinha = linhas;
	}

	/**
	 * @return a tabela que liga as linhas desta tela às linhas das leis na tela de
	 * desenvolvimento
	 */
	public Hashtable<Integer, Integer> getLinhaxLei(){
		return linhaxLei;
	}

	public void setarLeiLinha(Hashtable<Integer, Integer> tabela){
		if (tabela == null)
			tabela = new Hashtable<Integer, Integer>();
		linhaxLei = tabela;
	}

	/**
	 * @return a linha atual da tela
	 */
	public int getLinhaTela(){
		return linhaTela;
	}

	public void setarLinhaPos(int linha){
		linhaTela = linha;
	}

	/**
	 * Método que serve para pegar o dicionário de palavras do gerenciador da interface
	 * @param codigo: código do título respectivo
	 * @return uma string correspondente ao código inserido
	 */
	public String retornarMensagem(String codigo){
		return gerInterface.retornarMensagem(codigo);
	}
}
