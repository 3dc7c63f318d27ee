package garreRa.util;

/**
 *  Enumerador utilizado para verificar o estado da tela para os comentários
 */

public enum CommentsMode {
	/**
	 * A comment screen holds exactly one of these states at a time.
	 */
	INSERINDO, VISUALIZANDO, EDITANDO
}
