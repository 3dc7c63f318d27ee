package garreRa.core.util;

/**
 * Possiveis visoes dos textos de acordo com a mensagem para exibir o cabecalho apropriado
 *
 */
public enum Text {
	 ESPECIFICACAO_ORIGINAL, DESENVOLVIMENTO
}
