/*
 * Opens a fixed-size window that shows a law's details: its name, a symbol for its transformation
 * kind, proof obligations, observations, and the terms before and after. jbInit builds read-only
 * components at absolute positions and then calls setTexts. setTexts fills the name and symbol and
 * hands this window to GerenciadorExterno for the obligations and the before and after terms. The
 * public setters join arrays of lines into the text areas, and obligations accumulate across
 * calls.
 */
package garreRa.gui;

import garreRa.core.GerenciadorExterno;

import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circuspatt.util.CircusLaw;

/**
 * Tela responsavel por apresentar a descricao da Lei ToX
 *
 */
public class InfoLei extends JFrame{

	private GerenciadorExterno gerInterface ;

	private JLabel nome;
	private JLabel obrigacoes;
	private JLabel observacoes;
	private JLabel termoAntes;
	private JLabel termoDepois;
	private JTextField campoNome;
	private JTextField simbolo;

	private JTextArea campoObrigacoes;
	private JTextArea campoObservacoes;
	private JTextArea antes;
	private JTextArea depois;

	/**
	 * Five spaces that separate an obligation's prefix from its text.
	 */
	private static final String BRANCO    = "     ";

	/**
	 * True until the first setObrigacoes call. That call replaces the area's text, and later calls
	 * append to it.
	 */
	private boolean first = true;

	/**
	 * Construtor da tela
	 * @param lei
	 * @param gerInter gerenciador externo
	 */
	public InfoLei(CircusLaw lei,  GerenciadorExterno gerInter){
		// The window title is a looked-up message followed by the law's name.
		super(gerInter.retornarMensagem("COD0483") + lei.getName()); //Informacao da lei mais o nome

		gerInterface = gerInter;
		//inicializa os componentes graficos
		jbInit(lei);
	}

	/**
	 * Inicializa a interface grafica da tela da LeiDescrição
	 */
	private void jbInit(CircusLaw lei){

		setResizable(false);
		// With a null layout, each component's setBounds call below fixes its position and size.
		setLayout(null);
		setSize(470, 490);
		setLocation(400,50);

		nome = new JLabel(gerInterface.retornarMensagem("COD0484"));
		obrigacoes = new JLabel(gerInterface.retornarMensagem("COD0485"));
		observacoes = new JLabel(gerInterface.retornarMensagem("COD0486"));
		termoAntes = new JLabel(gerInterface.retornarMensagem("COD0487"));
		termoDepois = new JLabel(gerInterface.retornarMensagem("COD0488"));
		campoNome = new JTextField(35);
		simbolo   = new JTextField(2);
		campoObrigacoes = new JTextArea(4,35);
		campoObservacoes = new JTextArea(5,35);
		antes = new JTextArea(5,10);
		depois = new JTextArea(5,10);

		// Must come after the components are created above, because setTexts writes into them.
		setTexts(lei);

		campoNome.setFont(new Font("CZT", Font.ITALIC,12));
		campoObrigacoes.setFont(new Font("CZT", Font.PLAIN,12));
		campoObservacoes.setFont(new Font("CZT", Font.ITALIC,12));
		antes.setFont(new Font("CZT", Font.PLAIN,12));
		depois.setFont(new Font("CZT", Font.PLAIN,12));
		simbolo.setFont(new Font("CZT", Font.PLAIN,16));

		campoNome.setEditable(false);
		campoObrigacoes.setEditable(false);
		campoObservacoes.setEditable(false);
		antes.setEditable(false);
		depois.setEditable(false);
		simbolo.setEditable(false);

		campoNome.setBackground(SystemColor.WHITE);
		campoObrigacoes.setBackground(SystemColor.WHITE);
		campoObservacoes.setBackground(SystemColor.WHITE);
		antes.setBackground(SystemColor.WHITE);
		depois.setBackground(SystemColor.WHITE);
	    simbolo.setBackground(SystemColor.WHITE);


		JScrollPane obri = new JScrollPane(campoObrigacoes);
		JScrollPane obs  = new JScrollPane(campoObservacoes);
		JScrollPane before = new JScrollPane(antes);
		JScrollPane after = new JScrollPane(depois);

		nome.setBounds(10, 10, 40, 20);
		campoNome.setBounds(10, 35, 445, 25);

		obrigacoes.setBounds(10, 70, 90, 20);
		obri.setBounds(10, 95, 445, 60);

		observacoes.setBounds(10, 165, 90, 20);
		obs.setBounds(10, 190, 445, 75);

		termoAntes.setBounds(10, 275, 50, 20);
		termoDepois.setBounds(255, 275, 50, 20);
		before.setBounds(10, 300, 190, 145);
		after.setBounds(265, 300, 190, 145);

		// Placed in the gap between the before pane, which ends at x 200, and the after pane,
		// which starts at x 265, near their vertical middle.
		simbolo.setBounds(217,355,30,30);

		add(nome);
		add(campoNome);
		add(obrigacoes);
		add(obri);
		add(observacoes);
		add(obs);
		add(termoAntes);
		add(termoDepois);
		add(before);
		add(after);
		add(simbolo);
	}

	private void setSymbol(CircusLaw law) {
		Transformation res = gerInterface.getType(law);
		// Any transformation other than Equivalence or Refinement gets the simulation symbol.
		if(res.equals(Transformation.Equivalence)){
			simbolo.setText(" " + CircusString.EQUALS);
		}
		else if(res.equals(Transformation.Refinement)){
			simbolo.setText(" " + CircusString.CIRCREFINES);
		}
		else{
			simbolo.setText(" " + CircusString.CIRCSIMULATES);
		}

	}

	public void setTexts(CircusLaw lei){
		campoNome.setText(lei.getName());
		setSymbol(lei);
		gerInterface.setarObrigacoesDaLei(lei, this);
		gerInterface.setarAntesDaLei(lei, this);
		gerInterface.setarDepoisDaLei(lei, this);

		repaint();
	}

	public void setarObservacoes(String[] textos){
		// Every line gets a trailing newline; for example, ["a", "b"] becomes "a\nb\n".
		String result = "";
		for(int i=0;i<textos.length;i++){
			result += textos[i]+"\n";
		}

		campoObservacoes.setText(result);
	}

	public void setObrigacoes(String[] textos, int identificador){
		// Continuation lines get as many spaces as this prefix has characters, so they line up
		// under the first line's text. For a 3-character prefix, lines after the first start with
		// 3 spaces and then BRANCO. The array needs at least one element, because textos[0] is
		// read directly.
		String romano = gerInterface.natToRom(identificador,0);
		String result = "";
		String space = "";

		for(int i=0;i<romano.length();i++){
			space += " ";
		}

		result = romano+BRANCO+textos[0]+"\n";

		for(int i=1;i<textos.length;i++){
			result += space+BRANCO+textos[i]+"\n";
		}

		if(first){
			campoObrigacoes.setText(result);
			first = false;
		}
		else{
			String originalText = campoObrigacoes.getText();
			// The block already ends with a newline, so the added "\n" leaves a blank line between
			// successive obligations.
			originalText += "\n"+result;
			campoObrigacoes.setText(originalText);
		}
	}
	
	public void setAntes(String[] textos){
		String result = "";
		for(int i=0;i<textos.length;i++){
			result += textos[i]+"\n";
		}

		antes.setText(result);
	}
	
	public void setDepois(String[] textos){
		String result = "";
		for(int i=0;i<textos.length;i++){
			result += textos[i]+"\n";
		}

		depois.setText(result);
	}

}
