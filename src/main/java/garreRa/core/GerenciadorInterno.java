/*
 * Holds the current Circus program as a CZT term, with undo and redo stacks of whole earlier
 * programs, and links the external manager (the screens) to parsing and law application.
 * openSpecification or abrir loads a program. aplicarLei swaps in the result of
 * CRulesUtils.applyLaw after pushing the old program. desfazer and refazer move programs between
 * the two stacks. parseArguments turns text typed for a law parameter into a fragment by parsing
 * it inside a template specification. Annotations such as RemoveParaAnn call back into
 * unificarParametros during law application to ask the user for joker values.
 */
package garreRa.core;

import garreRa.core.crules.CRulesUtils;
import garreRa.core.crules.fabricas.CriadorLeis;
import garreRa.core.crules.parseArgument.ChannelSetGetter;
import garreRa.core.crules.parseArgument.CircusActionGetter;
import garreRa.core.crules.parseArgument.DeclListGetter;
import garreRa.core.crules.parseArgument.NameGetter;
import garreRa.core.crules.parseArgument.NameListGetter;
import garreRa.core.crules.parseArgument.NameSetGetter;
import garreRa.core.finder.ActionParaFinder;
import garreRa.core.finder.BasicProcessFinder;
import garreRa.core.finder.ProcessParaFinder;
import garreRa.core.storage.StatusGarreRa;
import garreRa.core.storage.StatusGerenciadorExterno;
import garreRa.core.storage.StatusGerenciadorInterno;
import garreRa.core.storage.StorageUtils;
import garreRa.core.util.ClonerVisitor;
import garreRa.util.CodigoParametro;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.util.UnmarshalException;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.ast.JokerPara;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerProcess;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.parser.circus.ParseUtils;
import net.sourceforge.czt.parser.util.ParseException;
import net.sourceforge.czt.rules.RuleApplicationException;
import net.sourceforge.czt.session.CommandException;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprList;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NameList;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ParaList;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RenameList;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.zpatt.ast.Binding;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.ast.JokerExprList;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerNameList;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.ast.JokerRenameList;
import net.sourceforge.czt.zpatt.ast.JokerStroke;

/**
 * Guarda o programa atual e as pilhas de desfazer e refazer. O GerenciadorExterno liga as telas a
 * este gerenciador.
 */
public class GerenciadorInterno
{
	/** Acoes digitadas como parametro entram como acao principal deste processo */
	private static final String PROCESSO_PARAMETRO =
		"\\begin{circus}\\circprocess\\ P \\circdef \\circbegin \\circspot %s \\circend\\end{circus}";

	/**
	 * Supplies the language for the laws, the parameter dialog, and restores the screens in abrir.
	 */
	private GerenciadorExterno gerExterno;

	/** O programa atual: null antes de uma especificacao ser aberta */
	private Term progAtual;

	/**
	 * Each entry is a whole earlier program; the top one is what desfazer restores.
	 */
	private Stack<Term> undo = new Stack<Term>();

	/**
	 * Only desfazer fills this stack; a new law application or opening a specification empties it.
	 */
	private Stack<Term> redo = new Stack<Term>();

	public GerenciadorInterno(GerenciadorExterno ext)
	{
		this.gerExterno = ext;
	}

	/**
	 * Le a especificacao Circus do arquivo, que passa a ser o programa atual, com as pilhas de
	 * desfazer e refazer vazias.
	 */
	public Term openSpecification(String path) throws ParseException, IOException, UnmarshalException
	{
		// The file is always decoded as UTF-8, whatever the platform charset is. If parsing
		// throws, progAtual and both stacks keep their previous values.
		String texto = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		progAtual = ParseUtils.parse(texto, path);
		// Earlier programs belong to the previous specification, so neither stack may keep them.
		undo.clear();
		redo.clear();
		return progAtual;
	}

	/**
	 * Le o texto digitado para um parametro de lei como um fragmento do tipo pedido: o texto entra
	 * num modelo de especificacao e o fragmento e retirado da arvore lida.
	 */
	public Term parseArguments(String texto, CodigoParametro cod)
		throws ParseException, IOException, UnmarshalException, CommandException
	{
		// Each case wraps the text so the parser sees a complete specification, then takes the
		// fragment back out. For example, PREDICATE "x > 0" becomes the action "\lcircguard x > 0
		// \rcircguard \circguard \Skip" in process P, and the guard's predicate is returned.
		switch (cod)
		{
		case ACTION:
			return CircusActionGetter.getACircusAction(lerAcao(texto));
		case PREDICATE:
			// The cast needs the parsed action to be a GuardedAction; text that changes the
			// action's shape ends in a ClassCastException.
			return ((GuardedAction) CircusActionGetter.getACircusAction(
				lerAcao("\\lcircguard " + texto + " \\rcircguard \\circguard \\Skip"))).getPred();
		case COMMUN:
			return ((PrefixingAction) CircusActionGetter.getACircusAction(
				lerAcao(texto + " \\then \\Skip"))).getCommunication();
		case NAMESET:
			// The text becomes the left name set of a parallel composition of two Skips whose
			// other name set is empty.
			return NameSetGetter.getANameSet(lerAcao("\\Skip \\linter " + texto + " | \\{\\} \\rinter \\Skip"));
		case NAME:
			// A name is read as the single given set "[texto]" of a zed box.
			return NameGetter.getAName(ler("\\begin{zed}[" + texto + "]\\end{zed}"));
		case CHANSET:
			return ChannelSetGetter.getAChannelSet(ler("\\begin{circus}\\circchanset N == " + texto + "\\end{circus}"));
		case DECLLIST:
			return DeclListGetter.getADeclList(ler("\\begin{zed} S == [" + texto + "] \\end{zed}"));
		case NAMELIST:
			// A name list is read as the declared names of a schema "texto : S".
			return NameListGetter.getANameList(ler("\\begin{zed} S == [" + texto + " : S] \\end{zed}"));
		case PARA:
			// Text already carrying its own \begin environment is used as is; otherwise it is
			// wrapped in a circus box. The process header comes before it and the closing main
			// action after it, so it becomes the first paragraph of P.
			String para = texto.contains("\\begin") ? texto : "\\begin{circus}" + texto + "\\end{circus}";
			Spec spec = ler("\\begin{circus}\\circprocess\\ P \\circdef \\circbegin\\end{circus}" + para
				+ "\\begin{circus}\\circspot \\Skip \\circend\\end{circus}");
			BasicProcess processo = BasicProcessFinder.listar(spec).get(0);
			return ((ZParaList) processo.getParaList()).get(0);
		default:
			// Any code without a template raises a CommandException carrying the code's name.
			throw new CommandException(cod.toString());
		}
	}

	private Spec lerAcao(String acao) throws ParseException
	{
		// The action is substituted for %s in PROCESSO_PARAMETRO and becomes the main action of
		// process P.
		return ler(String.format(PROCESSO_PARAMETRO, acao));
	}

	private Spec ler(String texto) throws ParseException
	{
		// "parametro" is passed as the source name where a file path would go.
		return ParseUtils.parse(texto, "parametro");
	}

	/**
	 * Aplica a lei ao termo selecionado. Em caso de sucesso o programa anterior vai para a pilha de
	 * desfazer e a de refazer e esvaziada.
	 */
	public RespostaLei aplicarLei(Term selecionado, CircusLaw lei) throws RuleApplicationException
	{
		// If applyLaw throws, none of the following steps run, so the program and both stacks stay
		// as they were.
		RespostaLei resposta = CRulesUtils.applyLaw(selecionado, lei, this);
		// The old program is pushed before it is replaced. Redo is emptied because its programs
		// came from a program that is no longer current.
		undo.push(progAtual);
		redo.clear();
		progAtual = resposta.getNovaAST();
		return resposta;
	}

	public Term retornarProgAtual()
	{
		return progAtual;
	}

	/** Uma copia do programa atual sem as pilhas de relacoes, para imprimir sem sujar o original. */
	public Term retornarCopiaProgAtual()
	{
		// The copy lets printing add its relation annotations without touching progAtual.
		return ClonerVisitor.cloneTermRemovingRelationsStack(progAtual);
	}

	public void desfazer()
	{
		// Requires a non-empty undo stack; otherwise Stack.pop throws EmptyStackException.
		// Example: after laws A and B, progAtual is P2 and undo holds P0 and P1. desfazer leaves
		// progAtual P1, undo holding P0, and redo holding P2.
		redo.push(progAtual);
		progAtual = undo.pop();
	}

	public void refazer()
	{
		// The mirror of desfazer; requires a non-empty redo stack.
		undo.push(progAtual);
		progAtual = redo.pop();
	}

	public List<CircusLaw> createLaws()
	{
		// Builds a new list of laws on every call, in the user's language taken from the external
		// manager.
		return new CriadorLeis(gerExterno.getInternacional()).criarLeis();
	}

	/** As leis da lista que se aplicam ao termo. */
	public List<CircusLaw> filterLaws(Term termo, List<CircusLaw> leis)
	{
		// Tests each law separately and keeps the input order, so the screen lists the applicable
		// laws in creation order.
		List<CircusLaw> aplicaveis = new ArrayList<CircusLaw>();
		for (CircusLaw lei : leis)
		{
			if (CRulesUtils.testarAplicabilidade(termo, lei))
				aplicaveis.add(lei);
		}
		return aplicaveis;
	}

	/** Pede ao usuario o valor de cada coringa. */
	public Set<Binding> unificarParametros(Set<Term> jokers)
	{
		// The returned bindings come from the external manager's dialog; RemoveParaAnn reads its
		// joker's value from this set.
		return gerExterno.mostrarTelaParametros(jokers);
	}

	/** O binding do tipo do coringa; argumento e null quando o usuario cancelou. */
	public Binding createBinding(Term joker, Term argumento)
	{
		// Chooses the factory method by the joker's kind and casts argumento to the matching AST
		// type. A null argumento passes the casts unchanged.
		CircusPatternFactory factory = new CircusPatternFactoryImpl();
		if (joker instanceof JokerAction)
			return factory.createJokerActionBinding((JokerAction) joker, (CircusAction) argumento);
		if (joker instanceof JokerChannelSet)
			return factory.createJokerChannelSetBinding((JokerChannelSet) joker, (ChannelSet) argumento);
		if (joker instanceof JokerCommunication)
			return factory.createJokerCommunicationBinding((JokerCommunication) joker, (Communication) argumento);
		if (joker instanceof JokerDeclList)
			return factory.createJokerDeclListBinding((JokerDeclList) joker, (DeclList) argumento);
		if (joker instanceof JokerExpr)
			return factory.createJokerExprBinding((JokerExpr) joker, (Expr) argumento);
		if (joker instanceof JokerExprList)
			return factory.createJokerExprListBinding((JokerExprList) joker, (ExprList) argumento);
		if (joker instanceof JokerName)
			return factory.createJokerNameBinding((JokerName) joker, (Name) argumento);
		if (joker instanceof JokerNameList)
			return factory.createJokerNameListBinding((JokerNameList) joker, (NameList) argumento);
		if (joker instanceof JokerNameSet)
			return factory.createJokerNameSetBinding((JokerNameSet) joker, (NameSet) argumento);
		if (joker instanceof JokerPara)
			return factory.createJokerParaBinding((JokerPara) joker, (Para) argumento);
		if (joker instanceof JokerParaList)
			return factory.createJokerParaListBinding((JokerParaList) joker, (ParaList) argumento);
		if (joker instanceof JokerPred)
			return factory.createJokerPredBinding((JokerPred) joker, (Pred) argumento);
		if (joker instanceof JokerProcess)
			return factory.createJokerProcessBinding((JokerProcess) joker, (CircusProcess) argumento);
		if (joker instanceof JokerRenameList)
			return factory.createJokerRenameListBinding((JokerRenameList) joker, (RenameList) argumento);
		// Any joker that matches none of the checks above is cast to JokerStroke; a joker of
		// another kind throws ClassCastException here.
		return factory.createJokerStrokeBinding((JokerStroke) joker, (Stroke) argumento);
	}

	public List<ActionPara> retornarActionsPara()
	{
		return ActionParaFinder.getActionsPara(progAtual);
	}

	public List<ProcessPara> retornarProcessPara()
	{
		return ProcessParaFinder.getProcessPara(progAtual);
	}

	public ListTerm<BasicProcess> retornarBasicProcess()
	{
		return BasicProcessFinder.listar(progAtual);
	}

	/** O paragrafo de acao com esse nome, ou null. */
	public Term coletarCodigoAcao(String nome)
	{
		// Returns the first action paragraph, in the finder's order, whose name word equals nome
		// exactly.
		for (ActionPara acao : retornarActionsPara())
		{
			if (acao.getZName().getWord().equals(nome))
				return acao;
		}
		return null;
	}

	/** O paragrafo de processo com esse nome, ou null. */
	public Term coletarCodigoProcesso(String nome)
	{
		for (ProcessPara processo : retornarProcessPara())
		{
			if (processo.getZName().getWord().equals(nome))
				return processo;
		}
		return null;
	}

	public void salvar(StatusGerenciadorExterno ext, File arquivo) throws IOException
	{
		// Saves the program and both stacks together with the screen state in one file.
		StorageUtils.salvarProg(new StatusGerenciadorInterno(progAtual, undo, redo), ext, arquivo);
	}

	/** Restaura o programa e as pilhas primeiro, depois as telas. */
	public void abrir(File arquivo) throws IOException
	{
		StatusGarreRa status = StorageUtils.abrirProg(arquivo);
		progAtual = status.getStatusInterno().getProgAtual();
		// The stored stacks replace the current ones, so undo and redo history survives across
		// saves.
		undo = status.getStatusInterno().getUndo();
		redo = status.getStatusInterno().getRedo();
		gerExterno.setarTodosCampos(status.getStatusExterno());
	}
}
