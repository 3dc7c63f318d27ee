package garreRa.gui;

import garreRa.core.GerenciadorExterno;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Tela que informa um erro na leitura de uma especificação: o arquivo que não pôde ser lido, a
 * mensagem do leitor (com a linha e a coluna do erro) e o rastro da pilha.
 */
public class ParserErrorDialog extends JDialog {

	private static final long serialVersionUID = 5102745639811270313L;

	//O gerInterface serve para comunicação com o gerenciador principal da interface
	private GerenciadorExterno gerInterface;

	JTextField campoArquivo;
	JTextArea campoMensagem;
	JTextArea campoRastro;
	JButton ok;

	/**
	 * Construtor da tela de erro
	 * @param gerInterface: serve para a linkar os gerenciadores
	 * @param pathPrograma: caminho do arquivo da especificação
	 * @param mensagem: mensagem do leitor
	 * @param stackTrace: rastro da pilha, um elemento por linha
	 */
	public ParserErrorDialog(GerenciadorExterno gerInterface, String pathPrograma, String mensagem, String stackTrace) {
		super(gerInterface.retornarTelaPrincipal(), gerInterface.retornarMensagem("COD0721"), true);
		this.gerInterface = gerInterface;
		jbInit(pathPrograma, mensagem, stackTrace);
	}

	/**
	 * Faz a inicialização Gráfica dos componentes da classe.
	 */
	private void jbInit(String pathPrograma, String mensagem, String stackTrace) {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setLayout(new BorderLayout());

		JPanel centro = new JPanel();
		centro.setLayout(new BoxLayout(centro, BoxLayout.Y_AXIS));
		centro.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

		campoArquivo = new JTextField(pathPrograma);
		campoArquivo.setName("campoArquivo");
		campoArquivo.setEditable(false);

		campoMensagem = new JTextArea(mensagem, 3, 60);
		campoMensagem.setName("campoMensagem");
		campoMensagem.setEditable(false);
		campoMensagem.setLineWrap(true);
		campoMensagem.setWrapStyleWord(true);
		campoMensagem.setFont(new Font("CZT", Font.PLAIN, 12));

		campoRastro = new JTextArea(stackTrace, 12, 60);
		campoRastro.setName("campoRastro");
		campoRastro.setEditable(false);
		campoRastro.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 11));
		// Mostra o rastro a partir do início
		campoRastro.setCaretPosition(0);

		centro.add(rotulo(retornarMensagem("COD0722")));
		centro.add(campoArquivo);
		centro.add(rotulo(retornarMensagem("COD0723")));
		centro.add(new JScrollPane(campoMensagem));
		centro.add(rotulo(retornarMensagem("COD0724")));
		centro.add(new JScrollPane(campoRastro));
		for (int i = 0; i < centro.getComponentCount(); i++)
			((JComponent) centro.getComponent(i)).setAlignmentX(LEFT_ALIGNMENT);

		ok = new JButton(retornarMensagem("COD0072"));
		ok.setName("botaoOk");
		ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				dispose();}});

		JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botoes.add(ok);

		add(centro, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);

		pack();
		// No máximo dois terços do monitor, quando o seu tamanho é conhecido
		if (gerInterface.getTamanhoHorizontal() > 0 && gerInterface.getTamanhoVertical() > 0)
			setSize(new Dimension(Math.min(getWidth(), (gerInterface.getTamanhoHorizontal()*2)/3),
					Math.min(getHeight(), (gerInterface.getTamanhoVertical()*2)/3)));
		setLocationRelativeTo(getOwner());
	}

	private JLabel rotulo(String texto){
		JLabel rotulo = new JLabel(texto);
		rotulo.setBorder(BorderFactory.createEmptyBorder(5, 0, 2, 0));
		return rotulo;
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
