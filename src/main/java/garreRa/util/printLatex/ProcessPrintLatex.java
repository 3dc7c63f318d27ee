package garreRa.util.printLatex;

import garreRa.core.print.ProcessPrint;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcessIte;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.ExtChoiceProcessIte;
import net.sourceforge.czt.circus.ast.HideProcess;
import net.sourceforge.czt.circus.ast.IndexedProcess;
import net.sourceforge.czt.circus.ast.IntChoiceProcessIte;
import net.sourceforge.czt.circus.ast.InterleaveProcessIdx;
import net.sourceforge.czt.circus.ast.InterleaveProcessIte;
import net.sourceforge.czt.circus.ast.ParallelProcessIte;
import net.sourceforge.czt.circus.ast.ParamProcess;
import net.sourceforge.czt.circus.ast.Process2;
import net.sourceforge.czt.circus.ast.RenameProcess;
import net.sourceforge.czt.circus.ast.SeqProcessIte;

/**
 * Impressor de processos do arquivo LaTeX. As linhas internas, que o ProcessPrint recua so com
 * BRANCO, passam a levar tambem o texto "\t1 " (barra, t, 1), como em ActionPrintLatex, pois os
 * espacos nao recuam nada no LaTeX. As linhas em branco do processo basico sao tiradas, ja que uma
 * linha vazia dentro de um ambiente circus quebra o documento. Na impressao do desenvolvimento a
 * primeira linha de cada processo recebe as marcas dos seus identificadores (ver
 * inserindoIdentificador).
 */
public class ProcessPrintLatex extends ProcessPrint {

	public ProcessPrintLatex(PrinterLatex printer) {
		super(printer);
	}

	/**
	 * Processo da esquerda, linha do operador (de processPrint2, sem o "\t1 ") e processo da
	 * direita.
	 */
	@Override
	public Object visitProcess2(Process2 term) {
		System.out.println("Process2Latex");
		String[] result = null;
		int linhaInicial = getCounterRow();
		String[] strProcL = (String[]) term.getLeftProc().accept(this);
		addCounterRow(1);
		String[] strProcR = (String[]) term.getRightProc().accept(this);

		result = new String[strProcL.length + strProcR.length + 1];
		int index = 0;
		for (int i = 0; i < strProcL.length; i++)
			result[index++] = BRANCO + "\\t1 " + strProcL[i];

		result[index++] = BRANCO + ((String[]) term.accept(processPrint2()))[0];

		for (int i = 0; i < strProcR.length; i++)
			result[index++] = BRANCO + "\\t1 " + strProcR[i];

		result[0] = inserindoIdentificador(term, result[0]);
		setCounterRow(linhaInicial + result.length);
		return result;
	}

	/**
	 * "\circbegin", os paragrafos, a linha do spot e a acao principal, e "\circend", sem as linhas
	 * vazias que o ProcessPrint coloca antes e depois da acao principal.
	 */
	@Override
	public Object visitBasicProcess(BasicProcess term) {
		String[] strProc = (String[]) super.visitBasicProcess(term);
		if (strProc == null)
			return null;

		List<String> linhas = new ArrayList<String>();
		for (int i = 0; i < strProc.length; i++) {
			if (strProc[i] != null && strProc[i].trim().length() > 0)
				linhas.add(strProc[i]);
		}
		String[] result = linhas.toArray(new String[linhas.size()]);

		// A primeira ("\circbegin") e a ultima ("\circend") ficam sem recuo.
		recuar(result, 1, result.length - 1);
		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitCallProcess(CallProcess term) {
		String[] result = (String[]) super.visitCallProcess(term);
		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	/**** Cabecalho, corpo recuado e ")" na ultima linha ****/
	@Override
	public Object visitParamProcess(ParamProcess term) {
		String[] result = (String[]) super.visitParamProcess(term);
		recuar(result, 1, result.length - 1);
		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitIndexedProcess(IndexedProcess term) {
		String[] result = (String[]) super.visitIndexedProcess(term);
		recuar(result, 1, result.length - 1);
		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	/**** Processos iterados: cabecalho e corpo recuado ****/
	@Override
	public Object visitExtChoiceProcessIte(ExtChoiceProcessIte term) {
		return recuarCorpo(term, (String[]) super.visitExtChoiceProcessIte(term));
	}

	@Override
	public Object visitIntChoiceProcessIte(IntChoiceProcessIte term) {
		return recuarCorpo(term, (String[]) super.visitIntChoiceProcessIte(term));
	}

	@Override
	public Object visitSeqProcessIte(SeqProcessIte term) {
		return recuarCorpo(term, (String[]) super.visitSeqProcessIte(term));
	}

	@Override
	public Object visitAlphabetisedParallelProcessIte(AlphabetisedParallelProcessIte term) {
		return recuarCorpo(term, (String[]) super.visitAlphabetisedParallelProcessIte(term));
	}

	@Override
	public Object visitInterleaveProcessIte(InterleaveProcessIte term) {
		return recuarCorpo(term, (String[]) super.visitInterleaveProcessIte(term));
	}

	@Override
	public Object visitParallelProcessIte(ParallelProcessIte term) {
		return recuarCorpo(term, (String[]) super.visitParallelProcessIte(term));
	}

	@Override
	public Object visitInterleaveProcessIdx(InterleaveProcessIdx term) {
		return recuarCorpo(term, (String[]) super.visitInterleaveProcessIdx(term));
	}

	/**
	 * "(" na primeira linha, corpo recuado, ")" na ultima linha do processo e a renomeacao na linha
	 * seguinte, que fica sem recuo.
	 */
	@Override
	public Object visitRenameProcess(RenameProcess term) {
		String[] result = (String[]) super.visitRenameProcess(term);
		recuar(result, 1, result.length - 1);
		result[0] = inserindoIdentificador(term, result[0]);
		return result;
	}

	@Override
	public Object visitHideProcess(HideProcess hideProcess) {
		String[] result = (String[]) super.visitHideProcess(hideProcess);
		result[0] = inserindoIdentificador(hideProcess, result[0]);
		return result;
	}

	/**
	 * Linhas de 1 em diante recuadas, para os processos que tem so o cabecalho e o corpo.
	 */
	private String[] recuarCorpo(Term termo, String[] result) {
		if (result == null)
			return null;
		recuar(result, 1, result.length);
		result[0] = inserindoIdentificador(termo, result[0]);
		return result;
	}

	/**
	 * Nas linhas de "de" ate "ate" (exclusive) que o ProcessPrint recuou com BRANCO, acrescenta o
	 * "\t1 " depois do BRANCO.
	 */
	private void recuar(String[] linhas, int de, int ate) {
		for (int i = de; i < ate; i++) {
			if (linhas[i] != null && linhas[i].startsWith(BRANCO))
				linhas[i] = BRANCO + "\\t1 " + linhas[i].substring(BRANCO.length());
		}
	}
}
