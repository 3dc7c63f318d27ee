package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.print.Printer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.sourceforge.czt.base.ast.Term;

public class TelaCodigo extends JInternalFrame {
	//O gerInterface serve para comunicação com o gerenciador principal da interface
	private GerenciadorExterno gerInterface;
	// Usada para a indicação de mudança de impressão para Unicode
	public static final int Unicode = 1;
	// Usada para a indicação de mudança de impressão para Latex
	public static final int Latex = 2;
	// TACodigo é o campo de Texto onde se imprime o AST na forma de texto
	JTextArea TACodigo = new JTextArea();
	// a rolagem possibilita que se percorra a interface para pode vizualisar o texto
	JScrollPane rolagem;

	/**
	 * Construtor do TelaCodigo
	 * @param gerInterface: serve para a linkar os gerenciadores
	 * from GerenciadorEExterno
	 */
	public TelaCodigo(GerenciadorExterno gerInterface) {
		// Arguments are title, resizable, closable, maximizable and iconifiable, so this frame
		// cannot be closed by the user.
		super(gerInterface.retornarMensagem("COD0083"), true, false, true, true);
		try {
			// Guardando o gerenciador da interface
			this.gerInterface = gerInterface; 
			// Executando o metodo que inicializa esta tela
			jbInit();
		} catch (Exception e) {
			e.printStackTrace(); //Printa algum erro na gera do programa;
			}
	}
	/**
	 * Método que retorna o texto da tela
	 * @return a string que possui todo o texto que está na tela.
	 */
	public String getTextoCodigo() {
		return TACodigo.getText();
	}
	/**
	 * Método responsavel por atualizar, no gerenciador da interface,
	 * as informações guardadas sobre esta tela.
	 */
	public void atualizarInfoTela(){
		// commitando as informações faltantes na Tela atual
		gerInterface.getInfoTelas().AtualizarCod(this); 
	}
	/**
	 * Faz a inicialização Gráfica dos componentes da classe.
	 * @throws Exception 
	 */
	private void jbInit() throws Exception {
		// Usado para pintar a TelaCodigo é mais uma opção de estilo
		setBackground(SystemColor.scrollbar);
		// Colocando o mesmo na posição correta acima de todos na internalFrame
		setLocation((gerInterface.getTamanhoHorizontal()*545)/800, 
				(gerInterface.getTamanhoVertical()*6)/600);
		// colocando o tamanho dessa tela compativel com o tamanho da tela
		setSize((gerInterface.getTamanhoHorizontal()*240)/800,
				(gerInterface.getTamanhoVertical()*477)/600);
		addHierarchyBoundsListener(new HierarchyBoundsListener(){
			public void ancestorMoved(HierarchyEvent e){
			}
			// Resizing any ancestor pushes this frame's current state back to the manager's screen
			// info.
			public void ancestorResized(HierarchyEvent e){
				atualizarInfoTela();}});
		setLayout(new BorderLayout());
		TACodigo.setBackground(Color.white);
		TACodigo.setBounds(-3, 0, 334, 218);
		TACodigo.setFont(new Font("CZT", 4, 12));
		//Colocando o texto da tela como editável [false]
		TACodigo.setEditable(false);

		// Inside the scroll pane the viewport manages the text area's bounds.
		rolagem = new JScrollPane(TACodigo);
		add(rolagem, BorderLayout.CENTER);
	}
	/**
	 * Método para limpar o conteúdo da string
	 */
	public void limparTexto(){
		TACodigo.setText("");}
	/**
	 * Método que limpa o texto desta tela e passa a usar o gerenciador
	 * da nova tela que está sendo acionada.
	 * @param gerInterface
	 */
	public void novaTela(GerenciadorExterno gerInterface){
		// The text is cleared before the manager is swapped, so no text printed through the old
		// manager remains.
		TACodigo.setText("");
		this.gerInterface = gerInterface;
	}
	/**
	 * Método que serve para pegar o dicionário de palavras
	 * do gerenciador da interface
	 * @param codigo: código do título respectivo
	 * @return uma string correspondente ao código inserido
	 */
	public String retornarMensagem(String codigo)
	{
		return gerInterface.retornarMensagem(codigo);
	}
	/**
	 * Método chamado para setar a tela com as informações pre-definidas
	 * A lógica do método é: Setar o texto da tela do tipo AST
	 * conforme o printer da AST
	 * @param programa: Std.Term: AST do programa
	 */
	public void setarTela(Term programa){
		// Limpando as Strings
		limparTexto();
		// Colocando as informações pertinentes
		setarTelaTexto(programa);
	}
	
	/**
	 * Método que coloca um texto para o usuário poder visualizar
	 * seja em Latex ou em UniCode depende de como está a TelaPrincipal
	 * @param programa
	 */
	private void setarTelaTexto(Term programa) {
		// The printer follows the main screen's current mark, so the text follows its display
		// mode.
		Printer printer = new Printer(gerInterface.retornarTelaPrincipal().getMark());
		System.out.println();
		System.out.println();
		System.out.println("Chamando para o Printer para a Tela Codigo");
		String[] strProg = (String[])printer.visitTerm(programa);
		String strShow = "";
		//Organizando as linhas do texto
		int tamTexto = strProg.length;

		// Every line, including the last, gets a trailing newline.
		for(int i = 0; i < tamTexto; i++){
			TACodigo.append(strProg[i]);
			TACodigo.append("\n");
			strShow+= strProg[i]+"\n";
		}
		// setText replaces what the append loop added; strShow holds the same lines, so the final
		// text appears only once.
		TACodigo.setText(strShow);
		TACodigo.repaint();
	}
}
