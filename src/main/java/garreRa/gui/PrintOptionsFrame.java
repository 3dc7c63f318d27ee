package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.util.Text;
import garreRa.util.printLatex.PrinterLatex;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Stack;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Essa classe serve para a criação de latex do programa Circus
 * Ele pega os dados que estão na tela ou na tela de desenvolvimento e na
 * originalspec e transforma em arquivos latex
 */

public class PrintOptionsFrame extends JDialog{

	private boolean originalSpec = true, des = true, commentBefore, commentAfter, commentAtList = true, proofOb = true;
	//Númemros de linhas por página, excluindo os sub-comandos de uma lista(Ex\begin
	//{theorem})% , % do enumrated e etc.
	private final static int numeroIdealPorpags = 44;
	private int restoPag = 0;
	private String path = "sty/";
	private ButtonGroup comentarios = new ButtonGroup();
	int aumento;
	// gerInterface serve para retornar alguns métodos importantes para essa classe
	GerenciadorExterno gerInterface;
	JLabel apresentacao;
	JCheckBox oriSpecBox, desBox, proofObBox, commentBox, commentBeforeBox, commentAfterBox, commentAtListBox;
	JButton ok, cancel;
	JFileChooser chooser = new JFileChooser();
	/**
	 * Construtor o gerExt serve para a linkar os gerenciadores
	 * from GerenciadorEExterno
	 * @param gerExt: Gerenciador principal da parte gráfica
	 */
	public PrintOptionsFrame(GerenciadorExterno gerExt){
		super(gerExt.retornarTelaPrincipal()); //cria a interface
		gerInterface = gerExt;
		jbInit();
	}

	/**
	 * Método que serva para inicializar os compontes do método
	 * 
	 */
	private void jbInit() {
		// Position and size are percentages of the main screen, e.g. a 1000x800 screen puts the
		// dialog at (150, 160) with size 250x224.
		setTitle(retornarMensagens("COD0007"));
		setLocation((gerInterface.getTamanhoHorizontal()*15)/100,
				(gerInterface.getTamanhoVertical()*20)/100);
		setSize((gerInterface.getTamanhoHorizontal()*25)/100, (gerInterface.getTamanhoVertical()*28)/100);
		// With a null layout nothing is positioned automatically, so every component needs its own
		// setLocation and setSize.
		setLayout(null);
		setResizable(false);
		apresentacao = new JLabel(retornarMensagens("COD0522"));
		apresentacao.setToolTipText(retornarMensagens("COD0523"));
		apresentacao.setLocation(10, 10);
		apresentacao.setSize(getWidth(), 20);
		// Listeners are attached after the boxes are created checked, so the initial state fires
		// no ItemEvent; the boolean fields are declared with the boxes' initial states.
		oriSpecBox = new JCheckBox(retornarMensagens("COD0524"), true);
		oriSpecBox.setLocation(apresentacao.getX(), apresentacao.getY()+apresentacao.getHeight()+10);
		oriSpecBox.setSize(getWidth(), 20);
		oriSpecBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				oriSpecBox_ItemStateChanged(e);}});
		desBox = new JCheckBox(retornarMensagens("COD0001"), true);
		desBox.setLocation(oriSpecBox.getX(), oriSpecBox.getY()+oriSpecBox.getHeight()+10);
		desBox.setSize(getWidth(), 20);
		desBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				desBox_ItemStateChanged(e);}});

		proofObBox = new JCheckBox(retornarMensagens("COD0525"), true);
		proofObBox.setLocation(desBox.getX(), desBox.getY()+desBox.getHeight()+10);
		proofObBox.setSize(getWidth(), 20);
		proofObBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				proofObBox_ItemStateChanged(e);}});

		commentBox = new JCheckBox(retornarMensagens("COD0279"), true);
		commentBox.setLocation(proofObBox.getX(), proofObBox.getY()+proofObBox.getHeight()+10);
		commentBox.setSize(getWidth(), 20);
		commentBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				commentBox_ItemStateChanged(e);}});
		ok = new JButton(gerInterface.retornarMensagem("COD0072"));
		ok.setBackground(getBackground());
		ok.setFont(new Font("Dialog", Font.BOLD, 12));
		ok.setLocation(commentBox.getX()+65, commentBox.getY()+commentBox.getHeight()+10);
		ok.setSize(70, 20);
		ok.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
			ok_actionPerformed(e);
			}});
		cancel = new JButton("Cancel");
		cancel.setLocation(ok.getX()+ok.getWidth()+10, ok.getY());
		cancel.setSize(80, 20);
		cancel.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				cancel_actionPerformed(e);	
			}});
		
		add(apresentacao);
		add(oriSpecBox);
		add(desBox);
		add(proofObBox);
		add(commentBox);
		add(ok);
		add(cancel);
		// These three sub-options sit under commentBox and are indented by 20 pixels.
		commentAtListBox = new JCheckBox(retornarMensagens("COD0526"), true);
		commentAtListBox.setLocation(commentBox.getX()+20, commentBox.getY()+commentBox.getHeight()+10);
		commentAtListBox.setSize(getWidth(), 20);
		commentAtListBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				commentOptionsBox_ItemStateChanged(e);
			}
		});
		// Comentarios antes da classe
		commentBeforeBox = new JCheckBox(retornarMensagens("COD0527"));
		commentBeforeBox.setLocation(commentAtListBox.getX(), commentAtListBox.getY()+commentAtListBox.getHeight()+10);
		commentBeforeBox.setSize(getWidth(), 20);
		commentBeforeBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				commentOptionsBox_ItemStateChanged(e);}});
		commentAfterBox = new JCheckBox(retornarMensagens("COD0528"));
		commentAfterBox.setLocation(commentBeforeBox.getX(), commentBeforeBox.getY()+commentBeforeBox.getHeight()+10);
		commentAfterBox.setSize(getWidth(), 20);
		commentAfterBox.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent e) {
				commentOptionsBox_ItemStateChanged(e);}
		});
		// With each box 20 pixels high this is 3*20 + 40 = 100 pixels; OriginalFrame subtracts the
		// same amount, so the two steps must stay symmetric.
		aumento = commentAtListBox.getHeight()+commentBeforeBox.getHeight()+commentAfterBox.getHeight()+40;
		setSize(getWidth(), getHeight()+aumento);
		ok.setLocation(ok.getX(), ok.getY()+aumento);
		cancel.setLocation(cancel.getX(), cancel.getY()+aumento);
		add(commentAtListBox);
		add(commentBeforeBox);
		add(commentAfterBox);
		repaint();
		// The ButtonGroup makes the three comment placements mutually exclusive.
		comentarios.add(commentAtListBox);
		comentarios.add(commentBeforeBox);
		comentarios.add(commentAfterBox);
	}
	/*
	 * Método exeutado caso selecione para imprimir as tabelas de provas
	 */
	protected void proofObBox_ItemStateChanged(ItemEvent e) {
		proofOb = e.getStateChange() == ItemEvent.SELECTED;
	}

	/**
	 * Método que será executado caso a tela de desenvolvimento seja imprimida
	 * @param e: Evento do click do mouse
	 */
	protected void desBox_ItemStateChanged(ItemEvent e) {
		des = e.getStateChange() == ItemEvent.SELECTED;
	}
	/**
	 * Método que será executado caso seja escolhido para pegar a tela originalSpecification
	 * @param e: Evento do click do mouse
	 */
	protected void oriSpecBox_ItemStateChanged(ItemEvent e) {
		originalSpec = e.getStateChange() == ItemEvent.SELECTED;}
	/**
	 * Método que será executado caso seja escolhido para pegar os comentários no programa
	 * @param e: Evento do click do mouse
	 */
	protected void commentBox_ItemStateChanged(ItemEvent e) {
		if(e.getStateChange() == ItemEvent.SELECTED){
			// Repeats the growth done in jbInit, so that re-checking restores the layout
			// OriginalFrame removed.
			aumento = commentAtListBox.getHeight()+commentBeforeBox.getHeight()+commentAfterBox.getHeight()+40;
			setSize(getWidth(), getHeight()+aumento);
			ok.setLocation(ok.getX(), ok.getY()+aumento);
			cancel.setLocation(cancel.getX(), cancel.getY()+aumento);
			add(commentAtListBox);
			add(commentBeforeBox);
			add(commentAfterBox);
			repaint();
			comentarios.add(commentAtListBox);
			comentarios.add(commentBeforeBox);
			comentarios.add(commentAfterBox);
			// The placement boxes kept their states while hidden; the flags follow them again.
			commentAtList = commentAtListBox.isSelected();
			commentBefore = commentBeforeBox.isSelected();
			commentAfter = commentAfterBox.isSelected();
		}
		else{
			// OriginalFrame clears these flags again, so unchecking leaves no comment placement
			// chosen.
			commentAtList = commentBefore = commentAfter = false;
			OriginalFrame();
		}
	}
	/**
	 * Método que é será execuado caso uma opção de letura de comentário que gostaria
	 * @param e: Evento do click do mouse
	 */
	protected void commentOptionsBox_ItemStateChanged(ItemEvent e) {
		if(e.getStateChange() == ItemEvent.SELECTED){
			// Only one branch runs per selection because the ButtonGroup deselects the other two
			// boxes.
			if(e.getSource() == commentAtListBox){
				commentAtList = true; 
				commentAfter = commentBefore = false;
			}
			else if(e.getSource() == commentBeforeBox){
				commentAtList = false;
				commentAfter = false;
				commentBefore = true;
			}
			else{
				commentAtList = false;
				commentAfter = true;
				commentBefore = false;
			}
		}
	}
	/**
	 * Método private que faz com que a tela volte ao seu tamanho original caso 
	 * retire a opção de imprimir os comentários
	 */
	private void OriginalFrame() {
		remove(commentAtListBox);
		remove(commentAfterBox);
		remove(commentBeforeBox);
		// Shrinks by the last computed aumento, which must equal the amount added when the options
		// were shown.
		setSize(getWidth(), getHeight()-aumento);
		ok.setLocation(ok.getX(), ok.getY()-aumento);
		cancel.setLocation(cancel.getX(), cancel.getY()-aumento);
		commentAfter = commentAtList = commentBefore = false;
		repaint();
	}

	/**
	 * Método que fecha a tela caso seja realizada a ação de cancelar
	 * @param e: Evento do click do mouse
	 */
	protected void cancel_actionPerformed(ActionEvent e) {
		setVisible(false);
	}

	/**
	 * Método que reserva todas as palavras que serão imprimidas na tela do usuário
	 * É acionada caso se tenha alguma opção selecionada para imprimir/criar uma arquivo latex
	 * do programa. Esse método coloca todas as informações ou seleciona os dados que serão
	 * imprecidos.
	 */
	protected void ok_actionPerformed(ActionEvent e) {
		// The preamble order matters: commands and packages must come before begin{document}.
		StringBuffer strText = new StringBuffer();
		strText.append("\\documentclass{article}\n\n");
		//chamando o método que coloca todos os comandos ultizados ao arquivo Latex
		adicionandoComandos(strText);
		//chamando o método que coloca todos os pacotes ultizados ao arquivo Latex
		adicionandoPacotes(strText);
		strText.append("\\begin{document}\n\n");
		strText.append("\\tableofcontents\n");
		//chamando o método que coloca a especificação original ao arquivo Latex
		if(originalSpec)
			adicionandoOriSpec(strText);
		//chamando o método que coloca todos as telas de dessenvolvimento ao arquivo Latex
		if(des)
			adicionandoDesenvolvimento(strText);
		strText.append("\\end{document}");
		// The dialog is hidden after the file chooser returns, unless writing the file failed.
		if(criandoArquivo(strText.toString()))
			setVisible(false);
	}

	/**
	 * Método que serve para adicionar no stringBuffer a tela da originalSpec do documento
	 * Serve tambem para a contagem de linhas por página e para adicionar ao centro 
	 * da página o titulo da mesma.
	 * @param strText
	 */
	private void adicionandoOriSpec(StringBuffer strText) {
		strText.append("\\newpage\n");
		strText.append("\\section{"+retornarMensagens("COD0535")+"}\n\n");
		// Undo and redo calls are paired across this method and adicionandoDesenvolvimento: the
		// redo here is skipped when des is set, because adicionandoDesenvolvimento always redoes.
		gerInterface.undoToPrintLatex();
		PrinterLatex printer = new PrinterLatex(Text.ESPECIFICACAO_ORIGINAL);
		// visitTerm returns Object; the cast assumes the printer yields one string per output
		// line.
		String[] ori = (String[])printer.visitTerm(gerInterface.retornarCopiaProgAtual());
		// Criando Listas para quando necessario colocar o titulo ao topo de página do latex
		LinkedList<String> result = DefinindoPags(ori, numeroIdealPorpags);
		// Colocando o texto já editado
		for(int i = 0; i < result.size(); i++)
			strText.append(result.get(i)+"\n");
		//voltando a tela principál para o original caso já tenhamos salvo os dados.
		if(des == false)
			gerInterface.redoPrintLatex();
		strText.append("\n\n");
	}

	/**
	 * Método que pegar o texto arquivo latex gerado e ultiza-o para colocar as margens
	 * de novas páginas.
	 * Sempre que for encontrado um /begin{alguma coisa} os demais comandos seguintes
	 * serão considerados fazendo parte daquele /begin até o aparecimento do seu respectivo
	 * /end.
	 * De forma simples, falando! Todo o comando que esteja aberto numa página e que
	 * apenas seja fechado na outra será colocado na outra página.
	 * Se o limite de linhas for ultrapassado acima a página será imprimida na continuação
	 * seguida do begin que pode ou não estar seguido do {alguma coisa que é um comentario
	 * de o que é o comando. Ex: \begin{axDef} Caso apenas tenha \begin vamos considerar que aí é 
	 * um comentario sem explicar o comando.
	 * @param texto: texto que será analizado
	 * @return O texto com as margens feitas
	 */
	private LinkedList<String> DefinindoPags(String[] texto, int numsPag){
		// Only lines that are neither a begin nor an end are counted, so with numsPag 44 a page
		// holds 44 plain lines plus any environment markers.
		LinkedList<String> result = new LinkedList<String>();
		// Stack of begin lines still open, innermost on top; an end line with no open begin makes
		// pop throw EmptyStackException.
		Stack<String> aux = new Stack<String>();
		int counter = 0;
		for(int i = 0; i < texto.length; i++){
			// The line that triggers the break is appended after the reopened commands and, like
			// any other line, is then checked for begin or end or counted on the new page.
			if(counter >= numsPag){
				// Colocando o fechamento dos comandos que não foram conluídos na página anterior
				for(int k = aux.size()-1; k > -1; k--){
					// Turns an open line such as \begin{theorem} into \end{theorem}%, closing it
					// on the current page; the % comments out the rest of the line.
					String str = aux.get(k).replace("\\begin", "\\end");
					str += "%";
					result.add(str);
				}
				// definindo a quebra de linha
				result.add("\\newpage");
				// reabrindo na nova página os comandos que ficaram abertos, o de fora primeiro
				for(int k = 0; k < aux.size(); k++){
					result.add(aux.get(k));
				}
				counter = 0;
			}
			if(texto[i].contains("\\begin")){
				aux.push(texto[i]);
			}
			else if(texto[i].contains("\\end")){
				aux.pop();
			}
			else{
				counter++;
			}
			result.add(texto[i]);
		}
		return result;
	}

	/**
	 * Método que serva para adicionar no stringBuffer a tela de desenvolvimento do documento
	 * Serve tambem para a contagem de linhas por página e para adicionar ao centro 
	 * da página o titulo da mesma.
	 */
	private void adicionandoDesenvolvimento(StringBuffer strText) {
		strText.append("\\newpage\n");
		strText.append("\\section{"+retornarMensagens("COD0532")+"}\n\n");
		//voltar o original caso seja escolhido tal opção.
		if(originalSpec == false){
			gerInterface.undoToPrintLatex();
		}
		PrinterLatex printer = new PrinterLatex(Text.DESENVOLVIMENTO);
		String[] des = (String[])printer.visitTerm(gerInterface.retornarCopiaProgAtual());
		// Criando Listas para quando necessario colocar o titulo ao topo de página do latex
		LinkedList<String> result = DefinindoPags(des, numeroIdealPorpags);
		// Colocando o texto já editado
		for(int i = 0; i < result.size(); i++){
			strText.append(result.get(i)+"\n");
		}
		// Voltar para o programa original.
		gerInterface.redoPrintLatex(strText);
	}

	/**
	 * método que coloca todas os pacotes ultizados ao arquivo Latex
	 */
	private void adicionandoPacotes(StringBuffer strText) {
		// circus.sty is one of the files CopiandoStyles places beside the .tex output.
		strText.append("\\usepackage{circus}\n");
		strText.append("\\usepackage{hyperref}\n");
	}

	/**
	 * método que coloca todos os comandos ultizados ao arquivo Latex.
	 * Permite alguns recursos a mais para melhores imprecões.
	 */
	private void adicionandoComandos(StringBuffer strText) {
		// Definition schema
		strText.append("\\newcommand{\\circdef}{\\defs}\n");
		// Sequential composition
		strText.append("\\newcommand{\\circseq}{\\Semi}\n");
		// Refines
		strText.append("\\newcommand{\\circrefines}{\\sqsubseteq}\n");
		// Simulates >
		strText.append("\\newcommand{\\circsimulates}{simulates >}\n");
		// Circus guard1
		strText.append("\\newcommand{\\lcircguard}{lcircguard}\n");
		// Circus guard2
		strText.append("\\newcommand{\\rcircguard}{rcircguard}\n");
		// circus guard :[expression]]
		strText.append("\\newcommand{\\circguard}{circguard}\n");
		// circus hide
		strText.append("\\newcommand{\\circhide}{circhide}\n");
		// Circus channel from
		strText.append("\\newcommand{\\circchannelfrom}{circhannelfrom}\n");
		// true
		strText.append("\\newcommand{\\true}{true}\n");
		// false
		strText.append("\\newcommand{\\false}{false}\n");
		// skip
		strText.append("\\newcommand{\\Skip}{skip}\n\n");
		// Stop
		strText.append("\\newcommand{\\Stop}{stop}\n\n");
	}

	/**
	 * Método que criará um arquivo .tex da string passada par ele. Esse método 
	 * tambem é responsavel por pegar os arquivos em .sty e colocar em mesmo lugar aonde
	 * foi salvo o arquivo .tex
	 * @param str: String que será colocada no arquivo.
	 * @return false se a gravação falhou (o usuário é avisado)
	 */
	private boolean criandoArquivo(String str) {
		try {
			JFileChooser fileChooser = new JFileChooser();
			File currentDir = new File(".");
			fileChooser = new JFileChooser(currentDir);
			fileChooser.setMultiSelectionEnabled(false);
			fileChooser.setDialogType( JFileChooser.SAVE_DIALOG );
			fileChooser.setDialogTitle(gerInterface.retornarMensagem("COD0542"));
			// The return value is ignored; a cancelled dialog leaves getSelectedFile null and
			// nothing is written.
			fileChooser.showSaveDialog( this );
			File file = fileChooser.getSelectedFile();
			if ( file != null )
			{
				String fileName = file.getPath();
				
				// Style files are copied before the .tex is written, into the folder the user
				// chose.
				CopiandoStyles(file.getParent());
				File output;
				// Adds the extension only when absent: "report" becomes "report.tex", "report.tex"
				// stays as is.
				if(fileName.endsWith(".tex")){
					output = new File(fileName);}
				else{
					output = new File(fileName+".tex");}
				FileOutputStream out = new FileOutputStream( output );
				// getBytes uses the platform default charset.
				byte[] data = str.getBytes();
				try 
				{
					out.write(data);
 					out.close();
 				} 
				catch (IOException e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(this, retornarMensagens("COD0540") + "\n" + e1.getMessage(), retornarMensagens("COD0007"), JOptionPane.ERROR_MESSAGE);
					return false;}
				}
		
			} 
		catch (Exception exception) {
			// Failures are printed to the console and shown to the user.
			exception.printStackTrace();
			JOptionPane.showMessageDialog(this, retornarMensagens("COD0540") + "\n" + exception.getMessage(), retornarMensagens("COD0007"), JOptionPane.ERROR_MESSAGE);
			return false;}
		return true;
	}

	/**
	 * Copia os arquivos zed.sty, circus.sty e csp.sty para o diretório informado.
	 * @param parentFile: diretório de destino
	 */
	private void CopiandoStyles(String parentFile) {
		try {
			// path is relative to the working directory; if any source file is missing, none of
			// the later copies are attempted.
			FileInputStream zedSty = new FileInputStream(path+"zed.sty");
			FileInputStream circusSty = new FileInputStream(path+"circus.sty");
			FileInputStream cspSty = new FileInputStream(path+"csp.sty");
			
			File saidaZed = new File(parentFile, "zed.sty");
			FileOutputStream toZed = new FileOutputStream(saidaZed);
			
			File saidaCircus = new File(parentFile, "circus.sty");
			FileOutputStream toCircus = new FileOutputStream(saidaCircus);
			
			File saidaCsp = new File(parentFile, "csp.sty");
			FileOutputStream toCsp = new FileOutputStream(saidaCsp);
			
			try {
				int i = 0;
				// Copies one byte at a time until read returns -1 at end of file.
				while((i = zedSty.read()) != -1)
					toZed.write(i);
				i = 0;
				while((i = circusSty.read()) != -1)
					toCircus.write(i);
				i = 0;
				while((i = cspSty.read()) != -1)
					toCsp.write(i);
				zedSty.close(); toZed.close();
				circusSty.close(); toCircus.close();
				cspSty.close(); toCsp.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	private String retornarMensagens(String string) {
		return gerInterface.retornarMensagem(string);
	}

}
