package garreRa.gui;

/**
 * Guarda a posicao e o tamanho das tres telas internas da TelaPrincipal: a tela de
 * desenvolvimento, a de obrigacoes de prova e a do codigo atual.
 */
public class InfoTelas {

	// Tela de desenvolvimento
	private int alturaDes, larguraDes, xDes, yDes;

	// Tela de obrigacoes
	private int alturaObri, larguraObri, xObri, yObri;

	// Tela do codigo atual
	private int alturaCod, larguraCod, xCod, yCod;

	public InfoTelas() {
	}

	/**
	 * Guarda os limites da tela de desenvolvimento.
	 * @param altura: altura da tela
	 * @param largura: largura da tela
	 * @param x: posicao horizontal
	 * @param y: posicao vertical
	 */
	public void setInfoDes(int altura, int largura, int x, int y) {
		alturaDes = altura;
		larguraDes = largura;
		xDes = x;
		yDes = y;
	}

	/**
	 * Guarda os limites da tela de obrigacoes, na mesma ordem de setInfoDes.
	 */
	public void setInfoObri(int altura, int largura, int x, int y) {
		alturaObri = altura;
		larguraObri = largura;
		xObri = x;
		yObri = y;
	}

	/**
	 * Guarda os limites da tela do codigo atual, na mesma ordem de setInfoDes.
	 */
	public void setInfoCod(int altura, int largura, int x, int y) {
		alturaCod = altura;
		larguraCod = largura;
		xCod = x;
		yCod = y;
	}

	/**
	 * Atualiza os limites guardados da tela do codigo com os que ela tem agora.
	 * @param tela: a tela do codigo atual
	 */
	public void AtualizarCod(TelaCodigo tela) {
		setInfoCod(tela.getHeight(), tela.getWidth(), tela.getX(), tela.getY());
	}
}
