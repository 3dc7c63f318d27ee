package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;
import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsUtils;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.Action1;
import net.sourceforge.czt.circus.ast.Action2;
import net.sourceforge.czt.circus.ast.ActionD;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.ChaosAction;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.ExtChoiceActionIte;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.IntChoiceActionIte;
import net.sourceforge.czt.circus.ast.InterleaveActionIte;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.ParallelActionIte;
import net.sourceforge.czt.circus.ast.ParamAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.ast.SeqActionIte;
import net.sourceforge.czt.circus.ast.SkipAction;
import net.sourceforge.czt.circus.ast.StopAction;
import net.sourceforge.czt.circus.ast.SubstitutionAction;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circus.visitor.Action2Visitor;
import net.sourceforge.czt.circus.visitor.CallActionVisitor;
import net.sourceforge.czt.circus.visitor.ChaosActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceActionIteVisitor;
import net.sourceforge.czt.circus.visitor.GuardedActionVisitor;
import net.sourceforge.czt.circus.visitor.HideActionVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceActionIteVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionIteVisitor;
import net.sourceforge.czt.circus.visitor.MuActionVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionIteVisitor;
import net.sourceforge.czt.circus.visitor.ParamActionVisitor;
import net.sourceforge.czt.circus.visitor.PrefixingActionVisitor;
import net.sourceforge.czt.circus.visitor.SchExprActionVisitor;
import net.sourceforge.czt.circus.visitor.SeqActionIteVisitor;
import net.sourceforge.czt.circus.visitor.SkipActionVisitor;
import net.sourceforge.czt.circus.visitor.StopActionVisitor;
import net.sourceforge.czt.circus.visitor.SubstitutionActionVisitor;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.visitor.JokerActionVisitor;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.NewOldPair;
import net.sourceforge.czt.z.ast.ZDeclList;
import net.sourceforge.czt.z.ast.ZRenameList;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;

/**
 * Classe especializada em visitar e imprimir acoes Circus, ou seja, o sort CircusAction.
 *
 * Cada visita devolve um String[] com uma entrada por linha; as linhas internas sao recuadas
 * com BRANCO. getUnicoded() escolhe entre os comandos LaTeX (falso) e os simbolos Unicode de
 * CircusString e ZString (verdadeiro).
 *
 * Como em ProcessPrint, cada acao impressa registra um Relacionamento e empilha um RelationsAnn
 * com a sua primeira e a sua ultima linha, contadas a partir do contador de linhas do Printer no
 * inicio da visita. Antes de imprimir cada acao filha o contador e posto na linha em que ela
 * comeca, e ao final fica na linha seguinte a ultima linha do termo; assim a selecao de linhas na
 * tela de desenvolvimento encontra exatamente a acao impressa nelas. Os comandos sao impressos
 * (e registrados) por CommandPrint.
 */
public class ActionPrint extends Print implements Action2Visitor, SkipActionVisitor, StopActionVisitor,
		ChaosActionVisitor, CallActionVisitor, SchExprActionVisitor, HideActionVisitor, MuActionVisitor,
		PrefixingActionVisitor, GuardedActionVisitor, ParamActionVisitor, SubstitutionActionVisitor,
		ExtChoiceActionIteVisitor, IntChoiceActionIteVisitor, SeqActionIteVisitor, InterleaveActionIteVisitor,
		ParallelActionIteVisitor, CircusCommandVisitor, JokerActionVisitor {

	public ActionPrint(Printer printer) {
		super(printer);
	}

	/**
	 * Acao binaria: as linhas do ramo esquerdo, a linha do operador vinda de action2Print() e as
	 * linhas do ramo direito, os ramos recuados por BRANCO. Por exemplo, "a \then Skip" (2
	 * linhas) seguido de "Stop" a partir da linha 10 ocupa as linhas 10 a 13, com o operador na
	 * linha 12.
	 */
	@Override
	public Object visitAction2(Action2 term) {
		int linhaInicial = getCounterRow();
		String[] strActL = (String[]) term.getLeftAction().accept(this);
		// Uma linha fica reservada para o operador entre os ramos.
		setCounterRow(linhaInicial + strActL.length + 1);
		String[] strActR = (String[]) term.getRightAction().accept(this);

		String[] result = new String[strActL.length + strActR.length + 1];
		int index = 0;
		for (int i = 0; i < strActL.length; i++)
			result[index++] = BRANCO + strActL[i];

		// A linha do operador ja comeca com BRANCO.
		result[index++] = ((String[]) term.accept(action2Print()))[0];

		for (int i = 0; i < strActR.length; i++)
			result[index++] = BRANCO + strActR[i];

		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	@Override
	public Object visitSkipAction(SkipAction term) {
		return imprimirAcaoBasica(term, "\\Skip", "Skip");
	}

	@Override
	public Object visitStopAction(StopAction term) {
		return imprimirAcaoBasica(term, "\\Stop", "Stop");
	}

	@Override
	public Object visitChaosAction(ChaosAction term) {
		return imprimirAcaoBasica(term, "\\Chaos", "Chaos");
	}

	/**
	 * Chamada de acao em uma linha: o nome seguido dos argumentos "(e1,e2)", quando houver.
	 */
	@Override
	public Object visitCallAction(CallAction term) {
		int linhaInicial = getCounterRow();
		String[] result = new String[1];
		result[0] = ((String[]) term.getName().accept(namePrint()))[0];
		if (term.getExprList() != null) {
			// Uma lista vazia imprime null, e entao nada e acrescentado.
			String str = ((String[]) term.getExprList().accept(exprListPrint()))[0];
			if (str != null)
				result[0] += str;
		}
		result[0] = marcarIdentificador(term, result[0]);
		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	/**
	 * A expressao de esquema fica entre os delimitadores de acao de esquema: o de abertura na
	 * primeira linha e o de fechamento na ultima.
	 */
	@Override
	public Object visitSchExprAction(SchExprAction term) {
		int linhaInicial = getCounterRow();
		String[] strExpr = (String[]) term.getExpr().accept(exprPrint());

		String[] result = new String[strExpr.length];
		result[0] = strExpr[0];
		for (int i = 1; i < strExpr.length; i++)
			result[i] = BRANCO + strExpr[i];

		int ultima = result.length - 1;
		if (!getUnicoded()) {
			result[0] = "\\lschexpract" + Space + result[0];
			result[ultima] += Space + "\\rschexpract";
		} else {
			result[0] = CircusString.LSCHEXPRACT + Space + result[0];
			result[ultima] += Space + CircusString.RSCHEXPRACT;
		}

		result[0] = marcarIdentificador(term, result[0]);
		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	/**
	 * Como o esconderijo de processos: "(" antes da primeira linha da acao e uma linha propria
	 * com ")", o operador e a primeira linha do conjunto de canais; as demais linhas do conjunto
	 * seguem. A linha propria do operador faz o termo ocupar mais linhas que a acao interna.
	 */
	@Override
	public Object visitHideAction(HideAction term) {
		int linhaInicial = getCounterRow();
		// A acao interna comeca na mesma linha, logo apos o "(".
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		String[] strCS = (String[]) term.getChannelSet().accept(exprPrint());

		String[] result = new String[strAct.length + strCS.length];
		int index = 0;
		result[index++] = "(" + strAct[0];
		for (int i = 1; i < strAct.length; i++)
			result[index++] = BRANCO + strAct[i];

		if (!getUnicoded())
			result[index++] = ")" + Space + "\\circhide" + Space + strCS[0];
		else
			result[index++] = ")" + Space + CircusString.CIRCHIDING + Space + strCS[0];

		for (int i = 1; i < strCS.length; i++)
			result[index++] = strCS[i];

		result[0] = marcarIdentificador(term, result[0]);
		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	/**
	 * Recursao: a primeira linha traz "\circmu nome @" e o corpo segue recuado nas linhas
	 * seguintes.
	 */
	@Override
	public Object visitMuAction(MuAction term) {
		int linhaInicial = getCounterRow();
		String name = ((String[]) term.getName().accept(namePrint()))[0];
		String cabecalho;
		if (!getUnicoded())
			cabecalho = "\\circmu" + Space + name + Space + "@" + Space;
		else
			cabecalho = CircusString.CIRCMU + Space + name + Space + ZString.SPOT + Space;

		return imprimirComCabecalho(term, linhaInicial, cabecalho, null);
	}

	/**
	 * As linhas da comunicacao, a ultima terminada pelo simbolo de prefixo, e a acao recuada nas
	 * linhas seguintes.
	 */
	@Override
	public Object visitPrefixingAction(PrefixingAction term) {
		int linhaInicial = getCounterRow();
		String[] strComm = (String[]) term.getCommunication().accept(communPrint());
		// A acao comeca na linha seguinte a ultima linha da comunicacao.
		setCounterRow(linhaInicial + strComm.length);
		String[] strAct = (String[]) term.getCircusAction().accept(this);

		String[] result = new String[strComm.length + strAct.length];
		int index = 0;
		for (int i = 0; i < strComm.length; i++)
			result[index++] = strComm[i];

		if (!getUnicoded())
			result[index - 1] += Space + "\\then" + Space;
		else
			result[index - 1] += Space + CircusString.PREFIXTHEN + Space;

		for (int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + strAct[i];

		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	/**
	 * A guarda abre na primeira linha do predicado e fecha, com o simbolo de guarda, na ultima;
	 * a acao segue recuada nas linhas seguintes.
	 */
	@Override
	public Object visitGuardedAction(GuardedAction term) {
		int linhaInicial = getCounterRow();
		String[] strPred = (String[]) term.getPred().accept(predPrint());
		setCounterRow(linhaInicial + strPred.length);
		String[] strAct = (String[]) term.getCircusAction().accept(this);

		String abre, fecha;
		if (!getUnicoded()) {
			abre = "\\lcircguard" + Space;
			fecha = Space + "\\rcircguard" + Space + "\\circguard" + Space;
		} else {
			abre = CircusString.LCIRCGUARD + Space;
			fecha = Space + CircusString.RCIRCGUARD + Space + ZString.AMP + Space;
		}

		String[] result = new String[strPred.length + strAct.length];
		int index = 0;
		for (int i = 0; i < strPred.length; i++)
			result[index++] = strPred[i];
		result[0] = abre + result[0];
		result[index - 1] += fecha;

		for (int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + strAct[i];

		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	/**
	 * Acao parametrizada: "(decls @" na primeira linha, o corpo recuado e ")" na ultima.
	 */
	@Override
	public Object visitParamAction(ParamAction term) {
		int linhaInicial = getCounterRow();
		String strDecls = imprimirDecls(term.getDeclList());
		String cabecalho;
		if (!getUnicoded())
			cabecalho = "(" + strDecls + Space + "@" + Space;
		else
			cabecalho = "(" + strDecls + Space + ZString.SPOT + Space;

		return imprimirComCabecalho(term, linhaInicial, cabecalho, ")");
	}

	/**
	 * A acao entre parenteses, com ")" na sua ultima linha, e a lista de substituicoes
	 * "[novo/velho,...]" numa linha propria.
	 */
	@Override
	public Object visitSubstitutionAction(SubstitutionAction term) {
		int linhaInicial = getCounterRow();
		String[] strAct = (String[]) term.getCircusAction().accept(this);

		String[] result = new String[strAct.length + 1];
		result[0] = "(" + strAct[0];
		for (int i = 1; i < strAct.length; i++)
			result[i] = BRANCO + strAct[i];
		result[strAct.length - 1] += ")";

		ZRenameList renomeacoes = term.getZRenameList();
		String strRename = "";
		int size = renomeacoes.size();
		int counter = 0;
		for (NewOldPair par : renomeacoes) {
			strRename += ((String[]) par.getNewName().accept(namePrint()))[0] + "/"
					+ ((String[]) par.getOldName().accept(namePrint()))[0];
			if (counter < size - 1)
				strRename += ZString.COMMA;
			counter++;
		}
		result[strAct.length] = "[" + strRename + "]";

		result[0] = marcarIdentificador(term, result[0]);
		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	@Override
	public Object visitExtChoiceActionIte(ExtChoiceActionIte term) {
		return imprimirIterada(term, "\\Extchoice", CircusString.REPEXTCHOICE);
	}

	@Override
	public Object visitIntChoiceActionIte(IntChoiceActionIte term) {
		return imprimirIterada(term, "\\Intchoice", CircusString.REPINTCHOICE);
	}

	@Override
	public Object visitSeqActionIte(SeqActionIte term) {
		return imprimirIterada(term, "\\Semi", CircusString.SEMI);
	}

	/**
	 * Escolha externa, escolha interna ou sequencia iterada: o operador, as declaracoes e o
	 * "@" no cabecalho, a acao abaixo.
	 */
	private Object imprimirIterada(ActionD term, String latex, String unicode) {
		int linhaInicial = getCounterRow();
		String strDecls = imprimirDecls(term.getDeclList());
		String cabecalho;
		if (!getUnicoded())
			cabecalho = latex + Space + strDecls + Space + "@" + Space;
		else
			cabecalho = unicode + Space + strDecls + Space + ZString.SPOT + Space;

		return imprimirComCabecalho(term, linhaInicial, cabecalho, null);
	}

	/**
	 * O conjunto de nomes vai no cabecalho, depois do "@"; so a sua primeira linha e usada.
	 */
	@Override
	public Object visitInterleaveActionIte(InterleaveActionIte term) {
		int linhaInicial = getCounterRow();
		String strDecls = imprimirDecls(term.getDeclList());
		String strNS = ((String[]) term.getNameSet().accept(exprPrint()))[0];
		String cabecalho;
		if (!getUnicoded())
			cabecalho = "\\Interleave" + Space + strDecls + Space + "@" + Space + "\\linter" + Space + strNS
					+ Space + "\\rinter";
		else
			cabecalho = CircusString.REPINTERLEAVE + Space + strDecls + Space + ZString.SPOT + Space
					+ CircusString.LINTER + Space + strNS + Space + CircusString.RINTER;

		return imprimirComCabecalho(term, linhaInicial, cabecalho, null);
	}

	/**
	 * O conjunto de canais vai no primeiro par de colchetes, antes das declaracoes, e o conjunto
	 * de nomes no segundo, depois do "@".
	 */
	@Override
	public Object visitParallelActionIte(ParallelActionIte term) {
		int linhaInicial = getCounterRow();
		String strDecls = imprimirDecls(term.getDeclList());
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];
		String strNS = ((String[]) term.getNameSet().accept(exprPrint()))[0];
		String cabecalho;
		if (!getUnicoded())
			cabecalho = "\\lpar" + Space + strCS + Space + "\\rpar" + Space + strDecls + Space + "@" + Space
					+ "\\lpar" + Space + strNS + Space + "\\rpar";
		else
			cabecalho = CircusString.LPAR + Space + strCS + Space + CircusString.RPAR + Space + strDecls + Space
					+ ZString.SPOT + Space + CircusString.LPAR + Space + strNS + Space + CircusString.RPAR;

		return imprimirComCabecalho(term, linhaInicial, cabecalho, null);
	}

	/**
	 * Os comandos sao impressos por CommandPrint, que registra os seus relacionamentos. Aqui o
	 * contador so e acertado para a linha seguinte ao comando, pois a especificacao (SpecStmt)
	 * nao o avanca.
	 */
	@Override
	public Object visitCircusCommand(CircusCommand term) {
		int linhaInicial = getCounterRow();
		String[] result = (String[]) term.accept(commandPrint());
		if (result != null)
			setCounterRow(linhaInicial + result.length);
		return result;
	}

	/**
	 * Um coringa e impresso pelo seu nome, em uma linha.
	 */
	@Override
	public Object visitJokerAction(JokerAction term) {
		int linhaInicial = getCounterRow();
		String[] result = new String[1];
		result[0] = marcarIdentificador(term, term.getName());
		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	/**
	 * A tela nao mostra as marcas dos identificadores. Elas so entram nas linhas que este
	 * impressor imprime para uma subclasse que as usa (o texto LaTeX, ActionPrintLatex, que marca
	 * as suas proprias linhas com inserindoIdentificador).
	 */
	private String marcarIdentificador(Term termo, String linha) {
		if (getClass() == ActionPrint.class)
			return linha;
		return inserindoIdentificador(termo, linha);
	}

	/**
	 * Acao basica em uma linha: o comando LaTeX ou a palavra Unicode.
	 */
	private Object imprimirAcaoBasica(Term term, String latex, String unicode) {
		int linhaInicial = getCounterRow();
		String[] result = new String[1];
		if (!getUnicoded())
			result[0] = latex;
		else
			result[0] = unicode;
		result[0] = marcarIdentificador(term, result[0]);
		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	/**
	 * Imprime uma linha de cabecalho, a acao interna recuada por BRANCO a partir da linha
	 * seguinte e, quando fechamento nao e null, uma linha final com ele. O cabecalho e calculado
	 * antes da acao interna; linhaInicial e a linha do cabecalho.
	 */
	private String[] imprimirComCabecalho(Action1 term, int linhaInicial, String cabecalho, String fechamento) {
		setCounterRow(linhaInicial + 1);
		String[] strAct = (String[]) term.getCircusAction().accept(this);

		String[] result = new String[strAct.length + (fechamento == null ? 1 : 2)];
		int index = 0;
		result[index++] = cabecalho;
		for (int i = 0; i < strAct.length; i++)
			result[index++] = BRANCO + strAct[i];
		if (fechamento != null)
			result[index] = fechamento;

		registrarRelacionamento(term, linhaInicial, result.length);
		return result;
	}

	/**
	 * As declaracoes em uma linha, separadas por ";" (nada depois da ultima). Uma lista coringa
	 * imprime o seu nome; qualquer outra lista que nao seja ZDeclList fica em branco.
	 */
	private String imprimirDecls(DeclList declList) {
		String strDecls = "";
		if (declList instanceof JokerDeclList) {
			strDecls = ((JokerDeclList) declList).getName();
		} else if (declList instanceof ZDeclList) {
			ZDeclList decls = (ZDeclList) declList;
			int size = decls.size();
			int counter = 0;
			for (Decl decl : decls) {
				strDecls += ((String[]) decl.accept(declPrint()))[0];
				if (counter < size - 1)
					strDecls += ZString.SEMICOLON;
				counter++;
			}
		}
		return strDecls;
	}

	/**
	 * Registra o termo nas linhas linhaInicial a linhaInicial + tamanho - 1 (inclusive), como
	 * Relacionamento e como RelationsAnn no topo da sua pilha, e poe o contador na linha
	 * seguinte, substituindo o que as impressoes internas tenham somado a ele.
	 */
	private void registrarRelacionamento(Term term, int linhaInicial, int tamanho) {
		NoPrograma noProg = new NoPrograma(term);
		Relacionamento rel = new Relacionamento(linhaInicial, linhaInicial + tamanho - 1, noProg);
		addRelacionamento(rel);
		RelationsUtils.insertRelation(new RelationsAnn(linhaInicial, linhaInicial + tamanho - 1), term);
		setCounterRow(linhaInicial + tamanho);
	}
}
