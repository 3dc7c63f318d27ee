package garreRa.core.relations;

import java.util.EmptyStackException;

import net.sourceforge.czt.base.ast.Term;

/*Classe que possui os métodos de inserção e retorno de relacionamentos*/
public class RelationsUtils
{

	/*Metodos de acesso a pilha de RelationsAnn*/
	public static RelationsAnnStack retornaPilha(Term termo)
	{
		RelationsAnnStackGetter getter = new RelationsAnnStackGetter();
		RelationsAnnStack pilha = termo.accept(getter);
		return pilha;
	}

	/**
	 * peek throws EmptyStackException when the stack is empty; a stack is attached if the term had
	 * none.
	 */
	public static RelationsAnn retornarTopo(Term termo)
	{
		RelationsAnnStackGetter getter = new RelationsAnnStackGetter();
		RelationsAnnStack pilha = termo.accept(getter);
		RelationsAnn topo = pilha.peek();
		return topo;
	}
	
	/**
	 * Presence is detected through the empty-stack exception. Calling this also attaches an empty
	 * stack to a term that had none.
	 */
	public static boolean temRelacionamento(Term termo)
	{
		try
		{
			retornarTopo(termo);
			return true;
		}
		catch(EmptyStackException exce)
		{
			return false;
		}
	}

	/*Adiciona um relacionamento */

	public static void insertRelation(RelationsAnn novo, Term termo)
	{
		RelationsAnnStackGetter getter = new RelationsAnnStackGetter();
		RelationsAnnStack pilha = termo.accept(getter);
		// add appends at the end of the Stack, so the new relation becomes the top, as with push.
		pilha.add(novo);
	}


	/*Remove um relacionamento */
	public static void removeRelationsAnn(Term termo)
	{
		RelationsAnnStackGetter getter = new RelationsAnnStackGetter();
		RelationsAnnStack pilha = termo.accept(getter);
		try
		{
			// Popping an empty stack is silently ignored, so extra removals have no effect.
			pilha.pop();
		}
		catch(EmptyStackException exception) {}

	}
	
	/*Metodos de acesso a pilha de Redo*/
	public static RelationsAnnStackForRedo retornaPilhaRedo(Term termo)
	{
		RelationsAnnStackForRedoGetter getter = new RelationsAnnStackForRedoGetter();
		RelationsAnnStackForRedo pilha = termo.accept(getter);
		return pilha;
	}
	

	/*Insere o relacionamento no undo do redo*/

	public static void insertRedoRelation(RelationsAnn rel,Term termo)
	{
		RelationsAnnStackForRedo pilha = retornaPilhaRedo(termo);
		// Appended at the end, so it becomes the top of the redo stack.
		pilha.add(rel);

	}
	
	/*Remove a pilha de Undo*/
	public static void removeStack(Term termo)
	{
		StackRemoveVisitor stackRemove = new StackRemoveVisitor();
		termo.accept(stackRemove);
	}
	/*Remove a pilha que guarda os relacionamentos para o redo*/
	
	public static void removeRedoStack(Term termo)
	{
		StackForRedoRemoveVisitor visitor = new StackForRedoRemoveVisitor();
		termo.accept(visitor);
	}
}
