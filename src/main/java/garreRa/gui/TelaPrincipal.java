package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.util.TermoColetado;
import garreRa.util.ActionOrProcess;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Stack;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.session.Markup;

/**
 * Tela principal da ferramenta. Contem as tres telas internas (desenvolvimento, obrigacoes de prova
 * e codigo atual), a caixa de leis, a escolha entre acoes e processos, a lista de nomes cujo codigo
 * pode ser coletado, os botoes de desfazer e refazer e a barra de status.
 *
 * Guarda tambem a pilha das ultimas acoes do usuario: ACAO_LEI (1) para uma lei aplicada e
 * ACAO_COLETAR (2) para um codigo coletado. Ao abrir uma especificacao e empilhada ACAO_ABRIR, que
 * fica no fundo da pilha e nunca e desfeita.
 */
public class TelaPrincipal extends JFrame {

	private static final long serialVersionUID = 4790362810544213487L;

	/** Fundo da pilha de ultimas acoes: a especificacao aberta, que nao se desfaz */
	public static final int ACAO_ABRIR = 0;
	/** Ultima acao: uma lei aplicada */
	public static final int ACAO_LEI = 1;
	/** Ultima acao: o codigo de uma acao ou de um processo coletado */
	public static final int ACAO_COLETAR = 2;

	// O gerInterface serve para comunicacao com o gerenciador principal da interface
	private GerenciadorExterno gerInterface;

	private TelaDesenvolvimento telaDesenvolvimento;
	private TelaCodigo telaCodigo;
	private TelaObrigacao telaObrigacao;
	private CaixaLeis caixaLeis;

	// Notacao em que os programas sao impressos nas telas
	private Markup mark = Markup.LATEX;

	// Ultimas acoes do usuario e as desfeitas, que podem ser refeitas
	private Stack<Integer> ultimasAcoes = new Stack<Integer>();
	private Stack<Integer> redoUltimasAcoes = new Stack<Integer>();

	// Termos cujo codigo foi coletado, para desfazer e refazer a coleta
	private Stack<TermoColetado> undoAcoesColetadas = new Stack<TermoColetado>();
	private Stack<TermoColetado> redoAcoesColetadas = new Stack<TermoColetado>();

	// Verdadeiro enquanto as caixas de opcao e de nomes sao preenchidas pelo programa, e nao pelo
	// usuario: seus eventos sao ignorados.
	private boolean preenchendoCaixas = false;

	// Ultimo diretorio usado nas caixas de arquivo
	private File diretorio = new File(".");

	private JDesktopPane desktop;
	private JLabel barraStatus;

	private JComboBox optComboBox;
	private JComboBox nomesComboBox;

	/** Botao de desfazer; a CaixaLeis o habilita apos aplicar uma lei */
	public JButton image_undo;
	/** Botao de refazer */
	public JButton image_redo;
	private JButton botaoAplicarLei;

	private JMenuItem itemAbrirEspecificacao;
	private JMenuItem itemAbrirDesenvolvimento;
	private JMenuItem itemSalvarDesenvolvimento;
	private JMenuItem itemExportarLatex;
	private JMenuItem itemDesfazer;
	private JMenuItem itemRefazer;
	private JMenuItem itemAplicarLei;
	private JMenuItem itemInserirComentario;
	private JMenuItem itemVerComentario;
	private JMenuItem itemEditarComentario;
	private JMenuItem itemRemoverComentario;
	private JRadioButtonMenuItem itemUnicode;
	private JRadioButtonMenuItem itemLatex;
	private JMenuItem itemMostrarTelas;
	private JMenuItem itemEsconderTelas;

	/**
	 * Construtor da tela principal. Nao chama o gerenciador de volta sobre a tela principal, pois
	 * ela pode ser criada antes de o gerenciador guarda-la.
	 * @param gerInterface: gerenciador das telas
	 * @param telaDesenvolvimento: tela de desenvolvimento
	 * @param telaCodigo: tela do codigo atual
	 * @param telaObrigacao: tela de obrigacoes de prova
	 * @param caixaLeis: caixa com a lista de leis
	 */
	public TelaPrincipal(GerenciadorExterno gerInterface, TelaDesenvolvimento telaDesenvolvimento,
			TelaCodigo telaCodigo, TelaObrigacao telaObrigacao, CaixaLeis caixaLeis) {
		super(gerInterface.retornarMensagem("COD0629"));
		this.gerInterface = gerInterface;
		this.telaDesenvolvimento = telaDesenvolvimento;
		this.telaCodigo = telaCodigo;
		this.telaObrigacao = telaObrigacao;
		this.caixaLeis = caixaLeis;
		jbInit();
	}

	/**
	 * Inicializa os componentes graficos da tela.
	 */
	private void jbInit() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocation(0, 0);
		setSize(gerInterface.getTamanhoHorizontal(), gerInterface.getTamanhoVertical());
		getContentPane().setLayout(new BorderLayout());

		setJMenuBar(criarMenus());
		getContentPane().add(criarBarraFerramentas(), BorderLayout.NORTH);

		// As tres telas internas ficam na area de trabalho; cada uma se posiciona sozinha.
		desktop = new JDesktopPane();
		desktop.setName("areaTrabalho");
		desktop.add(telaDesenvolvimento);
		desktop.add(telaObrigacao);
		desktop.add(telaCodigo);
		getContentPane().add(desktop, BorderLayout.CENTER);

		barraStatus = new JLabel(" ");
		barraStatus.setName("barraStatus");
		barraStatus.setBorder(BorderFactory.createEtchedBorder());
		getContentPane().add(barraStatus, BorderLayout.SOUTH);

		atualizarUndoRedo();
	}

	/**
	 * Cria os menus Arquivo, Editar, Comentarios e Exibir.
	 */
	private JMenuBar criarMenus() {
		JMenuBar barra = new JMenuBar();

		JMenu arquivo = criarMenu("menuArquivo", "COD0600");
		itemAbrirEspecificacao = criarItem(arquivo, "itemAbrirEspecificacao", "COD0601", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				abrirEspecificacao_actionPerformed();
			}
		});
		itemAbrirDesenvolvimento = criarItem(arquivo, "itemAbrirDesenvolvimento", "COD0602", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				abrirDesenvolvimento_actionPerformed();
			}
		});
		itemSalvarDesenvolvimento = criarItem(arquivo, "itemSalvarDesenvolvimento", "COD0603", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				salvarDesenvolvimento_actionPerformed();
			}
		});
		arquivo.addSeparator();
		itemExportarLatex = criarItem(arquivo, "itemExportarLatex", "COD0007", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exportarLatex_actionPerformed();
			}
		});
		barra.add(arquivo);

		JMenu editar = criarMenu("menuEditar", "COD0604");
		itemDesfazer = criarItem(editar, "itemDesfazer", "COD0605", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				desfazer();
			}
		});
		itemRefazer = criarItem(editar, "itemRefazer", "COD0606", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refazer();
			}
		});
		editar.addSeparator();
		itemAplicarLei = criarItem(editar, "itemAplicarLei", "COD0288", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aplicarLei_actionPerformed();
			}
		});
		barra.add(editar);

		JMenu comentarios = criarMenu("menuComentarios", "COD0279");
		itemInserirComentario = criarItem(comentarios, "itemInserirComentario", "COD0612", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				inserirComentario_actionPerformed();
			}
		});
		itemVerComentario = criarItem(comentarios, "itemVerComentario", "COD0613", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				verComentario_actionPerformed();
			}
		});
		itemEditarComentario = criarItem(comentarios, "itemEditarComentario", "COD0614", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editarComentario_actionPerformed();
			}
		});
		itemRemoverComentario = criarItem(comentarios, "itemRemoverComentario", "COD0615", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removerComentario_actionPerformed();
			}
		});
		barra.add(comentarios);

		JMenu exibir = criarMenu("menuExibir", "COD0607");
		ButtonGroup notacoes = new ButtonGroup();
		itemLatex = new JRadioButtonMenuItem(retornarMensagem("COD0609"), true);
		itemUnicode = new JRadioButtonMenuItem(retornarMensagem("COD0608"), false);
		itemLatex.setName("itemLatex");
		itemUnicode.setName("itemUnicode");
		notacoes.add(itemLatex);
		notacoes.add(itemUnicode);
		itemLatex.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mudarNotacao(Markup.LATEX);
			}
		});
		itemUnicode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mudarNotacao(Markup.UNICODE);
			}
		});
		exibir.add(itemLatex);
		exibir.add(itemUnicode);
		exibir.addSeparator();
		itemMostrarTelas = criarItem(exibir, "itemMostrarTelas", "COD0610", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				gerInterface.maximizarTelas();
			}
		});
		itemEsconderTelas = criarItem(exibir, "itemEsconderTelas", "COD0611", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				gerInterface.minimizarTelas();
			}
		});
		barra.add(exibir);

		return barra;
	}

	private JMenu criarMenu(String nome, String codigo) {
		JMenu menu = new JMenu(retornarMensagem(codigo));
		menu.setName(nome);
		return menu;
	}

	private JMenuItem criarItem(JMenu menu, String nome, String codigo, ActionListener acao) {
		JMenuItem item = new JMenuItem(retornarMensagem(codigo));
		item.setName(nome);
		item.addActionListener(acao);
		menu.add(item);
		return item;
	}

	/**
	 * Cria a barra com a escolha entre acoes e processos, a lista de nomes, a caixa de leis e os
	 * botoes de aplicar, desfazer e refazer.
	 */
	private JToolBar criarBarraFerramentas() {
		JToolBar barra = new JToolBar();
		barra.setFloatable(false);

		optComboBox = new JComboBox();
		optComboBox.setName("comboAcoesProcessos");
		// Os itens seguem a ordem de ActionOrProcess: 0 = acoes, 1 = processos.
		optComboBox.addItem(retornarMensagem("COD0616"));
		optComboBox.addItem(retornarMensagem("COD0617"));
		optComboBox.setEnabled(false);
		optComboBox.setMaximumSize(optComboBox.getPreferredSize());
		optComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A troca entre acoes e processos refaz a lista de nomes.
				if (!preenchendoCaixas && gerInterface.haveProgram())
					gerInterface.AtualizarNomeTerms();
			}
		});

		nomesComboBox = new JComboBox();
		nomesComboBox.setName("comboNomes");
		nomesComboBox.setEnabled(false);
		nomesComboBox.setPreferredSize(new Dimension(200, 20));
		nomesComboBox.setMaximumSize(new Dimension(300, 25));
		nomesComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!preenchendoCaixas)
					nomeEscolhido();
			}
		});

		caixaLeis.setName("caixaLeis");
		// Uma nova lei escolhida ainda nao foi testada: o botao de aplicar volta a valer, e a
		// CaixaLeis o desabilita se a lei nao servir ao termo.
		caixaLeis.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HabilitarAplicarLei();
			}
		});

		botaoAplicarLei = new JButton(retornarMensagem("COD0288"));
		botaoAplicarLei.setName("botaoAplicarLei");
		botaoAplicarLei.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aplicarLei_actionPerformed();
			}
		});

		image_undo = new JButton(retornarMensagem("COD0605"));
		image_undo.setName("botaoDesfazer");
		image_undo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				desfazer();
			}
		});

		image_redo = new JButton(retornarMensagem("COD0606"));
		image_redo.setName("botaoRefazer");
		image_redo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refazer();
			}
		});

		barra.add(optComboBox);
		barra.addSeparator();
		barra.add(nomesComboBox);
		barra.addSeparator();
		barra.add(caixaLeis);
		barra.add(botaoAplicarLei);
		barra.addSeparator();
		barra.add(image_undo);
		barra.add(image_redo);
		return barra;
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Arquivo
	 * ---------------------------------------------------------------------------------------
	 */

	private void abrirEspecificacao_actionPerformed() {
		String path = escolherArquivo(false, "COD0601", "COD0622", "tex", "zed");
		if (path != null)
			abrirEspecificacao(path);
	}

	/**
	 * Abre uma especificacao Circus: limpa as telas e o historico, le a especificacao e, se ela foi
	 * lida, empilha ACAO_ABRIR no fundo da pilha das ultimas acoes.
	 * @param path: caminho do arquivo LaTeX da especificacao
	 */
	public void abrirEspecificacao(String path) {
		gerInterface.novoProgramaTela();
		esvaziarHistorico();
		// A lista de nomes impressa ao abrir e a das acoes.
		selecionarOpcao(ActionOrProcess.ACTIONS);
		gerInterface.novoPrograma(path);
		if (gerInterface.haveProgram()) {
			ultimasAcoes.push(ACAO_ABRIR);
			inicializarOptComboBox();
			setarStatus(retornarMensagem("COD0626") + " " + path);
		}
		atualizarUndoRedo();
	}

	private void abrirDesenvolvimento_actionPerformed() {
		String path = escolherArquivo(false, "COD0602", "COD0623", "xml");
		if (path != null)
			abrirDesenvolvimento(path);
	}

	/**
	 * Abre um desenvolvimento salvo. O gerenciador restaura o programa, as telas e as pilhas desta
	 * tela (setarLastAction e os demais).
	 * @param path: caminho do arquivo salvo
	 */
	public void abrirDesenvolvimento(String path) {
		gerInterface.novoProgramaTela();
		esvaziarHistorico();
		gerInterface.abrir(path);
		if (gerInterface.haveProgram())
			setarStatus(retornarMensagem("COD0628") + " " + path);
		atualizarUndoRedo();
	}

	private void salvarDesenvolvimento_actionPerformed() {
		if (!haPrograma())
			return;
		String path = escolherArquivo(true, "COD0603", "COD0623", "xml");
		if (path != null)
			salvarDesenvolvimento(path);
	}

	/**
	 * Salva o desenvolvimento; o gerenciador acrescenta ".xml" quando falta.
	 * @param path: caminho do arquivo
	 */
	public void salvarDesenvolvimento(String path) {
		if (gerInterface.salvar(path))
			setarStatus(retornarMensagem("COD0627") + " " + path);
	}

	private void exportarLatex_actionPerformed() {
		if (!haPrograma())
			return;
		PrintOptionsFrame opcoes = new PrintOptionsFrame(gerInterface);
		opcoes.setVisible(true);
	}

	/**
	 * Salva os textos das telas num arquivo escolhido pelo usuario, um texto apos o outro, pulando
	 * os vazios.
	 * @param des: texto da tela de desenvolvimento
	 * @param obri: texto da tela de obrigacoes
	 * @param cod: texto da tela do codigo atual
	 * @param coment: texto dos comentarios
	 */
	public void saveFile(String des, String obri, String cod, String coment) {
		String path = escolherArquivo(true, "COD0624", "COD0631", "txt");
		if (path == null)
			return;
		if (!path.endsWith(".txt"))
			path += ".txt";
		StringBuffer texto = new StringBuffer();
		String[] partes = { des, obri, cod, coment };
		for (String parte : partes) {
			if (parte != null && parte.length() > 0)
				texto.append(parte).append("\n\n");
		}
		try {
			Writer saida = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8);
			try {
				saida.write(texto.toString());
			} finally {
				saida.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mostra uma caixa de arquivo e devolve o caminho escolhido, ou null se o usuario cancelou.
	 * @param salvar: caixa de salvar (verdadeiro) ou de abrir
	 * @param titulo: codigo da mensagem do titulo
	 * @param descricao: codigo da mensagem que descreve o filtro
	 * @param extensoes: extensoes do filtro
	 */
	private String escolherArquivo(boolean salvar, String titulo, String descricao, String... extensoes) {
		JFileChooser chooser = new JFileChooser(diretorio);
		chooser.setMultiSelectionEnabled(false);
		chooser.setDialogTitle(retornarMensagem(titulo));
		chooser.setFileFilter(new FileNameExtensionFilter(retornarMensagem(descricao), extensoes));
		int resposta = salvar ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
		if (resposta != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null)
			return null;
		diretorio = chooser.getCurrentDirectory();
		return chooser.getSelectedFile().getPath();
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Exibir
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Troca a notacao das telas. Com um programa aberto, o programa atual e impresso de novo na
	 * nova notacao e passa a ser o programa original (GerenciadorExterno.MudandoProgramaOriginal):
	 * as linhas antigas do desenvolvimento deixam de existir, e por isso o historico de desfazer e
	 * refazer recomeca dele. Se ha historico, o usuario confirma antes.
	 * @param nova: LATEX ou UNICODE
	 */
	private void mudarNotacao(Markup nova) {
		if (nova.equals(mark))
			return;
		if (gerInterface.haveProgram()) {
			if (ultimasAcoes.size() > 1 || !redoUltimasAcoes.isEmpty()) {
				int resposta = JOptionPane.showConfirmDialog(this, retornarMensagem("COD0625"),
						retornarMensagem("COD0607"), JOptionPane.YES_NO_OPTION);
				if (resposta != JOptionPane.YES_OPTION) {
					// Volta a marcar a notacao em uso.
					itemLatex.setSelected(mark.equals(Markup.LATEX));
					itemUnicode.setSelected(mark.equals(Markup.UNICODE));
					return;
				}
			}
			mark = nova;
			// Reimprime o desenvolvimento e o codigo atual e limpa a tabela de obrigacoes.
			gerInterface.MudandoProgramaOriginal();
			esvaziarHistorico();
			ultimasAcoes.push(ACAO_ABRIR);
			atualizarUndoRedo();
		}
		else
			mark = nova;
		itemLatex.setSelected(mark.equals(Markup.LATEX));
		itemUnicode.setSelected(mark.equals(Markup.UNICODE));
	}

	/**
	 * Notacao em que os programas sao impressos: LATEX (o padrao) ou UNICODE.
	 */
	public Markup getMark() {
		return mark;
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Leis
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Aplica a lei escolhida na caixa de leis ao termo selecionado. A CaixaLeis trata a falta de
	 * selecao, de lei e de unificacao, e empilha a acao.
	 */
	private void aplicarLei_actionPerformed() {
		setarStatus(retornarMensagem("COD0040"));
		CircusLaw lei = null;
		if (caixaLeis.getSelectedIndex() >= 0)
			lei = caixaLeis.retornarLeiSelecionada();
		caixaLeis.aplicarLei(lei);
		setarStatus("");
		atualizarUndoRedo();
	}

	public void HabilitarAplicarLei() {
		botaoAplicarLei.setEnabled(true);
		itemAplicarLei.setEnabled(true);
	}

	public void DesabilitarAplicarLei() {
		botaoAplicarLei.setEnabled(false);
		itemAplicarLei.setEnabled(false);
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Coleta de codigo
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Prepara a escolha entre acoes e processos para um programa aberto: marca acoes e a habilita.
	 */
	public void inicializarOptComboBox() {
		selecionarOpcao(ActionOrProcess.ACTIONS);
		optComboBox.setEnabled(true);
	}

	private void selecionarOpcao(ActionOrProcess opcao) {
		preenchendoCaixas = true;
		try {
			optComboBox.setSelectedIndex(opcao.equals(ActionOrProcess.PROCESSES) ? 1 : 0);
		} finally {
			preenchendoCaixas = false;
		}
	}

	/**
	 * Diz se a lista de nomes mostra acoes ou processos.
	 */
	public ActionOrProcess getOption() {
		if (optComboBox.getSelectedIndex() == 1)
			return ActionOrProcess.PROCESSES;
		return ActionOrProcess.ACTIONS;
	}

	/**
	 * Poe os nomes na lista de nomes. O nome de indice 0 e o convite para escolher um nome.
	 * @param nomes: o convite e os nomes das acoes ou dos processos
	 */
	public void listarNomesTermsPara(List<String> nomes) {
		preenchendoCaixas = true;
		try {
			nomesComboBox.removeAllItems();
			for (String nome : nomes)
				nomesComboBox.addItem(nome);
			if (nomesComboBox.getItemCount() > 0)
				nomesComboBox.setSelectedIndex(0);
		} finally {
			preenchendoCaixas = false;
		}
		nomesComboBox.setEnabled(nomes.size() > 1);
	}

	/**
	 * Coleta o codigo do nome escolhido na lista de nomes: o gerenciador o imprime na tela de
	 * desenvolvimento, e a coleta entra na pilha das ultimas acoes.
	 */
	private void nomeEscolhido() {
		int indice = nomesComboBox.getSelectedIndex();
		if (indice <= 0)
			return;
		String nome = (String) nomesComboBox.getSelectedItem();
		ActionOrProcess opcao = getOption();
		// Um nome sem termo nao mostra nada e nao e uma acao a desfazer.
		if (gerInterface.TermFromName(new TermoColetado(nome, opcao)) != null) {
			if (opcao.equals(ActionOrProcess.ACTIONS))
				gerInterface.coletarCodigoAcao(nome);
			else
				gerInterface.coletarCodigoProcesso(nome);
			undoAcoesColetadas.push(new TermoColetado(nome, opcao));
			addLastAction(ACAO_COLETAR);
			esvazirRedoPilhas();
			setarStatus(retornarMensagem("COD0539") + ": " + nome);
		}
		// A lista volta ao convite, para o mesmo nome poder ser coletado de novo.
		preenchendoCaixas = true;
		try {
			nomesComboBox.setSelectedIndex(0);
		} finally {
			preenchendoCaixas = false;
		}
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Desfazer e refazer
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Desfaz a ultima acao. O gerenciador desfaz a lei (e as pilhas de leis e respostas) ou a
	 * coleta na tela de desenvolvimento; aqui os termos aplicados, a coleta e o codigo da acao
	 * passam para as pilhas de refazer. O fundo da pilha (ACAO_ABRIR) nunca e desfeito.
	 */
	private void desfazer() {
		if (ultimasAcoes.size() <= 1)
			return;
		int ultima = ultimasAcoes.peek();

		gerInterface.desfazer(ultima);

		if (ultima == ACAO_LEI) {
			// O gerenciador le o termo do topo ao desfazer, mas nao o move.
			if (!gerInterface.getTermosAplicados().isEmpty())
				gerInterface.getRedoTermosAplicados().push(gerInterface.getTermosAplicados().pop());
		}
		else {
			if (!undoAcoesColetadas.isEmpty()) {
				TermoColetado coletado = undoAcoesColetadas.pop();
				// Uma copia, pois removerIdts troca o nome da acao principal por "$$mainAction".
				gerInterface.removerIdts(new TermoColetado(coletado.getNome(), coletado.getTipo()));
				redoAcoesColetadas.push(coletado);
			}
		}
		redoUltimasAcoes.push(ultimasAcoes.pop());
		atualizarUndoRedo();
	}

	/**
	 * Refaz a ultima acao desfeita. O gerenciador reaplica a lei ou coleta o codigo de novo e move
	 * a coleta para a pilha de desfazer; aqui o termo aplicado volta para a pilha de termos e o
	 * codigo da acao para a das ultimas acoes.
	 */
	private void refazer() {
		if (redoUltimasAcoes.isEmpty())
			return;
		int acao = redoUltimasAcoes.peek();
		Term termo = null;
		// O gerenciador tira o termo da pilha de refazer sem o devolver a de termos aplicados.
		if (acao == ACAO_LEI && !gerInterface.getRedoTermosAplicados().isEmpty())
			termo = gerInterface.getRedoTermosAplicados().peek();

		gerInterface.refazer(acao);

		if (termo != null)
			gerInterface.getTermosAplicados().push(termo);
		ultimasAcoes.push(redoUltimasAcoes.pop());
		atualizarUndoRedo();
	}

	/**
	 * Habilita os botoes e itens de desfazer e refazer exatamente quando ha o que desfazer (uma
	 * acao acima do fundo da pilha) ou refazer.
	 */
	private void atualizarUndoRedo() {
		habilitarUndo();
		habilitarRedo();
	}

	public void habilitarUndo() {
		boolean ha = ultimasAcoes.size() > 1;
		image_undo.setEnabled(ha);
		itemDesfazer.setEnabled(ha);
	}

	public void habilitarRedo() {
		boolean ha = !redoUltimasAcoes.isEmpty();
		image_redo.setEnabled(ha);
		itemRefazer.setEnabled(ha);
	}

	/**
	 * Empilha uma acao do usuario: ACAO_LEI ou ACAO_COLETAR.
	 */
	public void addLastAction(int acao) {
		ultimasAcoes.push(acao);
		habilitarUndo();
	}

	/**
	 * Uma nova acao invalida o que foi desfeito: esvazia as pilhas de refazer, desta tela e do
	 * gerenciador.
	 */
	public void esvazirRedoPilhas() {
		redoUltimasAcoes.clear();
		redoAcoesColetadas.clear();
		gerInterface.esvaziarRedoPilhas();
		habilitarRedo();
	}

	/**
	 * Esvazia todo o historico, desta tela e do gerenciador, sem empilhar o fundo.
	 */
	private void esvaziarHistorico() {
		ultimasAcoes.clear();
		undoAcoesColetadas.clear();
		gerInterface.esvaziarPilhas();
		gerInterface.retornarPilhaDeLeis().clear();
		gerInterface.getTermosAplicados().clear();
		esvazirRedoPilhas();
		habilitarUndo();
	}

	public Stack<Integer> UltimasAcoes() {
		return ultimasAcoes;
	}

	public Stack<Integer> RedoUltimasAcoes() {
		return redoUltimasAcoes;
	}

	public Stack<TermoColetado> getUndoAcoesColetadas() {
		return undoAcoesColetadas;
	}

	public Stack<TermoColetado> getRedoAcoesColetadas() {
		return redoAcoesColetadas;
	}

	public void setarLastAction(Stack<Integer> acoes) {
		ultimasAcoes = acoes;
		habilitarUndo();
	}

	public void setarRedoLastAction(Stack<Integer> acoes) {
		redoUltimasAcoes = acoes;
		habilitarRedo();
	}

	public void setarUndoAcoesColetadas(Stack<TermoColetado> coletadas) {
		undoAcoesColetadas = coletadas;
	}

	public void setarRedoAcoesColetadas(Stack<TermoColetado> coletadas) {
		redoAcoesColetadas = coletadas;
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Comentarios
	 * ---------------------------------------------------------------------------------------
	 */

	private void inserirComentario_actionPerformed() {
		if (!haPrograma())
			return;
		String texto = JOptionPane.showInputDialog(this, retornarMensagem("COD0618"),
				retornarMensagem("COD0612"), JOptionPane.PLAIN_MESSAGE);
		if (texto != null && texto.trim().length() > 0)
			gerInterface.InserirComentario(texto);
	}

	private void verComentario_actionPerformed() {
		Comentario comentario = comentarioSelecionado();
		if (comentario != null)
			JOptionPane.showMessageDialog(this, comentario.getTexto(), retornarMensagem("COD0630"),
					JOptionPane.INFORMATION_MESSAGE);
	}

	private void editarComentario_actionPerformed() {
		Comentario comentario = comentarioSelecionado();
		if (comentario == null)
			return;
		Object texto = JOptionPane.showInputDialog(this, retornarMensagem("COD0618"),
				retornarMensagem("COD0614"), JOptionPane.PLAIN_MESSAGE, null, null, comentario.getTexto());
		if (texto != null && texto.toString().trim().length() > 0)
			gerInterface.EditarComentario(texto.toString());
	}

	private void removerComentario_actionPerformed() {
		Comentario comentario = comentarioSelecionado();
		if (comentario == null)
			return;
		int resposta = JOptionPane.showConfirmDialog(this, retornarMensagem("COD0620"),
				retornarMensagem("COD0615"), JOptionPane.YES_NO_OPTION);
		if (resposta == JOptionPane.YES_OPTION)
			gerInterface.RemoverComentario(comentario);
	}

	/**
	 * O comentario do que esta selecionado na tela de desenvolvimento: o das linhas selecionadas,
	 * o da lei da linha selecionada ou o do termo selecionado. Avisa o usuario quando nao ha
	 * nenhum.
	 */
	private Comentario comentarioSelecionado() {
		Comentario comentario = null;
		if (gerInterface.haveProgram())
			comentario = telaDesenvolvimento.retornarComentarioSelecionado();
		if (comentario == null)
			JOptionPane.showMessageDialog(this, retornarMensagem("COD0619"), retornarMensagem("COD0279"),
					JOptionPane.INFORMATION_MESSAGE);
		return comentario;
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Outros
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Mostra um texto na barra de status.
	 */
	public void setarStatus(String status) {
		// Um texto vazio mantem a altura da barra.
		barraStatus.setText(status == null || status.length() == 0 ? " " : status);
	}

	/**
	 * Verdadeiro se ha um programa aberto; senao avisa o usuario.
	 */
	private boolean haPrograma() {
		if (gerInterface.haveProgram())
			return true;
		JOptionPane.showMessageDialog(this, retornarMensagem("COD0621"), retornarMensagem("COD0600"),
				JOptionPane.INFORMATION_MESSAGE);
		return false;
	}

	public String retornarMensagem(String codigo) {
		return gerInterface.retornarMensagem(codigo);
	}
}
