package garreRa.core.crules;

import garreRa.core.relations.RelationsAnnStack;

import java.io.StringWriter;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.base.visitor.VisitorUtils;

/**
 * Cria uma nova AST trocando todas as ocorrencias de um Termo pela instancia de outro
 * com as mesmas anotacoes do original.
 *
 */
public class UpdateVisitor
    implements TermVisitor<Term>
{

  /* Atributos */
  private Term oldTerm;
  private Term newTerm;
  /** Informacoes para avaliar a execucao */
  private StringWriter log;

  /**
   * Update the AST's of all instances where the old term is found by
   * the new term.
   * 
   * @param oldTerm a sub-term of ast (not necessarily directly linked with it)
   * @param newTerm a new sub-term
   * @param ast AST to have the term replaced
   * @return the newAST
   */

  public static Term update(Term oldTerm, Term newTerm, Term ast)
  {
    // This uses a fresh visitor for each call, with its own log.
    UpdateVisitor updater = new UpdateVisitor( oldTerm, newTerm );
    Term novaAST = ast.accept( updater );
    return novaAST;
  }

  /* Construtor */
  public UpdateVisitor(Term oldT, Term newT)
  {
    setOldTerm( oldT );
    setNewTerm( newT );
    setLog( new StringWriter() );
    addMessage( "Log da Atualizacao: " + this );
  }

  /* GETS e SETS */
  private Term getOldTerm()
  {
    return oldTerm;
  }

  private void setOldTerm(Term oldTerm)
  {
    this.oldTerm = oldTerm;
  }

  private Term getNewTerm()
  {
    return newTerm;
  }

  private void setNewTerm(Term newTerm)
  {
    this.newTerm = newTerm;
  }

  // Log message
  public String getInfo()
  {
    return getLog().toString();
  }

  private StringWriter getLog()
  {
    return log;
  }

  private void setLog(StringWriter log)
  {
    this.log = log;
  }

  private void addMessage(String msg)
  { // Acrescenta uma mensagem
    getLog().append( msg + "\n" );
  }

  public Term visitTerm(Term termo)
  {
    // Altera apenas se o ponteiro for o mesmo termo e nao um equivalente
    if (termo != getOldTerm())
    {
      // The match is by reference, and an equal but distinct term is not replaced. A returned
      // instance different from termo means some descendant was replaced.
      Term novoTermo = VisitorUtils.visitTerm( this, termo, true );

      // Se o termo foi alterado, devido a uma chamada anterior, eh importante
      // verificar se possivel algum relacionamento para ele eh
      // valido.
      if (novoTermo != termo)
      {
        // Rebuilt ancestors also drop their relation annotation, since their content changed.
        removeRelationsAnnStack(novoTermo);
        return novoTermo;
      }
      else
      {
        addMessage("Visita normal: " + novoTermo);
        return novoTermo;
      }
    }
    else
    {
      // A substituicao esta sendo feita, o novo Termo deve esta no lado que era
      // o Termo a ser trocado
      addMessage( "Substituindo: " + termo);
      Term novoTermo = getNewTerm();
      // The old term's annotations are added onto the shared newTerm instance itself before
      // relations are stripped, so a RelationsAnnStack carried over from the old term is removed
      // too.
      novoTermo.getAnns().addAll(termo.getAnns());
      //Se jah ah uma ann de relacao, ela deve ser removida
      removeRelationsAnnStack(novoTermo);
      // Return the new Term
      return getNewTerm();
    }
  }

  private void removeRelationsAnnStack(Term novoTermo)
  {
    // getAnn gives null when no such annotation exists. Every RelationsAnnStack is removed, the
    // new term's own and the one carried over from the replaced term.
    RelationsAnnStack rel = novoTermo.getAnn(RelationsAnnStack.class);
    while (rel != null)
    {
      // eh necessario remover informacoes deste relacionamento
      boolean res = novoTermo.getAnns().remove(rel);
      // res is false if remove did not find the annotation in the list.
      addMessage(res + " Removendo relacionamento do novo Termo");
      rel = novoTermo.getAnn(RelationsAnnStack.class);
    }
  }
}
