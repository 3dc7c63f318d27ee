/*
 * A combo box that lists Circus laws by name, with the law objects kept in `laws` in the same
 * order, so the selected index picks the law. Applying a law takes the program node selected in
 * the main screen and passes it with the law to GerenciadorExterno. On success it records the
 * resulting program on the applied-terms stack, registers a law action for undo, and empties the
 * redo stacks. A right-click popup offers apply and show-details, and the apply item is enabled
 * only when the law is applicable to the selected program's term. Errors appear as dialogs whose
 * texts are fetched by message code.
 */
package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.NoPrograma;
import garreRa.util.CodigoParametro;
import garreRa.util.Identificador;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.rules.RuleApplicationException;
import net.sourceforge.czt.rules.unification.UnificationException;

/**
 * Implementa a caixa de selecao da Lista de Leis
 *
 */
public class CaixaLeis extends JComboBox {

    private static final long serialVersionUID = -1715076912517106544L;

    private GerenciadorExterno gerInterface;

    private JDialog telaParametro;

    /**
     * Starts at -1, and novaTela sets it back to -1.
     */
    private int codLeiSelecionada = -1;

    /**
     * Value reported by getNumJanelaParam; it starts at zero.
     */
    private int numeroTelaParam=0;
    
    /**
     * Parallel to the combo items: adicionarLei appends to both, so item i names laws.get(i). For
     * example, adding laws A then B gives items [A, B] and laws [A, B], and selecting index 1
     * yields B.
     */
    private List<CircusLaw> laws;

    //Menu pop-up
    JPopupMenu popUpMenu;
    private JMenuItem aplicar;
    private JMenuItem exibir;

    DefaultListModel listLeis = new DefaultListModel();
    JList lista = new JList(listLeis);

    public CaixaLeis(GerenciadorExterno gerInterface) {
        // Exceptions from jbInit are printed rather than thrown, so the box is still built,
        // possibly without its popup, sizes or listeners.
        try {
        	laws = new LinkedList<CircusLaw>();
            this.gerInterface = gerInterface;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Aplica a lei informada no noAST selecionado
     */
    public void aplicarLei(CircusLaw leiSelecionada){
    	 //Recupera o no Programa selecionado na Tela Principal
        NoPrograma noPrograma = gerInterface.retornarProgSelecionado();

        //Verifica se algum programa foi selecionado
        if (noPrograma != null) {
            // A null law shows an error dialog and resets the status text and focus instead of
            // applying anything.
            if (leiSelecionada != null) {

                //Aplica a lei no Programa
                try {
                    // If the rule application throws, none of the following bookkeeping runs, so
                    // the stack, identifier and undo state change only after a successful
                    // application.
                    gerInterface.aplicarLei(noPrograma, leiSelecionada);
                	gerInterface.getTermosAplicados().push(noPrograma.getPrograma());
                	// The identifier recorded is the development screen's current one minus one,
                	// tagged as a law application.
                	gerInterface.inserirIdt(noPrograma.getPrograma(), gerInterface.retornarTelaDesenvolvimento().getIdt()-1, Identificador.LEI);
                	gerInterface.tirarSelecao();
                    gerInterface.retornarTelaPrincipal().addLastAction(TelaPrincipal.ACAO_LEI);
					// A new action makes earlier redo steps invalid, so the redo stacks are
					// emptied and undo is enabled.
					gerInterface.retornarTelaPrincipal().esvazirRedoPilhas();
					gerInterface.retornarTelaPrincipal().image_undo.setEnabled(true);
                } catch (RuleApplicationException e) {
                	// Only failures caused by unification produce a dialog; other causes of
                	// RuleApplicationException show nothing here.
                	if(e.getCause() instanceof UnificationException){
                		JOptionPane.showMessageDialog(null, retornarMensagem("COD0482"), retornarMensagem("COD0481"), JOptionPane.ERROR_MESSAGE);
                	}
                }
            } else {
            	//Envia mensagem de erro
				JOptionPane.showMessageDialog(null , retornarMensagem("COD0063"), "Erro", JOptionPane.ERROR_MESSAGE);
				gerInterface.setarStatus("");
				gerInterface.setarFocus();
            }
        } else {
        	//Envia mensagem de erro
        	JOptionPane.showMessageDialog(null , retornarMensagem("COD0464"), "Erro", JOptionPane.ERROR_MESSAGE);
        	gerInterface.setarStatus("");
			gerInterface.setarFocus();
        }
    }


    /**
     * Returns null when nothing is selected (getSelectedIndex returns -1), as aplicarLei does.
     */
    public CircusLaw retornarLeiSelecionada(){
    	 //Recupera o id da lei selecionada na CaixaLeis
         int selection = this.getSelectedIndex();
         
       //Recupera a lei selecionada
      return selection >= 0 ? laws.get(selection) : null;
    }

    /**
     * Aplica a lei selecionada na CaixaLeis no noAST selecionado
     */	
	public void aplicarLei(){

        //Recupera o no Programa selecionado na Tela Principal
        NoPrograma noPrograma = gerInterface.retornarProgSelecionado();


        //Verifica se algum programa foi selecionado
        if (noPrograma != null) {

            //Recupera o id da lei selecionada na CaixaLeis
            int selection = this.getSelectedIndex();

            //Recupera a lei selecionada; nenhuma quando nada esta selecionado
            CircusLaw leiSelecionada = selection >= 0 ? laws.get(selection) : null;

            // Same flow as aplicarLei(CircusLaw), but the law comes from this box's selection; an
            // index of -1 gives null and the error path.
            if (leiSelecionada != null) {

                //Aplica a lei no Programa
                try {
                	gerInterface.aplicarLei(noPrograma, leiSelecionada);
					gerInterface.getTermosAplicados().push(noPrograma.getPrograma());
					gerInterface.inserirIdt(noPrograma.getPrograma(), gerInterface.retornarTelaDesenvolvimento().getIdt()-1, Identificador.LEI);
					gerInterface.tirarSelecao();
					gerInterface.retornarTelaPrincipal().addLastAction(TelaPrincipal.ACAO_LEI);
					gerInterface.retornarTelaPrincipal().esvazirRedoPilhas();
					gerInterface.retornarTelaPrincipal().image_undo.setEnabled(true);
				} catch (RuleApplicationException e){
					// Unlike the other overload, this one also prints the stack trace for every
					// rule failure.
					e.printStackTrace();
					if(e.getCause() instanceof UnificationException){
						JOptionPane.showMessageDialog(null, retornarMensagem("COD0482"), retornarMensagem("COD0481"), JOptionPane.ERROR_MESSAGE);
					}
				}

            }
            else {
            	//Envia mensagem de erro
            	JOptionPane.showMessageDialog(null , retornarMensagem("COD0063"), "Erro", JOptionPane.ERROR_MESSAGE);
            	gerInterface.setarStatus("");
            	gerInterface.setarFocus();
            }
        }
        else {
        	//Envia mensagem de erro
        	JOptionPane.showMessageDialog(null , retornarMensagem("COD0464"), "Erro", JOptionPane.ERROR_MESSAGE);
        	gerInterface.setarStatus("");
        	gerInterface.setarFocus();
        }
    }

    public void btnAplicar_actionPerformed(ActionEvent e) throws UnificationException {
        // The status text is set before applying; the error paths inside aplicarLei reset it to
        // empty.
        gerInterface.setarStatus(retornarMensagem("COD0040"));
        aplicarLei();
    }

    /**
     * JComboBox is used as a raw type, so addItem needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    public void adicionarLei(CircusLaw law) {
    	// Both the combo item and the list entry must be added, or indices stop matching between
    	// them.
    	addItem(law.getName());
    	laws.add(law);	
    }

    public int getNumJanelaParam() {
        return numeroTelaParam;
    }

    /**
     * Apresenta o menu pop-up
     * @param e
     */
    private void mostrarPopMenu(MouseEvent e) {
        // The popup opens at the click position, relative to the clicked component.
        popUpMenu.show(e.getComponent(), e.getX(), e.getY());
    }

	/**
	 * With no selected item (index -1) it shows the "no law" message, as aplicarLei does.
	 */
	private void ExibirDetalhes_actionPerformed() {

        //Recupera a lei selecionada
         int selection = this.getSelectedIndex();
         // With no selection the index is -1, which would make laws.get fail, so the method
         // returns early.
         if (selection < 0) {
         	JOptionPane.showMessageDialog(null , retornarMensagem("COD0063"), "Erro", JOptionPane.ERROR_MESSAGE);
         	return;
         }
         CircusLaw leiSelecionada = laws.get(selection);

        //Exibe a lei
        InfoLei infoLei = new InfoLei(leiSelecionada,gerInterface);

        infoLei.setVisible(true);
    }

    public List<CircusLaw> getLaws(){
    	return laws;
    }
    
    private void jbInit() throws Exception {
        // Widths are percentages of the horizontal size: minimum 8, maximum 35, preferred 20, with
        // a fixed height of 20; for 1000 that gives 80, 350 and 200.
        this.setMinimumSize(new Dimension(((gerInterface.getTamanhoHorizontal() * 8)/100),20));
        this.setMaximumSize(new Dimension(((gerInterface.getTamanhoHorizontal()* 35)/100),20));
        this.setPreferredSize(new Dimension(((gerInterface.getTamanhoHorizontal()* 20)/100),20));

        lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        popUpMenu = new JPopupMenu();
        aplicar   = new JMenuItem();
        exibir   = new JMenuItem();

        aplicar.setText(retornarMensagem("COD0288"));
        exibir.setText(retornarMensagem("COD0273"));

        //Listener par o menu pop-up
        aplicar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				try {
					// aplicarLei handles RuleApplicationException itself, so only a
					// UnificationException reaching here is printed.
					btnAplicar_actionPerformed(e);
				} catch (UnificationException e1) {
					e1.printStackTrace();
				}
            }
        });
        exibir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
           	 	ExibirDetalhes_actionPerformed();
            }
        });

        //Adiciona itens ao menu pop-up
        popUpMenu.add(aplicar);
        popUpMenu.add(new JSeparator());
        popUpMenu.add(exibir);

         this.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
                //mostra do menu para aplicar lei
                if (e.getButton() == MouseEvent.BUTTON3) {
                    mostrarPopMenu(e);
                    // Runs after the popup is shown and sets whether its apply item can be used.
                    HabilitarAplicarLei();
                }
            }
            public void mousePressed(MouseEvent e) {
            }
            public void mouseReleased(MouseEvent e) {
            }
            public void mouseEntered(MouseEvent e) {
            }
            public void mouseExited(MouseEvent e) {
            }
        });

        add(lista, BorderLayout.CENTER);
    }

    private void HabilitarAplicarLei() {

        NoPrograma noProgramaSelecionado = gerInterface.retornarProgSelecionado();

        // The law is read through GerenciadorExterno, not from this box's own selection method.
        CircusLaw	leiInBox				 = gerInterface.retornarLeiSelecionada();


        Term termoSelecionado = null;

        if(noProgramaSelecionado != null)
          termoSelecionado = noProgramaSelecionado.getPrograma();

        // Disabled first, so with no program or term selected the item stays disabled and the
        // external apply control is left unchanged.
        aplicar.setEnabled(false);

        if(termoSelecionado != null){
           // When the law is among the term's applicable laws, the external apply control and this
           // item are enabled and the development screen selects its lines.
           if(gerInterface.retornarLeisAplicaveis(termoSelecionado).contains(leiInBox)){
            	gerInterface.HabilitarAplicarLei();
        		aplicar.setEnabled(true);
        		gerInterface.retornarTelaDesenvolvimento().selecionarLinhas();
           }
           else
              gerInterface.DesabilitarAplicarLei();
        }
    }

    public Term mostrarTelaParametro(CodigoParametro cod, String texto){
        // A new parameter window is created each call, and the argument it holds afterwards is
        // returned.
        telaParametro = new TelaParametro(gerInterface);

        ( (TelaParametro) telaParametro).mostrarTelaParametro(cod, texto);

        return ( (TelaParametro) telaParametro).getArgument();

    }


    public void novaTela(GerenciadorExterno gerInterface) {
        codLeiSelecionada = -1;
    }


     public DefaultListModel retListLeis(){
         return listLeis;
    }

     public String retornarMensagem(String codigo){
 		return gerInterface.retornarMensagem(codigo);
 	}


     /**
      * Retira a lei selecionada
      */
     public void tirarSelecao(){
     	// Clears only the internal JList's selection; the combo box's own selected index is
     	// unchanged.
     	int index = this.lista.getSelectedIndex();
     	if (index >= 0){
     		lista.clearSelection();
     	}

     }



}
