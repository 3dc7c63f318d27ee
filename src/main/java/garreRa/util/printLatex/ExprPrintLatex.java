package garreRa.util.printLatex;

import garreRa.core.print.ExprPrint;

import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.ZName;

/**
 * Impressor de expressoes do arquivo LaTeX. So muda o que o documento exportado precisa: o nome do
 * estado implicito ("$$defaultSt...") sai como "Default", como em DeclPrintLatex, pois o "$$" nao
 * pode ir para o texto LaTeX e o ExprPrint o trataria como um processo implicito.
 */
public class ExprPrintLatex extends ExprPrint {

	public ExprPrintLatex(PrinterLatex printer) {
		super(printer);
	}

	@Override
	public Object visitRefExpr(RefExpr refExpr) {
		String palavra = null;
		if (refExpr.getName() instanceof ZName)
			palavra = refExpr.getZName().getWord();

		if (palavra != null && palavra.startsWith("$$defaultSt")) {
			System.out.println("RefExprLatex");
			// O nome impresso traz as decoracoes depois da palavra; so a palavra e trocada.
			String nome = ((String[]) refExpr.getName().accept(namePrint()))[0];
			String[] result = new String[1];
			result[0] = "Default" + nome.substring(palavra.length());
			return result;
		}

		String[] result = (String[]) super.visitRefExpr(refExpr);

		// Uma referencia decorada ao estado implicito (por exemplo com o Xi na frente) chega aqui
		// com a palavra "$$defaultSt..." no meio do texto, que tambem e trocada.
		if (palavra != null && palavra.indexOf("$$defaultSt") > 0 && result != null) {
			String nomeEstado = palavra.substring(palavra.indexOf("$$defaultSt"));
			for (int i = 0; i < result.length; i++) {
				if (result[i] != null)
					result[i] = result[i].replace(nomeEstado, "Default");
			}
		}
		return result;
	}
}
