package garreRa.util;

/*
 * Enumerador que facilita o controle das mensagens que devem ser emitidas 
 * pela barra de menu ao utilizar o código do circus
 */

public enum Identificador {
	/**
	 * Each constant selects which message the menu bar shows.
	 */
	LEI,
	OBRIGACAO,
	COMENTARIO,
	COLETANDO;
}
