package garreRa.core.storage;

/**
 * Essa classe é responsável por encapsular os status dos dois tipos de
 * gerenciadores (Interno e Externo). Assim, fica mais fácil armazenar o estado
 * todo do sistema
 * 
 */
public class StatusGarreRa {

	/**
	 * Status do gerenciador interno
	 */

	private StatusGerenciadorInterno statusInterno;
	/**
	 * Status do gerenciador Externo
	 */
	private StatusGerenciadorExterno statusExterno;

	/**
	 * Construtor. Contém o status dos dois tipos de gerenciadores.
	 * 
	 * @param itr
	 *            : Status do gerenciador interno
	 * @param ext
	 *            : Status do gerenciador externo do Programa
	 */
	public StatusGarreRa(StatusGerenciadorInterno itr,
			StatusGerenciadorExterno ext) {
		// Both parts are stored as given, null included. The setters are private and only called
		// here, so the pair cannot be replaced after construction.
		setStatusInterno(itr);
		setStatusExterno(ext);
	}

	/**
	 * Serve para atribuir um status para o gerenciador interno
	 * 
	 * @param itr
	 *            : Status do gerenciador interno
	 */
	private void setStatusInterno(StatusGerenciadorInterno itr) {
		this.statusInterno = itr;
	}

	/**
	 * Método para obter o status do gerenciador interno
	 * 
	 * @return: o status do gerenciador interno
	 */
	public StatusGerenciadorInterno getStatusInterno() {
		// Returns the stored reference itself, so changes made through it reach this status as
		// well.
		return statusInterno;
	}

	/**
	 * Serve para atribuir um status para o gerenciador externo
	 * 
	 * @param statusExterno
	 *            : Status do gerenciador externo
	 */
	private void setStatusExterno(StatusGerenciadorExterno statusExterno) {
		this.statusExterno = statusExterno;
	}

	/**
	 * Método para retornar o status do gerenciador externo
	 * 
	 * @return: o status do gerenciador externo
	 */
	public StatusGerenciadorExterno getStatusExterno() {
		return statusExterno;
	}

}
