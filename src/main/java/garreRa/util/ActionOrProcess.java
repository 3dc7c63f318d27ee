package garreRa.util;

/**
 * Enumerador que diferencia se o ator é um botão de ação ou de processo.
 * 
 */

public enum ActionOrProcess {
	/**
	 * ACTIONS marks an action button and PROCESSES a process button.
	 */
	ACTIONS, PROCESSES;
}
