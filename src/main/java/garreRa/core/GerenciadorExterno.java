/*
 * Connects the Swing windows of the refinement tool with the internal manager, gerInterno, which
 * holds the program being developed. Opening a specification, collecting an action or process,
 * applying a law, undoing and redoing each go through gerInterno and then refresh the development,
 * code and obligation windows. Each applied law pushes a RespostaLei and a RelationRowLaw onto
 * parallel stacks. Undo moves the tops of these stacks, and of the term stack, onto matching redo
 * stacks, and redo moves them back. These stacks must stay in step with the action stacks kept by
 * telaPrincipal. For LaTeX export, undoToPrintLatex rewinds the recorded actions and the
 * redoPrintLatex methods replay them.
 */
package garreRa.core;

import garreRa.core.idt.IdtUtils;
import garreRa.core.print.Printer;
import garreRa.core.relations.DesfazerRelationsVisitor;
import garreRa.core.relations.RefazerRelationsVisitor;
import garreRa.core.relations.RelationRowLaw;
import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsUtils;
import garreRa.core.relations.UpdateRelationsVisitor;
import garreRa.core.storage.StatusGerenciadorExterno;
import garreRa.core.util.CodParamVisitor;
import garreRa.core.util.SelectionTermByStackVisitor;
import garreRa.core.util.SelectionTermVisitor;
import garreRa.core.util.TermoColetado;
import garreRa.core.util.Text;
import garreRa.gui.CaixaLeis;
import garreRa.gui.Comentario;
import garreRa.gui.InfoLei;
import garreRa.gui.InfoTelas;
import garreRa.gui.ParserErrorDialog;
import garreRa.gui.TelaCodigo;
import garreRa.gui.TelaDesenvolvimento;
import garreRa.gui.TelaObrigacao;
import garreRa.gui.TelaPrincipal;
import garreRa.util.ActionOrProcess;
import garreRa.util.CodNameParam;
import garreRa.util.CodigoParametro;
import garreRa.util.Identificador;
import garreRa.util.Internacional;
import garreRa.util.NatToRoman;
import garreRa.util.printLatex.PrinterLatex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import javax.swing.JOptionPane;
import javax.swing.JScrollBar;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.util.UnmarshalException;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.ast.ProcessTransformerPred;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.ast.TransformerPred;
import net.sourceforge.czt.circus.util.CircusUtils;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.parser.util.ParseException;
import net.sourceforge.czt.rules.RuleApplicationException;
import net.sourceforge.czt.session.CommandException;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.util.ZUtils;
import net.sourceforge.czt.zpatt.ast.Binding;
import net.sourceforge.czt.zpatt.ast.Sequent;
import net.sourceforge.czt.zpatt.ast.SequentList;

public class GerenciadorExterno {

	/**
	 * Relationships gathered through addRelacionamentos; novoProgramaTela replaces the list with a
	 * new empty one.
	 */
	private List<Relacionamento> relacionamentosTela;

	private GerenciadorInterno gerInterno;
	private TelaPrincipal telaPrincipal;
	private TelaDesenvolvimento telaDesenvolvimento;
	private TelaObrigacao telaObrigacao;
	private TelaCodigo telaCodigoAtual;
	private CaixaLeis caixaLeis;
	private InfoTelas infoTelas;

	/**
	 * One RelationRowLaw per applied law, in order of application. The top's line is passed to the
	 * obligation window when that law's obligations are listed.
	 */
	private Stack<RelationRowLaw> leisAplicadas;
	private Stack<RelationRowLaw> redoleisAplicadas;

	/**
	 * Terms moved in step with leisAplicadas. desfazer peeks the top to remove its obligation
	 * identifier, and the LaTeX undo and redo move entries between this stack and its redo twin.
	 */
	private Stack<Term> termosAplicados;
	private Stack<Term> redoTermosAplicados;

	private Internacional internacional;

	/**
	 * Monitor size, set only through setTamanhoMonitor; both are 0 until then.
	 */
	private int tamHorizontal;
	private int tamVertical;

	private String caracterClicado;

	/**
	 * The RespostaLei of each applied law. The top tells desfazer whether the law being undone
	 * left proof obligations.
	 */
	private Stack<RespostaLei> respostaLeisUtilizadas;
	private Stack<RespostaLei> redoRespostaLeisUtilizadas;

	private String fileName = "";

	/** Steps the user had undone before undoToPrintLatex; the redo methods for LaTeX stop there. */
	private int redoAntesDoLatex;
	
	private final static int numeroIdealPorpags = 44;

	public Stack<Term> getTermosAplicados(){
		return termosAplicados;
	}

	public Stack<Term> getRedoTermosAplicados(){
		return redoTermosAplicados;
	}
	
	public Stack<RespostaLei> getRespostasLeis(){
		return respostaLeisUtilizadas;
	}
	public Stack<RespostaLei> getRedoRespostasLeis(){
		return redoRespostaLeisUtilizadas;
	}
	public InfoTelas getInfoTelas() {
		return infoTelas;
	}



	public void setFileName(String nome){
		this.fileName = nome;
	}

	public String getFileName(){
		return this.fileName;
	}
	
	/**
	 * Builds an UpdateRelationsVisitor with tam and runs it over prog. The visit's result is
	 * discarded and nothing is returned.
	 */
	public void atualizarRelationsAnn(Term prog, int tam){
		UpdateRelationsVisitor updateVisitor = new UpdateRelationsVisitor(tam);
		updateVisitor.visitTerm(prog);
	}
	
	//Construtor
	public GerenciadorExterno(String linguagem, String pais) {

		// The three windows and the law box are built before TelaPrincipal because its constructor
		// takes them.
		internacional = new Internacional(linguagem, pais);
		gerInterno = new GerenciadorInterno(this);
		telaDesenvolvimento = new TelaDesenvolvimento(this);
		telaObrigacao = new TelaObrigacao(this);
		telaCodigoAtual = new TelaCodigo(this);
		caixaLeis = new CaixaLeis(this);
		telaPrincipal = new TelaPrincipal(this, telaDesenvolvimento, telaCodigoAtual, telaObrigacao, caixaLeis);
		infoTelas = new InfoTelas();
		//lista utilizada para guardar as respostas de leis.
		respostaLeisUtilizadas = new Stack<RespostaLei>();
		redoRespostaLeisUtilizadas = new Stack<RespostaLei>();
		relacionamentosTela = new ArrayList<Relacionamento>();
		leisAplicadas = new Stack<RelationRowLaw>();
		redoleisAplicadas = new Stack<RelationRowLaw>();
		termosAplicados = new Stack<Term>();
		redoTermosAplicados = new Stack<Term>();
	}

	public Stack<RelationRowLaw> retornarPilhaDeLeis(){
		return leisAplicadas;
	}
	
	/**
	 * Stack.peek throws EmptyStackException when no law has been applied.
	 */
	public RelationRowLaw retornarTopoLei(){
		return retornarPilhaDeLeis().peek();
	}
	
	public Stack<RelationRowLaw> retornarRedoPilhaDeLeis(){
		return redoleisAplicadas;
	}
	
	/**
	 * Same as retornarTopoLei, and it also throws EmptyStackException, here when nothing has been
	 * undone.
	 */
	public RelationRowLaw retornarRedoTopoLei(){
		return retornarRedoPilhaDeLeis().peek();
	}
	
	/**
	 * If gerInterno throws RuleApplicationException, it does so before any stack or window is
	 * touched. On success, the response and the law row are pushed first, so the obligation
	 * listing below can read the new law's line from the top of leisAplicadas.
	 */
	public void aplicarLei(NoPrograma programa, CircusLaw leiSelecionada) throws RuleApplicationException{
			RespostaLei resposta = gerInterno.aplicarLei(programa.getPrograma(), leiSelecionada);
			respostaLeisUtilizadas.push(resposta);
			RelationRowLaw leiLinha = new RelationRowLaw(leiSelecionada);
			leisAplicadas.push(leiLinha);
			retornarTelaDesenvolvimento().setarTelaTexto(resposta.getProgResultante(), "aplicar");
			retornarTelaCodigo().setarTela(gerInterno.retornarCopiaProgAtual());
			if (resposta.getObrigacoes().size() != 0) {
				SequentList obrigProva = resposta.getObrigacoes();
				retornarTelaObrigacao().listarObrigacoes(obrigProva, leisAplicadas.peek().getLinha());
				// The identifier inserted into the selected term is one less than the obligation
				// window's identifier after listing. This ties the term to the obligations just
				// listed.
				IdtUtils.InsertIdt(telaObrigacao.getIdentificador()-1, programa.getPrograma(), Identificador.OBRIGACAO);
			}
			// Only the name list for the option currently chosen in the main window is rebuilt.
			if (telaPrincipal.getOption().equals(ActionOrProcess.ACTIONS))
				atualizarAcoes();
			else
				atualizarProcessos();
	}

	/**
	 * Each of the four parse-related exceptions is printed and then null is returned. Callers must
	 * handle a null argument.
	 */
	public Term parseArgument(String str, CodigoParametro cod){
		try {
			return gerInterno.parseArguments(str, cod);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (UnmarshalException e) {
			e.printStackTrace();
		} catch (CommandException e) {
			e.printStackTrace();
		}
		return null;

	}


	public String getCaracterClicado(){
		return caracterClicado;
	}

	public Internacional getInternacional() {
		return internacional;
	}

	public int getTamanhoHorizontal(){
		return tamHorizontal;
	}

	public int getTamanhoVertical(){
		return tamVertical;
	}

	/**
	 * Replaces all windows built by the constructor and records the geometry of the three
	 * sub-windows in infoTelas before any is shown. It then shows the windows and loads the laws
	 * into the law box.
	 */
	public void inicializar() {
		telaDesenvolvimento = new TelaDesenvolvimento(this);
		telaObrigacao = new TelaObrigacao(this);
		telaCodigoAtual = new TelaCodigo(this);
		caixaLeis = new CaixaLeis(this);
		telaPrincipal = new TelaPrincipal(this, telaDesenvolvimento, telaCodigoAtual, telaObrigacao, caixaLeis);

		infoTelas.setInfoDes(telaDesenvolvimento.getHeight(), telaDesenvolvimento.getWidth(), telaDesenvolvimento.getX(), telaDesenvolvimento.getY());
		infoTelas.setInfoObri(telaObrigacao.getHeight(), telaObrigacao.getWidth(), telaObrigacao.getX(), telaObrigacao.getY());
		infoTelas.setInfoCod(telaCodigoAtual.getHeight(), telaCodigoAtual.getWidth(), telaCodigoAtual.getX(), telaCodigoAtual.getY());

		mostrarTelaDesenvolvimento();
		mostrarTelaObrigacao();
		mostrarTelaCodigoAtual();
		mostrarTelaPrincipal();
		abrirLeis();

	}

	public void listarCodigosAtuais() {

	}

	public void maximizarTelas() {
		telaDesenvolvimento.show();
		telaObrigacao.show();
		telaCodigoAtual.show();
	}

	public void minimizarTelas() {
		telaDesenvolvimento.hide();
		telaObrigacao.hide();
		telaCodigoAtual.hide();
	}


	public void mostrarTelaAjuda() {

	}

	public void mostrarTelaCodigoAtual() {
		telaCodigoAtual.setVisible(true);
	}

	public void mostrarTelaDesenvolvimento() {
		telaDesenvolvimento.setVisible(true);
	}

	public void mostrarTelaDigitacao(int numTela) {

	}

	public void mostrarTelaExplicacao() {

	}

	public void mostrarTelaNovaEspec() {

	}

	public void mostrarTelaObrigacao() {
		telaObrigacao.setVisible(true);
	}

	public void mostrarTelaPrincipal() {
		telaPrincipal.setVisible(true);
	}

	public void mostrarTelaSobre() {

	}

	public String natToRom(int valor, int qtd){
		return NatToRoman.natToRom(valor,qtd);
	}

	/**
	 * On success, the action names are listed whatever option the main window shows. A
	 * ParseException opens ParserErrorDialog with the message and the stack trace, one frame per
	 * line. IO and unmarshalling failures are only printed.
	 */
	public void novoPrograma(String pathPrograma){
		try {
			Term programa = gerInterno.openSpecification(pathPrograma);
			telaDesenvolvimento.setarTelaTexto(programa, "novo");
			telaCodigoAtual.setarTela(gerInterno.retornarCopiaProgAtual());

			atualizarAcoes();
		} catch (ParseException e) {
			String strStackTrace = "";
			StackTraceElement[] errorsTrace = e.getStackTrace();
			for (int i=0; i < errorsTrace.length; i++)
				strStackTrace += errorsTrace[i].toString() + "\n";

			ParserErrorDialog errorDialog = new ParserErrorDialog(this, pathPrograma, e.getLocalizedMessage(), strStackTrace);
			errorDialog.setVisible(true);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (UnmarshalException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Adds ".xml" when it is missing, so "prog" is saved as "prog.xml". The check is
	 * case-sensitive, so "prog.XML" becomes "prog.XML.xml". A failure to write is shown in a dialog
	 * and gives false.
	 */
	public boolean salvar(String path){
		try {
			if(path.endsWith(".xml"))
				gerInterno.salvar(retornarStatus(), new File(path));
			else
				gerInterno.salvar(retornarStatus(), new File(path+".xml"));
		} catch (IOException e) {
			e.printStackTrace();
			// The dialog title comes from message COD0465, and the body is message COD0632
			// followed by the exception's message.
			telaDesenvolvimento.showError(retornarMensagem("COD0465"), retornarMensagem("COD0632") + " " + e.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * Failures are only printed, so callers get no sign that loading went wrong.
	 */
	public void abrir(String path){
		try {
			gerInterno.abrir(new File(path));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Undo is enabled only when more than one action is recorded, which matches undoToPrintLatex
	 * keeping the bottom action. This method only enables buttons and never disables them.
	 */
	private void reconfigurarUndoRedos(){
		if(telaPrincipal.UltimasAcoes().size()>1)
			telaPrincipal.habilitarUndo();
		if(telaPrincipal.RedoUltimasAcoes().size()>0)
			telaPrincipal.habilitarRedo();
	}

	/**
	 * Builds a new snapshot from this manager at call time. salvar passes it to gerInterno for
	 * writing.
	 */
	private StatusGerenciadorExterno retornarStatus(){
		return new StatusGerenciadorExterno(this);
	}

	private void atualizarAcoes(){
		List<String> nomes = listarNomesActionPara();
		telaPrincipal.listarNomesTermsPara(nomes);
	}

	private void atualizarProcessos(){
		List<String> nomes = listarNomesProcessPara();
		telaPrincipal.listarNomesTermsPara(nomes);
	}

	/**
	 * Lists the process names in the order gerInterno returns them, then puts message COD0514 in
	 * front. For processes P and Q the result is [COD0514 text, P, Q].
	 */
	public List<String> listarNomesProcessPara(){
		List<ProcessPara> processos = gerInterno.retornarProcessPara();
		List<String> nomes = new ArrayList<String>();
		for(ProcessPara process : processos){
			String nome = process.getZName().getWord();
			nomes.add(nome);
		}
		nomes.add(0, retornarMensagem("COD0514"));
		return nomes;
	}

	/**
	 * Skips the hidden main action and adds one label per basic process, numbered from 0. Message
	 * COD0472 goes in front. For actions A, $$mainAction and B and two basic processes the result
	 * is [COD0472 text, A, B, COD0471 text(0), COD0471 text(1)].
	 */
	public List<String> listarNomesActionPara(){
		List<ActionPara> acoes = gerInterno.retornarActionsPara();
		ListTerm<BasicProcess> basicProc = gerInterno.retornarBasicProcess();
		List<String> nomes = new ArrayList<String>();
		int i=0;
		for(ActionPara acao : acoes){
			String nome = acao.getZName().getWord();
			if (!nome.equals("$$mainAction"))
				nomes.add(nome);
			i++;
		}
		// The counter restarts here so basic-process labels start at 0.
		i=0;
		for(BasicProcess proc : basicProc){
			nomes.add(getInternacional().retornarMensagem("COD0471")+"("+i+")");
			i++;
		}
		nomes.add(0, retornarMensagem("COD0472"));
		return nomes;
	}

	public void abrirLeis(){
		List<CircusLaw> abrir = gerInterno.createLaws();
		for(CircusLaw lei : abrir)
			caixaLeis.adicionarLei(lei);
	}

	public CaixaLeis retornarCaixaLeis(){
		return caixaLeis;
	}

	/**
	 * Builds a header from COD0470 and adds one "  -> " line per error, wrapped by quebrarString.
	 * The text is shown as an information dialog titled with COD0465.
	 */
	public void exibirErrosLei(List errors){
		String strErrors = retornarMensagem("COD0470");
		strErrors += "\n";
		for (Object next : errors) {
			String strNext = quebrarString(next.toString());
			strErrors += "  -> " + strNext + "\n";
		}

		telaDesenvolvimento.showError(retornarMensagem("COD0465"), strErrors, JOptionPane.INFORMATION_MESSAGE);
	}

	public void addRelacionamentos(List<Relacionamento> rels){
		relacionamentosTela.addAll(rels);
	}

	public List<Relacionamento> getRelacionamentos(){
		return relacionamentosTela;
	}

	/**
	 * Any name beginning with the COD0471 text, which is the basic-process label from
	 * listarNomesActionPara, maps to $$mainAction whatever its number. When the term is found, it
	 * is shown and marked with collected-term identifiers; a null result changes nothing.
	 */
	public void coletarCodigoAcao(String nome){
		if (nome.startsWith(retornarMensagem("COD0471")))
			nome = "$$mainAction";
		
		Term action = gerInterno.coletarCodigoAcao(nome);
		if (action != null){
			telaDesenvolvimento.setarTelaTexto(action, "coletar");
			IdtUtils.inserirIdtTermoColetado(action);
		}
	}

	public void coletarCodigoProcesso(String nome){
		Term process = gerInterno.coletarCodigoProcesso(nome);
		if (process != null){
			telaDesenvolvimento.setarTelaTexto(process, "coletar");
			IdtUtils.inserirIdtTermoColetado(process);
		}
	}

	/**
	 * Resolves a collected entry to its term without showing it, using the same basic-process
	 * mapping as coletarCodigoAcao. It does not change the entry, unlike removerIdts.
	 */
	public Term TermFromName(TermoColetado nome){
		String name = nome.getNome();
		if (nome.getTipo().equals(ActionOrProcess.ACTIONS)){
			if (nome.getNome().startsWith(retornarMensagem("COD0471")))
				name = "$$mainAction";
			return gerInterno.coletarCodigoAcao(name);
		}
		else
			return gerInterno.coletarCodigoProcesso(name);
	}

	/*
	 * linhaI = linha inicial da seleção. 
	 * linhaF = linha final da seleção.  
	 *  */
	public NoPrograma retornarProgramaSelecionado(int linhaI, int linhaF){
		// The line range is wrapped in a RelationsAnn, and the visitor uses it to select the
		// matching part of the current program. The method returns null when no program is loaded.
		SelectionTermVisitor seleciona = new SelectionTermVisitor(new RelationsAnn(linhaI,linhaF));
		if(gerInterno.retornarProgAtual() != null){
			Term result = gerInterno.retornarProgAtual().accept(seleciona);
			return new NoPrograma(result);
		}
		return null;
	}

	/*
	 * linhaI = linha inicial da seleção. 
	 * linhaF = linha final da seleção.  
	 *  */
	public Term retornarProgramaRelacionado(int linhaI, int linhaF){
		// Unlike retornarProgramaSelecionado, there is no null check, so a program must already be
		// loaded. The stack-based visitor's result is returned unwrapped.
		SelectionTermByStackVisitor seleciona = new SelectionTermByStackVisitor(new RelationsAnn(linhaI,linhaF));
		Term result = gerInterno.retornarProgAtual().accept(seleciona);
		return result;
	}

	public NoPrograma retornarNoPrograma(int idPrograma){
		NoPrograma result = null;
		return result;
	}

	/**
	 * Existing windows are reset through novaTela, and a missing one is created. A new
	 * GerenciadorInterno drops the loaded program, while TelaPrincipal itself is kept.
	 */
	public void novoProgramaTela(){
		relacionamentosTela = new ArrayList<Relacionamento>();
		// esvaziarPilhas clears only the two response stacks. The law and term stacks are not
		// cleared here.
		esvaziarPilhas();
		if(telaDesenvolvimento != null)
			telaDesenvolvimento.novaTela(this);
		else
			telaDesenvolvimento = new TelaDesenvolvimento(this);
		if(telaObrigacao != null)
			telaObrigacao.novaTela(this);
		else
			telaObrigacao = new TelaObrigacao(this);
		if(telaCodigoAtual != null)
			telaCodigoAtual.novaTela(this);
		else
			telaCodigoAtual = new TelaCodigo(this);
		gerInterno = new GerenciadorInterno(this);

		mostrarTelaDesenvolvimento();
		mostrarTelaCodigoAtual();
		mostrarTelaObrigacao();
		mostrarTelaPrincipal();
	}

	/**
	 * Same layout as exibirErrosLei, with header message COD0466.
	 */
	public void showTypecheckerErrors(List errors){
		String strErrors = retornarMensagem("COD0466");
		strErrors += "\n";
		for (Object next : errors) {
			String strNext = quebrarString(next.toString());
			strErrors += "  -> " + strNext + "\n";
		}

		telaDesenvolvimento.showError(retornarMensagem("COD0465"), strErrors, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Splits the text into 100-character pieces by recursion, starting each continuation on a new
	 * line indented by seven spaces. A 250-character text becomes 100 chars, newline, indent plus
	 * 100, newline, indent plus 50. Text of exactly 100 characters is left whole.
	 */
	private String quebrarString(String texto){
		String strTmp = texto;
		if(texto.length() > 100){
			strTmp = texto.substring(0, 100);
			strTmp += "\n";
			strTmp += "       " + quebrarString(texto.substring(100));
		}
		return strTmp;
	}

	public int retornarIdentificador(){
		return telaDesenvolvimento.retornarIdentificador();
	}

	/*
	 * Retorna o número da linha do programa na tela de desenvolvimento
	 */
	public int retornarLinhaDes(int idPrograma){
		return telaDesenvolvimento.retornarLinhaDes(idPrograma);
	}

	public String retornarMensagem(String codigo){
		String mensagem = internacional.retornarMensagem(codigo);
		return mensagem;
	}

	public NoPrograma retornarProgSelecionado(){
		return telaDesenvolvimento.retornarProgSelecionado();
	}

	public TelaDesenvolvimento retornarTelaDesenvolvimento(){
		return telaDesenvolvimento;
	}

	public TelaObrigacao retornarTelaObrigacao() {
		return telaObrigacao;
	}

	public TelaCodigo retornarTelaCodigo(){
		return telaCodigoAtual;
	}
	
	public TelaPrincipal retornarTelaPrincipal(){
		return telaPrincipal;
	}
	
	public void salvarOpcoes(boolean des, boolean op, boolean cod, boolean com){
		String strDesenvolvimento = new String();
		String strObrigacao = new String();
		String strCodigo = new String();
		String strComentario = new String();
		
		telaPrincipal.saveFile(strDesenvolvimento, strObrigacao, strCodigo, strComentario);
	}

	//set do foco
	public void setarFocus() {
		mostrarTelaObrigacao();
		mostrarTelaDesenvolvimento();
		mostrarTelaCodigoAtual();
		mostrarTelaPrincipal();
	}

	public void setarStatus(String status){
		telaPrincipal.setarStatus(status);
	}

	public void setCaracterClicado(String carac) {
		caracterClicado = carac;
	}

	public void setTamanhoMonitor(int x, int y) {
		tamHorizontal = x;
		tamVertical = y;
	}

	public void tirarSelecao(){
		telaDesenvolvimento.tirarSelecao();
		telaObrigacao.tirarSelecao();
	}

	/**
	 * For a law, the internal program is rolled back first and the code window and name list are
	 * rebuilt from it. The response is moved to redo before the development window undoes, and the
	 * law row is moved after. The applied-term stack is only peeked here, not moved.
	 */
	public void desfazer(int lastaction){
		
		if(lastaction == TelaPrincipal.ACAO_LEI){
			gerInterno.desfazer();
			telaCodigoAtual.setarTela(gerInterno.retornarCopiaProgAtual());
			if (telaPrincipal.getOption().equals(ActionOrProcess.ACTIONS))
				atualizarAcoes();
			else
				atualizarProcessos();

			// The obligation identifier is removed, and the obligation window undone, only when
			// the response being undone had obligations.
			if(!respostaLeisUtilizadas.isEmpty()){
				if(respostaLeisUtilizadas.peek().getObrigacoes().size() != 0){
					IdtUtils.removeIdt(getTermosAplicados().peek(), Identificador.OBRIGACAO);
					telaObrigacao.desfazer();
				}
				redoRespostaLeisUtilizadas.push(respostaLeisUtilizadas.pop());
			}
		}
		
		telaDesenvolvimento.desfazer(lastaction);
		
		if(lastaction == TelaPrincipal.ACAO_LEI && !leisAplicadas.isEmpty()){
			redoleisAplicadas.add(leisAplicadas.pop());
		}
		

	}
	
	/**
	 * Needs non-empty redo stacks for the kind being redone, since peek and pop throw
	 * EmptyStackException otherwise. Each redo entry is read while still on its stack and moved
	 * only afterwards.
	 */
	public void refazer(int redolastaction){

		if(redolastaction == TelaPrincipal.ACAO_LEI){
			gerInterno.refazer();
			telaCodigoAtual.setarTela(gerInterno.retornarCopiaProgAtual());
			telaDesenvolvimento.setarTelaTexto(redoRespostaLeisUtilizadas.peek().getProgResultante(), "reaplicar");
			
			if(redoRespostaLeisUtilizadas.peek().getObrigacoes().size() != 0){
				// The obligations use the line of the law row still on top of the redo stack,
				// which is moved only further down.
				telaObrigacao.listarObrigacoes(redoRespostaLeisUtilizadas.peek().getObrigacoes(), redoleisAplicadas.peek().getLinha());
				IdtUtils.InsertIdt(telaObrigacao.getIdentificador()-1, getRedoTermosAplicados().pop(), Identificador.OBRIGACAO);
			}
			else {
				// A redo term is popped in both branches so the term stack stays aligned with the
				// law stacks.
				getRedoTermosAplicados().pop();
			}
			
			retornarPilhaDeLeis().push(retornarRedoPilhaDeLeis().pop());
			
			if(telaPrincipal.getOption().equals(ActionOrProcess.ACTIONS))
				atualizarAcoes();
			else
				atualizarProcessos();
	
			// Errors come from the response still on the redo stack. It is moved to the undo side
			// only after they are shown.
			List errors = redoRespostaLeisUtilizadas.peek().getErrors();
			if(errors != null && !errors.isEmpty())
				showTypecheckerErrors(errors);
			
			respostaLeisUtilizadas.push(redoRespostaLeisUtilizadas.pop());
			
		}
		else{
			
			// Re-collects the top redo entry by its type and name, then moves that entry back to
			// the undo list.
			if(telaPrincipal.getRedoAcoesColetadas().peek().getTipo().equals(ActionOrProcess.ACTIONS))
				coletarCodigoAcao(telaPrincipal.getRedoAcoesColetadas().peek().getNome());
			else
				coletarCodigoProcesso(telaPrincipal.getRedoAcoesColetadas().peek().getNome());
			telaPrincipal.getUndoAcoesColetadas().push(telaPrincipal.getRedoAcoesColetadas().pop());

		}
	}

	/**
	 * Reads the transformation from the action relation for action laws and from the process
	 * relation otherwise. redoPrintLatex maps the result to a LaTeX relation symbol.
	 */
	public Transformation getType(CircusLaw c){
		TransformerPred trPred;
		if(c.isActionLaw())
			trPred = c.getActionRel();
		else
			trPred = c.getProcessRel();
		
		Transformation result = trPred.getTransformation();
		return result;
	}

	/**
	 * Clears only the response stacks. The law and term stacks and their redo twins keep their
	 * contents.
	 */
	public void esvaziarPilhas(){
		respostaLeisUtilizadas.clear();
		redoRespostaLeisUtilizadas.clear();
	}
	
	/**
	 * Empties all three redo stacks while the undo stacks stay as they are.
	 */
	public void esvaziarRedoPilhas(){
		redoTermosAplicados.clear();
		redoleisAplicadas.clear();
		redoRespostaLeisUtilizadas.clear();
	}
	
	public void desceRoll(){
		// Setting the value to the maximum scrolls the development text to its end.
		JScrollBar bar = retornarTelaDesenvolvimento().getRoll().getVerticalScrollBar();
		bar.setValue(bar.getMaximum());
			
	}
	
	/**
	 * The term is resolved as in TermFromName, and the visitor is then run over it.
	 */
	public void desfazerRelacoes(TermoColetado name){
		Term termo = TermFromName(name);
		DesfazerRelationsVisitor des = new DesfazerRelationsVisitor();
		des.visitTerm(termo);
	}
	
	public void refazerRelacoes(TermoColetado name){
		Term termo = TermFromName(name);
		RefazerRelationsVisitor ref = new RefazerRelationsVisitor();
		ref.visitTerm(termo);
	}

	/**
	 * Prints each proviso's predicate with the main window's mark and hands the lines to infoLaw,
	 * numbered from 1. The count of provisos is also written to standard output.
	 */
	public void setarObrigacoesDaLei(CircusLaw law, InfoLei infoLaw){
		String[] resTemp = null;
		SequentList seqList = law.getProvisoos();
		Printer printer = new Printer(retornarTelaPrincipal().getMark());
		int counterPreds = 1;
		System.out.println(seqList.size());
		for (Sequent seq: seqList){
			Pred pred = seq.getPred();
			resTemp = (String[]) printer.visitTerm(pred);
			infoLaw.setObrigacoes(resTemp, counterPreds);
			counterPreds++;
		}
	}

	/**
	 * The before side of the law is its relation's spec: the action relation for action laws,
	 * otherwise the process relation.
	 */
	public void setarAntesDaLei(CircusLaw law, InfoLei infoLei) {
		Printer printer = new Printer(retornarTelaPrincipal().getMark());
		if (law.isActionLaw()) {
			ActionTransformerPred antesPred = law.getActionRel();
			CircusAction antes = antesPred.getSpec();
			String[] result = (String[])printer.visitTerm(antes);
			infoLei.setAntes(result);
		}
		else{
			ProcessTransformerPred antesPred = law.getProcessRel();
			CircusProcess antes = antesPred.getSpec();
			String[] result = (String[])printer.visitTerm(antes);
			infoLei.setAntes(result);
		}
	}
	
	/**
	 * The after side is the relation's impl, chosen the same way as in setarAntesDaLei.
	 */
	public void setarDepoisDaLei(CircusLaw law, InfoLei infoLei){
		Printer printer = new Printer(retornarTelaPrincipal().getMark());
		if (law.isActionLaw()) {
			ActionTransformerPred depoisPred = law.getActionRel();
			CircusAction depois = depoisPred.getImpl();
			String[] result = (String[])printer.visitTerm(depois);
			infoLei.setDepois(result);
		}
		else{
			ProcessTransformerPred depoisPred = law.getProcessRel();
			CircusProcess depois = depoisPred.getImpl();
			String[] result = (String[])printer.visitTerm(depois);
			infoLei.setDepois(result);
		}
		
	}

	/**
	 * For each joker, CodParamVisitor gives the parameter code and name, the law box asks for an
	 * argument, and gerInterno binds the joker to it. Equal bindings merge in the HashSet, and an
	 * empty set of jokers gives an empty result.
	 */
	public Set<Binding> mostrarTelaParametros(Set<Term> jokers) {
		Set<Binding> bindings = new HashSet<Binding>();
		for (Term term : jokers) {
			CodParamVisitor visitor = new CodParamVisitor();
			CodNameParam cod = term.accept(visitor);
			Term argumento = retornarCaixaLeis().mostrarTelaParametro(cod.getCodigo(),cod.getName()); 
			Binding bind = gerInterno.createBinding(term, argumento);
			bindings.add(bind);
		}
		return bindings;
	}
	

	/**
	 * With a program loaded, its stack relations are removed and the development text is redrawn
	 * from it before the code window is refreshed. The obligation table is reset in either case.
	 */
	public void MudandoProgramaOriginal() {
		if(gerInterno.retornarProgAtual() != null){
			RelationsUtils.removeStack(gerInterno.retornarProgAtual());
			
			retornarTelaDesenvolvimento().setarTelaTextoDePrograma(gerInterno.retornarProgAtual());
		}
		retornarTelaObrigacao().novaTabela();
		if (gerInterno.retornarProgAtual() != null)
			telaCodigoAtual.setarTela(gerInterno.retornarCopiaProgAtual());
		
	}

	/**
	 * The laws are filtered from those currently held by the law box, not from a fresh list.
	 */
	public List<CircusLaw> retornarLeisAplicaveis(Term term) {
		List<CircusLaw> result = gerInterno.filterLaws(term, retornarCaixaLeis().getLaws());
		return result;
	}

	public CircusLaw retornarLeiSelecionada() {
		return retornarCaixaLeis().retornarLeiSelecionada();
	}

	public void HabilitarAplicarLei() {
		retornarTelaPrincipal().HabilitarAplicarLei();
	}

	public void DesabilitarAplicarLei() {
		retornarTelaPrincipal().DesabilitarAplicarLei();
	}

	public void InserirComentario(String text) {
		telaDesenvolvimento.InserirComentario(text);
		
	}

	public void EditarComentario(String text) {
		telaDesenvolvimento.EditarComentario(text);
		
	}

	public void RemoverComentario(Comentario comment) {
		telaDesenvolvimento.removerComentario(comment);
	}
	
	
	
	
	
	/**
	 * Stack fields are replaced by the stacks held in status. The action stacks in telaPrincipal
	 * are restored before reconfigurarUndoRedos, because it reads their sizes. desceRoll runs
	 * last, after the development text has been set.
	 */
	public void setarTodosCampos(StatusGerenciadorExterno status){
		habilitarComboBox();
		telaCodigoAtual.setarTela(gerInterno.retornarCopiaProgAtual());
		gerInterno.retornarActionsPara();
		gerInterno.retornarProcessPara();
		if (telaPrincipal.getOption().equals(ActionOrProcess.ACTIONS))
			atualizarAcoes();
		else
			atualizarProcessos();

		termosAplicados = status.getTermosAPlicados();
		redoTermosAplicados = status.getRedoTermosAPlicados();
		leisAplicadas = status.getLeisAplicadas();
		redoleisAplicadas = status.getRedoLeisAplicadas();
		respostaLeisUtilizadas = status.getRespostasLei();
		redoRespostaLeisUtilizadas = status.getRedoRespostasLeis();
		
		retornarTelaDesenvolvimento().setarTexto(status.getTextoDes());
		retornarTelaDesenvolvimento().setarIdentificador(status.retornarIdentifier());
		retornarTelaDesenvolvimento().setarIdentificadorComentario(status.retornarIdentifierComment());
		retornarTelaDesenvolvimento().setarTextoPos(status.retornarTextPosition());
		retornarTelaDesenvolvimento().setarComentarios(status.retornarComentarios());
		retornarTelaDesenvolvimento().setarTabelaComentariosLei(status.TabelaComentariosLei());
		retornarTelaDesenvolvimento().setarTabelaComentariosTermo(status.TabelaComentariosTermo());	
		retornarTelaDesenvolvimento().setarTextoPosAntiogo(status.getPosTextoAntigo());
		retornarTelaDesenvolvimento().setCont(status.getContador());
		
		retornarTelaObrigacao().setarTexo(status.getStrObri());
		retornarTelaObrigacao().setarDesfazLinhas(status.getDesfazTelaLinha());
		retornarTelaObrigacao().setarLeiLinha(status.getRowXLaw());
		retornarTelaObrigacao().setarLinhaPos(status.getLinhaTelaObri());
		retornarTelaObrigacao().setIdentificador(status.getIdt());
		
		retornarTelaPrincipal().setarLastAction(status.getUltimacao());
		retornarTelaPrincipal().setarRedoLastAction(status.getRedoUltimacao());
		retornarTelaPrincipal().setarUndoAcoesColetadas(status.getDesfazAcaoColetada());
		retornarTelaPrincipal().setarRedoAcoesColetadas(status.getRefazAcaoColetada());
		reconfigurarUndoRedos();
		desceRoll();
	}
	
	private void habilitarComboBox(){
		telaPrincipal.inicializarOptComboBox();
	}

	public void AtualizarNomeTerms() {
		if (telaPrincipal.getOption().equals(ActionOrProcess.ACTIONS))
			atualizarAcoes();
		else
			atualizarProcessos();
		
	}

	public boolean haveProgram() {
		if(gerInterno.retornarProgAtual() != null)
			return true;
		return false;
	}

	public String[] retornarTextoDes(){
		// Copies the development window's lines into a new array, one entry per line.
		int size = telaDesenvolvimento.getTextoDes().size();
		String [] linhas = new String [size];
		for(int i = 0; i < size; i++){
			linhas[i] = telaDesenvolvimento.getTextoDes().get(i);
		}
		return linhas;
	}
	
	public String[] retornarTextoObri(){
		int size = telaObrigacao.getTextoObri().size();
		String [] linhas = new String [size];
		for(int i = 0; i < size; i++){
			linhas[i] = telaObrigacao.getTextoObri().get(i);
		}
		return linhas;
	}

	public Term retornarCopiaProgAtual() {
		return gerInterno.retornarCopiaProgAtual();
	}
	
	/**
	 * Passes the arguments on in the order IdtUtils.InsertIdt takes them, with the index first.
	 */
	public void inserirIdt(Term programa, int i, Identificador tipo){
		IdtUtils.InsertIdt(i, programa, tipo);
	}

	//Leis undoToPrintLatex
	public void undoToPrintLatex(){
		
		// Records the redo depth before rewinding so the redoPrintLatex methods stop where the
		// user was. For 5 recorded actions and 2 redos, it saves 2, moves 4 actions to redo and
		// leaves 1, giving 6 redos.
		redoAntesDoLatex = telaPrincipal.RedoUltimasAcoes().size();
		// Only gerInterno and the stacks change here; no window is refreshed while rewinding.
		while(retornarTelaPrincipal().UltimasAcoes().size()>=2){
			int lastaction = telaPrincipal.UltimasAcoes().peek();
			if(lastaction == TelaPrincipal.ACAO_COLETAR || lastaction == TelaPrincipal.ACAO_LEI){
				if(lastaction == TelaPrincipal.ACAO_LEI){
					// A law action rolls back the internal program and moves its term and its
					// response to the redo side.
					gerInterno.desfazer();
					getRedoTermosAplicados().push(getTermosAplicados().pop());
					if(!respostaLeisUtilizadas.isEmpty())
						redoRespostaLeisUtilizadas.push(respostaLeisUtilizadas.pop());
				}
				if(!leisAplicadas.isEmpty())
					redoleisAplicadas.push(leisAplicadas.pop());
				if(lastaction == TelaPrincipal.ACAO_COLETAR)
					telaPrincipal.getRedoAcoesColetadas().push(telaPrincipal.getUndoAcoesColetadas().pop());
			
				telaPrincipal.RedoUltimasAcoes().push(telaPrincipal.UltimasAcoes().pop());
		
			}
		}
	}

	/**
	 * Unlike TermFromName, this rewrites a basic-process label in coletado itself to $$mainAction.
	 * The caller's entry changes.
	 */
	public void removerIdts(TermoColetado coletado){
		if (coletado.getTipo().equals(ActionOrProcess.ACTIONS)){
			if (coletado.getNome().startsWith(retornarMensagem("COD0471")))
				coletado.setNome("$$mainAction");

			Term action = gerInterno.coletarCodigoAcao(coletado.getNome());
			if (action != null)
				IdtUtils.removeIdtTermoColetado(action);
		}
		else{
			Term process = gerInterno.coletarCodigoProcesso(coletado.getNome());
			if (process != null)
				IdtUtils.removeIdtTermoColetado(process);
		}
	}

	//Leis redoToPrintLatex
	public void redoPrintLatex(){
		
		// Replays redo entries until the redo count is back to the depth saved by
		// undoToPrintLatex. With 6 redos and a saved 2, it replays 4. Only gerInterno and the
		// stacks change.
		while(telaPrincipal.RedoUltimasAcoes().size() > redoAntesDoLatex){
			Integer redolastaction = telaPrincipal.RedoUltimasAcoes().peek();
			if(redolastaction == TelaPrincipal.ACAO_LEI){
				gerInterno.refazer();
				getTermosAplicados().push(getRedoTermosAplicados().pop());
				retornarPilhaDeLeis().push(retornarRedoPilhaDeLeis().pop());
				respostaLeisUtilizadas.push(redoRespostaLeisUtilizadas.pop());
						
			}
			else{
				telaPrincipal.getUndoAcoesColetadas().push(telaPrincipal.getRedoAcoesColetadas().pop());
			}	
			telaPrincipal.UltimasAcoes().push(telaPrincipal.RedoUltimasAcoes().pop());
			
		}
	}

	//Leis redoToPrintLatex
	public void redoPrintLatex(StringBuffer strText ){
		
		// Counts laws from 1. natToRom(idtLaw, 0), upper-cased, labels each law in the output.
		int idtLaw = 1;
				
		while(telaPrincipal.RedoUltimasAcoes().size() > redoAntesDoLatex){
			Integer redolastaction = telaPrincipal.RedoUltimasAcoes().peek();
			if(redolastaction == TelaPrincipal.ACAO_LEI){

				boolean isCircusPara = false, isZPara = false;

				gerInterno.refazer();
				
							
				// The resulting program and the law row are read from the tops of the redo stacks.
				// Both are moved to the undo side only at the end of this branch.
				Term prog = redoRespostaLeisUtilizadas.peek().getProgResultante();
				PrinterLatex printer = new PrinterLatex(Text.DESENVOLVIMENTO);
				String[] desText = (String[])printer.visitTerm(prog);
				String symbol;
				CircusLaw leiAplicada;
				Transformation tipo;
				String id = natToRom(idtLaw,0); 
				idtLaw++;
				leiAplicada = retornarRedoTopoLei().getLaw();
				symbol = id.toUpperCase();
				String nome = leiAplicada.getName();
				
				tipo = getType(leiAplicada);
				// Equivalence gives "=", Refinement gives \circrefines, and any other
				// transformation gives \circsimulates. The law's quoted name follows after \t1.
				if(tipo.equals(Transformation.Equivalence))
					symbol += " =  ";
				else if (tipo.equals(Transformation.Refinement)) 
					symbol += " \\circrefines";
				else
					symbol += " \\circsimulates";

				symbol += " \\t1" + " \"" + nome +"\"";
				
				strText.append("\\begin{circus}\n");
				strText.append(symbol + " \\\\ \n");
				strText.append("\\end{circus}\n");
				
				// Actions, processes and Circus global or inner-process paragraphs go in a circus
				// environment, and other Z paragraphs in a zed environment. Any other term is
				// printed without an environment.
				if(((prog instanceof CircusAction)) || ((prog instanceof CircusProcess))){
					isCircusPara = true;
				}
				else if(prog instanceof Para){
					if (CircusUtils.isCircusGlobalPara((Para)prog) || CircusUtils.isCircusInnerProcessPara((Para)prog)){
						isCircusPara = true;
					}
					else
					if (ZUtils.isZPara((Para)prog)){
						isZPara = true;
					}
				}
				
				if (isCircusPara)
					strText.append("\\begin{circus}  \n");
				else if(isZPara)
					strText.append("\\begin{zed}  \n");

				// Each line is indented with \t1 and gets a trailing \\ line break unless it
				// already ends with one.
				for (int i = 0; i < desText.length; i++){
					if (desText[i].endsWith("\\\\"))
						strText.append("\\t1  " + desText[i] + "\n");
					else
						strText.append("\\t1  " + desText[i] + "  \\\\ " + "\n");
				}
				
				if (isCircusPara)
					strText.append("\\end{circus}  \n\n");
				else if(isZPara)
					strText.append("\\end{zed}  \n\n");

				
				getTermosAplicados().push(getRedoTermosAplicados().pop());
				retornarPilhaDeLeis().push(retornarRedoPilhaDeLeis().pop());
				respostaLeisUtilizadas.push(redoRespostaLeisUtilizadas.pop());
			}
			else{
				// The results of these two calls are discarded before the collected term is looked
				// up.
				gerInterno.retornarActionsPara();
				gerInterno.retornarProcessPara();
				if(telaPrincipal.getRedoAcoesColetadas().peek().getTipo().equals(ActionOrProcess.ACTIONS)){
					
					String nome = telaPrincipal.getRedoAcoesColetadas().peek().getNome();
					
					// Basic-process labels map to $$mainAction as in coletarCodigoAcao. The
					// collected action is printed after a COD0539 header inside a circus
					// environment.
					if (nome.startsWith(retornarMensagem("COD0471")))
						nome = "$$mainAction";

					Term action = gerInterno.coletarCodigoAcao(nome);
					if (action != null){
						PrinterLatex printer = new PrinterLatex(Text.DESENVOLVIMENTO);
						String[] desText = (String[])printer.visitTerm(action);
						
						strText.append("\\t1 \\t1   " + retornarMensagem("COD0539") + " \n");
						strText.append("\\begin{circus}  \n");
						for (int i = 0; i < desText.length; i++)
							if (desText[i].endsWith("\\\\"))
								strText.append("\\t1  " + desText[i] + "\n");
							else
								strText.append("\\t1  " + desText[i] + "  \\\\ " + "\n");
						
						strText.append("\\end{circus}  \n\n");
					}
				}
				else{
					String nome = telaPrincipal.getRedoAcoesColetadas().peek().getNome();
					// Processes are printed the same way. The COD0539 header is appended here
					// without a trailing newline.
					Term process = gerInterno.coletarCodigoProcesso(nome);
					if (process != null){
						PrinterLatex printer = new PrinterLatex(Text.DESENVOLVIMENTO);
						String[] desText = (String[])printer.visitTerm(process);
						
						strText.append("\\t1 \\t1   " + retornarMensagem("COD0539"));
						strText.append("\\begin{circus}  \n");
						for (int i = 0; i < desText.length; i++)
							if (desText[i].endsWith("\\\\"))
								strText.append("\\t1  " + desText[i] + "\n");
							else
								strText.append("\\t1  " + desText[i] + "  \\\\ " + "\n");
						
						strText.append("\\end{circus}  \n\n");


					}
				}
				// The collected entry moves back to the undo list whether or not its term was
				// found.
				telaPrincipal.getUndoAcoesColetadas().push(telaPrincipal.getRedoAcoesColetadas().pop());
			}	
			telaPrincipal.UltimasAcoes().push(telaPrincipal.RedoUltimasAcoes().pop());
			
		}
	}
	
}
