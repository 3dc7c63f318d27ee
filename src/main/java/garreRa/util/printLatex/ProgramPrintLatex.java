package garreRa.util.printLatex;

import garreRa.core.print.ProgramPrint;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.util.CircusUtils;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.Box;
import net.sourceforge.czt.z.ast.LatexMarkupPara;
import net.sourceforge.czt.z.ast.NarrPara;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.z.ast.ZSect;
import net.sourceforge.czt.z.util.ZUtils;

/**
 * Impressor da especificacao inteira para o arquivo LaTeX. O ParaPrintLatex imprime os paragrafos
 * sem os ambientes; aqui cada paragrafo ganha o seu, em linhas separadas, porque
 * PrintOptionsFrame.DefinindoPags divide as paginas pelas linhas de \begin e \end:
 * <ul>
 * <li>paragrafos Circus (globais ou de dentro de processo) em \begin{circus} ... \end{circus};</li>
 * <li>paragrafos Z em \begin{zed} ... \end{zed};</li>
 * <li>caixas axdef/gendef e schema como o ParaPrintLatex as imprime, com o proprio ambiente.</li>
 * </ul>
 * Um ambiente que aparece dentro de um paragrafo Circus (o schema de um processo basico) fecha o
 * circus antes dele, que e reaberto depois, pois os ambientes nao podem ficar um dentro do outro.
 * As linhas de dentro dos ambientes terminam com "\\", menos a ultima de cada bloco, a do \where e
 * a que vem antes dele. Linhas vazias dentro de um ambiente sao tiradas. Entre os paragrafos fica
 * uma linha vazia, como no ProgramPrint.
 */
public class ProgramPrintLatex extends ProgramPrint {

	public ProgramPrintLatex(PrinterLatex printer) {
		super(printer);
	}

	@Override
	public Object visitZSect(ZSect zSect) {
		System.out.println("ZSectLatex");
		// Os impressores de expressao procuram os processos implicitos na secao atual.
		this.setCurrentZSection(zSect);

		List<String> result = new ArrayList<String>();
		ZParaList paras = zSect.getZParaList();
		for (Para para : paras) {
			// Marcacao LaTeX, narrativa e processos implicitos nao sao impressos, como no
			// ProgramPrint.
			if (para instanceof LatexMarkupPara || para instanceof NarrPara || isImplicitPara(para))
				continue;

			String[] strPara = (String[]) para.accept(paraPrint());
			if (strPara == null)
				continue;

			result.addAll(envolver(strPara, ambienteDe(para)));
			result.add("");
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * O ambiente em que o paragrafo vai, ou null quando ele ja traz o seu (caixas axdef e schema)
	 * ou nao e Circus nem Z.
	 */
	protected String ambienteDe(Para para) {
		if (para instanceof AxPara) {
			Box box = ((AxPara) para).getBox();
			if (Box.AxBox.equals(box) || Box.SchBox.equals(box))
				return null;
			return "zed";
		}
		if (CircusUtils.isCircusGlobalPara(para) || CircusUtils.isCircusInnerProcessPara(para))
			return "circus";
		if (ZUtils.isZPara(para))
			return "zed";
		return null;
	}

	/**
	 * Coloca as linhas de um paragrafo no ambiente dado (ou em nenhum, se for null), com as quebras
	 * de linha do LaTeX. As linhas de \begin e \end que ja vem no texto saem sem recuo, numa linha
	 * so delas.
	 */
	protected List<String> envolver(String[] linhas, String ambiente) {
		List<String> conteudo = new ArrayList<String>();
		for (int i = 0; i < linhas.length; i++) {
			if (linhas[i] != null && semRecuo(linhas[i]).length() > 0)
				conteudo.add(linhas[i]);
		}

		List<String> result = new ArrayList<String>();
		boolean aberto = false;
		int aninhados = 0;
		for (int i = 0; i < conteudo.size(); i++) {
			String linha = conteudo.get(i);
			String texto = semRecuo(linha);

			if (texto.startsWith("\\begin")) {
				// Um ambiente proprio do texto: o de fora e fechado antes dele.
				if (aberto) {
					result.add("\\end{" + ambiente + "}");
					aberto = false;
				}
				result.add(texto);
				aninhados++;
			} else if (texto.startsWith("\\end")) {
				result.add(texto);
				if (aninhados > 0)
					aninhados--;
			} else {
				if (ambiente != null && aninhados == 0 && !aberto) {
					result.add("\\begin{" + ambiente + "}");
					aberto = true;
				}
				// Dentro de um ambiente proprio do texto (o schema de um processo) os recuos "\t1"
				// herdados do processo saem, pois o \where tem de comecar a linha.
				if (aninhados > 0)
					linha = texto.startsWith("\\where") ? texto : BRANCO + texto;
				String proxima = (i + 1 < conteudo.size()) ? semRecuo(conteudo.get(i + 1)) : null;
				if (precisaQuebra(texto, proxima))
					result.add(linha + " \\\\");
				else
					result.add(linha);
			}
		}
		if (aberto)
			result.add("\\end{" + ambiente + "}");
		return result;
	}

	/**
	 * Uma linha termina com "\\" se ha outra linha depois dela no mesmo bloco e nenhuma das duas e
	 * um \where, e se ela ainda nao termina assim.
	 */
	private boolean precisaQuebra(String texto, String proxima) {
		if (proxima == null)
			return false;
		if (texto.endsWith("\\\\") || texto.startsWith("\\where"))
			return false;
		if (proxima.startsWith("\\begin") || proxima.startsWith("\\end") || proxima.startsWith("\\where"))
			return false;
		return true;
	}

	/**
	 * A linha sem os espacos e sem os recuos "\t1" ... "\t9" do comeco e sem os espacos do fim.
	 */
	private String semRecuo(String linha) {
		String texto = linha.trim();
		while (texto.length() >= 3 && texto.startsWith("\\t") && Character.isDigit(texto.charAt(2)))
			texto = texto.substring(3).trim();
		return texto;
	}
}
