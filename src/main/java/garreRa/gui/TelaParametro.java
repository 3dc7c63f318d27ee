package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.util.CodigoParametro;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.sourceforge.czt.base.ast.Term;

/**
 * Tela modal que pede ao usuário o valor de um parâmetro de lei. O texto digitado é lido pelo
 * gerenciador conforme o tipo do parâmetro; o termo lido fica guardado para getArgument.
 */
public class TelaParametro extends JDialog {

	private static final long serialVersionUID = -3419062780934457195L;

	//O gerInterface serve para comunicação com o gerenciador principal da interface
	private GerenciadorExterno gerInterface;

	// Tipo do parâmetro pedido
	private CodigoParametro codigo;

	/**
	 * O termo lido do texto digitado. Fica null quando a tela é cancelada ou o texto não pôde
	 * ser lido.
	 */
	private Term argumento;

	JLabel rotulo;
	JTextField campoParametro;
	JButton ok, cancelar;

	/**
	 * Construtor da TelaParametro
	 * @param gerInterface: serve para a linkar os gerenciadores
	 */
	public TelaParametro(GerenciadorExterno gerInterface) {
		// Modal: mostrarTelaParametro só retorna depois que a tela é fechada.
		super(gerInterface.retornarTelaPrincipal(), true);
		this.gerInterface = gerInterface;
		jbInit();
	}

	/**
	 * Faz a inicialização Gráfica dos componentes da classe.
	 */
	private void jbInit() {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setLayout(new BorderLayout());

		rotulo = new JLabel(retornarMensagem("COD0703"));
		rotulo.setName("rotuloParametro");

		campoParametro = new JTextField(40);
		campoParametro.setName("campoParametro");
		campoParametro.setFont(new Font("CZT", Font.PLAIN, 12));

		ok = new JButton(retornarMensagem("COD0072"));
		ok.setName("botaoOk");
		ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				ok_actionPerformed(e);}});

		cancelar = new JButton(retornarMensagem("COD0704"));
		cancelar.setName("botaoCancelar");
		cancelar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				cancelar_actionPerformed(e);}});

		JPanel centro = new JPanel(new BorderLayout(0, 5));
		centro.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		centro.add(rotulo, BorderLayout.NORTH);
		centro.add(campoParametro, BorderLayout.CENTER);

		JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botoes.add(ok);
		botoes.add(cancelar);

		add(centro, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
		// Enter no campo equivale ao OK
		getRootPane().setDefaultButton(ok);
		pack();
	}

	/**
	 * Mostra a tela pedindo o parâmetro e espera até que ela seja fechada.
	 * @param cod: tipo do parâmetro
	 * @param nomeParametro: nome do parâmetro na lei
	 */
	public void mostrarTelaParametro(CodigoParametro cod, String nomeParametro){
		codigo = cod;
		argumento = null;
		setTitle(retornarMensagem("COD0702") + " " + nomeParametro + " (" + nomeTipo(cod) + ")");
		campoParametro.setText("");
		pack();
		setLocationRelativeTo(getOwner());
		// Bloqueia até OK, Cancelar ou o fechamento da janela
		setVisible(true);
	}

	/**
	 * O OK lê o texto conforme o tipo do parâmetro e fecha a tela. Se o texto não puder ser
	 * lido o argumento fica null.
	 */
	protected void ok_actionPerformed(ActionEvent e) {
		String texto = campoParametro.getText();
		argumento = gerInterface.parseArgument(texto, codigo);
		dispose();
	}

	/**
	 * Fecha a tela sem argumento.
	 */
	protected void cancelar_actionPerformed(ActionEvent e) {
		argumento = null;
		dispose();
	}

	/**
	 * @return o termo lido, ou null se a tela foi cancelada ou o texto não pôde ser lido
	 */
	public Term getArgument(){
		return argumento;
	}

	/**
	 * Nome, para o usuário, do tipo do parâmetro.
	 */
	private String nomeTipo(CodigoParametro cod){
		if (cod == null)
			return "";
		switch (cod){
		case PREDICATE: return retornarMensagem("COD0705");
		case EXPRESSION: return retornarMensagem("COD0706");
		case ACTION: return retornarMensagem("COD0707");
		case PROCESS: return retornarMensagem("COD0708");
		case EXPRLIST: return retornarMensagem("COD0709");
		case STROKE: return retornarMensagem("COD0710");
		case RENAMELIST: return retornarMensagem("COD0711");
		case DECLLIST: return retornarMensagem("COD0712");
		case NAMELIST: return retornarMensagem("COD0713");
		case NAME: return retornarMensagem("COD0714");
		case DECLARATION: return retornarMensagem("COD0715");
		case NAMESET: return retornarMensagem("COD0716");
		case CHANSET: return retornarMensagem("COD0717");
		case COMMUN: return retornarMensagem("COD0718");
		case PARA: return retornarMensagem("COD0719");
		case PARALIST: return retornarMensagem("COD0720");
		default: return cod.toString();
		}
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
