/*
 * Renders CZT Z and Circus terms as arrays of text lines, with one Print visitor for each kind of
 * term. Every visitor is built with this printer, so they all share its state: the relationship
 * list, the row counter, the current section, the markup and the proof-obligation flag with its
 * pairs. visitTerm picks the entry visitor by the term's type and empties the relationship list
 * first, so afterwards the list holds only what that one print recorded.
 */
package garreRa.core.print;

import garreRa.core.Pair;
import garreRa.core.Relacionamento;
import garreRa.core.util.Text;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.session.Markup;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.ZSect;

public class Printer
{
	/**
	 * The three action visitors are created in field initializers, which run before either
	 * constructor body, so both constructors get them.
	 */
	protected Print actionPrint_ = new ActionPrint(this);

	protected Print communPrint_;

	protected Print commandPrint_;
	/**Classe que se encarrega de imprimir.
	 * Expoessoes
	 */
	protected Print exprPrint_ ;
	/**Classe que se encarrega de imprimir Predicados */
	protected Print predPrint_;

	protected Print declPrint_;

	protected Print processPrint_;

	protected Print process2Print_;

	protected Print parProcessPrint_;

	protected Print paraPrint_;

	protected Print paraListPrint_;

	protected Print programPrint_;

	protected Print action2Print_ = new Action2Print(this);

	protected Print parActionPrint_ = new ParActionPrint(this);

	protected Print exprListPrint_;
	
	protected Print namePrint_;

	/** Lista os relacionamentos captados */
	protected List<Relacionamento> relacionamentos_;

	/**** Contadores auxiliares ****/
	protected int counterRow;

	/**
	 * Starts false in both constructors.
	 */
	protected boolean isSchema_;

	/**
	 * ProgramPrint sets this through setCurrentZSection before it visits a section's paragraphs.
	 */
	protected ZSect currentZSect;
	
	protected Markup markUp;
	
	protected Text tipo;
	
	/**** Extensão colocando a lista de Pairs ****/
	protected List<Pair> pairs_;
	
	/**
	 * False until setPairs is called; nothing in this class sets it back.
	 */
	protected boolean isProofObligations_;
	
	
	/**** Construtor da Classe *****/
	public Printer(Markup markUP)
	{
		
		// The visitors are built before any state is set, and each one keeps this printer as its
		// shared context.
		communPrint_ = new CommunPrint(this);
		commandPrint_ = new CommandPrint(this);
		exprPrint_ = new ExprPrint(this);
		exprListPrint_ = new ExprListPrint(this);
		predPrint_ = new PredPrint(this);
		declPrint_ = new DeclPrint(this);
		namePrint_ = new NamePrint(this);
		processPrint_ = new ProcessPrint(this);
		process2Print_ = new Process2Print(this);
		parProcessPrint_ = new ParProcessPrint(this);
		paraPrint_ = new ParaPrint(this);
		paraListPrint_ = new ParaListPrint(this);
		programPrint_ = new ProgramPrint(this);
		relacionamentos_ = new ArrayList<Relacionamento>();
		isSchema_ = false;
		isProofObligations_ = false;
		counterRow=0;
		// The caller chooses the markup here; the no-argument constructor falls back to LATEX.
		this.markUp = markUP;
		this.tipo = Text.DESENVOLVIMENTO;
	}
	public Printer()
	{
		
		communPrint_ = new CommunPrint(this);
		commandPrint_ = new CommandPrint(this);
		exprPrint_ = new ExprPrint(this);
		exprListPrint_ = new ExprListPrint(this);
		predPrint_ = new PredPrint(this);
		declPrint_ = new DeclPrint(this);
		namePrint_ = new NamePrint(this);
		processPrint_ = new ProcessPrint(this);
		process2Print_ = new Process2Print(this);
		parProcessPrint_ = new ParProcessPrint(this);
		paraPrint_ = new ParaPrint(this);
		paraListPrint_ = new ParaListPrint(this);
		programPrint_ = new ProgramPrint(this);
		relacionamentos_ = new ArrayList<Relacionamento>();
		isSchema_ = false;
		// isProofObligations_ is not assigned here, but as a boolean field it is still false by
		// default.
		this.markUp=Markup.LATEX;
		this.tipo = Text.DESENVOLVIMENTO;
		counterRow=0;
	}
	
	public Object visitTerm(Term term)
	{
		String[] result = null;
		// The checks run in this order, and any term that is not a Pred, Para, Spec or
		// CircusProcess goes to the action visitor.
		if(term instanceof Pred)
		{
			System.out.println("Pred");
			relacionamentos_.clear();
			// The cast needs the visitor to return a String[] or null; any other result throws
			// ClassCastException.
			result = (String[]) term.accept(predPrint_);
		}
		else if (term instanceof Para)
		{
			System.out.println("Para");
			relacionamentos_.clear();
			result = (String[]) term.accept(paraPrint_);
		}
		else if(term instanceof Spec)
		{
			System.out.println("Instance of SPec");
			relacionamentos_.clear();
			result = (String[]) term.accept(programPrint_);
		}
		else if(term instanceof CircusProcess)
		{
			System.out.println("Instance of CircusProcess");
			relacionamentos_.clear();
			result = (String[]) term.accept(processPrint_);
		}
		else
		{
			System.out.println("Action");
			relacionamentos_.clear();
			result = (String[]) term.accept(actionPrint_);
		}
		return result;

	}

	public List<Relacionamento> getRelacionamentos()
	{
		// Returns the live list, not a copy, so the next visitTerm call empties it.
		return this.relacionamentos_;
	}
	
	/**Define a lista de pares e marca a impressao como de proof obligations
	 * @param pairs
	 */
	public void setPairs(List<Pair> pairs)
	{
		pairs_ = pairs;
		// Any print after this call is treated as a proof-obligation print that uses these pairs.
		isProofObligations_ = true;
	}
}
