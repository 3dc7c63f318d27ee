package garreRa.core.print;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.visitor.JokerParaListVisitor;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.z.visitor.ZParaListVisitor;

/**
 * Imprime a lista de paragrafos de um processo basico, que ProcessPrint.visitBasicProcess coloca
 * entre o begin e a linha do spot. Cada paragrafo e impresso por paraPrint() e as linhas sao
 * concatenadas na ordem da lista, sem linha em branco entre eles. A acao principal
 * ("$$mainAction") fica de fora, pois ProcessPrint a imprime depois do spot.
 */
public class ParaListPrint extends Print implements ZParaListVisitor, JokerParaListVisitor {

	public ParaListPrint(Printer printer) {
		super(printer);
	}

	/**
	 * Devolve null quando nenhum paragrafo produz linhas (por exemplo, um processo que so tem a acao
	 * principal); ProcessPrint trata esse caso imprimindo so o begin, a acao principal e o end.
	 */
	@Override
	public Object visitZParaList(ZParaList term) {
		System.out.println("ZParaList");
		List<String> linhas = new ArrayList<String>();

		for (Para para : term) {
			if (isMainAction(para))
				continue;

			// Os impressores de paragrafo nao deixam o contador no mesmo ponto (alguns somam uma
			// linha de folga, outros nao o movem). Como aqui as linhas ficam coladas, o contador e
			// posto na linha seguinte ao ultimo paragrafo, para que as linhas registradas depois
			// (spot e acao principal) batam com a tela.
			int linhaInicial = getCounterRow();
			String[] strPara = (String[]) para.accept(paraPrint());
			if (strPara == null) {
				setCounterRow(linhaInicial);
				continue;
			}
			for (int i = 0; i < strPara.length; i++)
				linhas.add(strPara[i]);
			setCounterRow(linhaInicial + strPara.length);
		}

		if (linhas.isEmpty())
			return null;

		return linhas.toArray(new String[linhas.size()]);
	}

	/**
	 * Uma lista coringa (de uma lei) e impressa pelo seu nome, numa linha.
	 */
	@Override
	public Object visitJokerParaList(JokerParaList term) {
		System.out.println("JokerParaList");
		String[] result = new String[1];
		result[0] = term.getName();
		addCounterRow(1);
		return result;
	}

	/**
	 * Verdadeiro para o ActionPara da acao principal do processo, cujo nome comeca com
	 * "$$mainAction".
	 */
	private boolean isMainAction(Para para) {
		if (para instanceof ActionPara) {
			Name nome = ((ActionPara) para).getName();
			if (nome instanceof ZName && ((ZName) nome).getWord().startsWith("$$mainAction"))
				return true;
		}
		return false;
	}
}
