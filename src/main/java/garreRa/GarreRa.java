package garreRa;

import garreRa.core.GerenciadorExterno;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;

/**
 * Inicia a ferramenta: cria o gerenciador das telas, em portugues do Brasil, com o tamanho do
 * monitor, e abre a tela principal.
 */
public class GarreRa {

	public static void main(String[] args) {
		// As telas sao criadas na thread de eventos do Swing.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Dimension monitor = Toolkit.getDefaultToolkit().getScreenSize();
				GerenciadorExterno gerInterface = new GerenciadorExterno("pt", "BR");
				gerInterface.setTamanhoMonitor(monitor.width, monitor.height);
				gerInterface.inicializar();
			}
		});
	}
}
