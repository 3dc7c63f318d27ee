package garreRa.core.crules;

import garreRa.core.relations.RelationsUtils;
import garreRa.core.util.ClonerVisitor;
import garreRa.core.util.JokerNameGetterVisitor;

import java.io.StringWriter;
import java.util.Set;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.base.visitor.VisitorUtils;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerActionBinding;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSetBinding;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.ast.JokerCommunicationBinding;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.ast.JokerNameSetBinding;
import net.sourceforge.czt.circuspatt.ast.JokerPara;
import net.sourceforge.czt.circuspatt.ast.JokerParaBinding;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerParaListBinding;
import net.sourceforge.czt.circuspatt.ast.JokerProcess;
import net.sourceforge.czt.circuspatt.ast.JokerProcessBinding;
import net.sourceforge.czt.circuspatt.visitor.JokerActionVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerChannelSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerCommunicationVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerNameSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaListVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerProcessVisitor;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprList;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NameList;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ParaList;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RenameList;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.zpatt.ast.Binding;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerDeclListBinding;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.ast.JokerExprBinding;
import net.sourceforge.czt.zpatt.ast.JokerExprList;
import net.sourceforge.czt.zpatt.ast.JokerExprListBinding;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerNameBinding;
import net.sourceforge.czt.zpatt.ast.JokerNameList;
import net.sourceforge.czt.zpatt.ast.JokerNameListBinding;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.ast.JokerPredBinding;
import net.sourceforge.czt.zpatt.ast.JokerRenameList;
import net.sourceforge.czt.zpatt.ast.JokerRenameListBinding;
import net.sourceforge.czt.zpatt.ast.JokerStroke;
import net.sourceforge.czt.zpatt.ast.JokerStrokeBinding;
import net.sourceforge.czt.zpatt.visitor.JokerDeclListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerPredVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerRenameListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerStrokeVisitor;

/**
 * This class is responsible for construct a term based on the bindings.
 * 
 * -build.
 * 
 */
public class BuilderVisitor implements TermVisitor<Term>,
		JokerActionVisitor<Term>, JokerChannelSetVisitor<Term>,
		JokerCommunicationVisitor<Term>, JokerDeclListVisitor<Term>,
		JokerExprVisitor<Term>, JokerExprListVisitor<Term>,
		JokerNameVisitor<Term>, JokerNameListVisitor<Term>,
		JokerNameSetVisitor<Term>, JokerParaVisitor<Term>,
		JokerParaListVisitor<Term>, JokerPredVisitor<Term>,
		JokerProcessVisitor<Term>, JokerRenameListVisitor<Term>,
		JokerStrokeVisitor<Term> {

	/**
	 * Map jokers to terms.
	 */
	private Set<Binding> mapeamento;

	/**
	 * Generation log...
	 */
	private StringWriter log;

	/**
	 * Perform a construction phase.
	 * 
	 * -build. -create: o visitor e chamar o accept na raiz da lei.
	 * 
	 * @param law
	 *            law to be constructed with jokers.
	 * @param links
	 *            mapping joker to terms.
	 * @return construct of law.
	 */
	public static Term build(Term law, Set<Binding> links) {
		// A new visitor is made for each call, so its log only holds messages from this
		// construction.
		BuilderVisitor builder = new BuilderVisitor(links);
		// A joker with a matching binding is replaced by a copy of its bound term. Every other
		// node is rebuilt, so the law term itself never comes back as the result.
		Term cons = law.accept(builder);
		// This runs on the finished term, after every bound joker has been replaced.
		RelationsUtils.removeStack(cons);
		return cons;
	}

	/**
	 * Constructor of build visitor.
	 * 
	 * @param map
	 *            linked jokers by bindings.
	 */
	public BuilderVisitor(Set<Binding> map) {
		// The set is kept by reference, not copied, so bindings added to it later are seen by this
		// visitor.
		setMapeamento(map);
		// The log must exist before the first addMessage below, which appends to it.
		setLog(new StringWriter());
		addMessage("Log do Build: " + this);
	}

	/**
	 * Get memory build process.
	 * 
	 * @return a messages of build process.
	 */
	public String getInfo() {
		// This holds the header line plus one "Construido" line for each joker replaced so far.
		return getLog().toString();
	}

	/**
	 * Get the main log.
	 * 
	 * @return a log.
	 */
	private StringWriter getLog() {
		return log;
	}

	/**
	 * Set the main log.
	 * 
	 * @param log
	 *            main log.
	 */
	private void setLog(StringWriter log) {
		this.log = log;
	}

	/**
	 * Add new message to the build log.
	 * 
	 * @param msg
	 *            new message.
	 */
	private void addMessage(String msg) {
		// Each message becomes its own line in the log.
		getLog().append(msg + "\n");
	}

	/**
	 * Get mapping joker to constructor phase.
	 * 
	 * @return mapping joker to constructor phase.
	 */
	private Set<Binding> getMapeamento() {
		return mapeamento;
	}

	/**
	 * Set mapping joker to constructor phase.
	 * 
	 * @param mapeamento
	 *            mapping joker to constructor phase.
	 */
	private void setMapeamento(Set<Binding> mapeamento) {
		this.mapeamento = mapeamento;
	}

	/**
	 * Default visit.
	 * 
	 * -visit: jokers and own term.
	 * 
	 * @param termo
	 *            own term.
	 * @return construct of mapper jokers to terms.
	 */
	@Override
	public Term visitTerm(Term termo) {
		// With sharing off, VisitorUtils builds a new node from the visited children even when
		// none of them changed, so the law's nodes are not reused in the result. A joker that
		// reaches here has no binding, so it is copied and stays in the output.
		Term novo = VisitorUtils.visitTerm(this, termo, false);
		return novo;
	}

	/**
	 * Get mapper of joker circus action and term.
	 * 
	 * -visit: joker circus action.
	 * 
	 * @param joker
	 *            joker circus action.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerAction(JokerAction joker) {
		// One getter is used both for the visited joker and for each binding's joker, so both
		// names are produced the same way.
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is a linear scan over all bindings. Only action bindings are considered, so a
		// binding of another kind never fills this joker even when the names match. If two action
		// bindings share a name, the first one in the set's iteration order wins.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerActionBinding) {
				JokerActionBinding binding = (JokerActionBinding) i;
				String nomeJoker = binding.getJokerAction().accept(getter);
				if (nome.equals(nomeJoker)) {
					CircusAction acao = binding.getCircusAction();
					// The bound action is cloned, so a joker that appears several times in the law
					// gets an independent copy each time. The binding's own term is never attached
					// to the result.
					CircusAction clone = (CircusAction) ClonerVisitor
							.cloneTerm(acao);
					addMessage("Construido: " + nome + " -> " + clone);
					// The clone is returned without being visited, so any jokers inside the bound
					// term are left as they are in this pass.
					return clone;
				}
			}
		}
		// There is no binding for this name, so the joker itself is copied into the result. Later
		// steps can then find it as an unresolved parameter.
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker circus channel set and term.
	 * 
	 * -visit: joker circus channel set.
	 * 
	 * @param joker
	 *            joker circus channel set.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerChannelSet(JokerChannelSet joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to channel set bindings. The first
		// match wins and its clone is returned unvisited.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerChannelSetBinding) {
				JokerChannelSetBinding binding = (JokerChannelSetBinding) i;
				String nomeJoker = binding.getJokerChannelSet().accept(getter);
				if (nome.equals(nomeJoker)) {
					ChannelSet term = binding.getChannelSet();
					ChannelSet clone = (ChannelSet) ClonerVisitor
							.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker communication and term.
	 * 
	 * -visit: joker communication.
	 * 
	 * @param joker
	 *            joker communication.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerCommunication(JokerCommunication joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to communication bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerCommunicationBinding) {
				JokerCommunicationBinding binding = (JokerCommunicationBinding) i;
				String nomeJoker = binding.getJokerCommunication()
						.accept(getter);
				if (nome.equals(nomeJoker)) {
					Communication term = binding.getCommunication();
					Communication clone = (Communication) ClonerVisitor
							.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker declaration list and term.
	 * 
	 * -visit: joker declaration list.
	 * 
	 * @param joker
	 *            joker declaration list.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerDeclList(JokerDeclList joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to declaration list bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerDeclListBinding) {
				JokerDeclListBinding binding = (JokerDeclListBinding) i;
				String nomeJoker = binding.getJokerDeclList().accept(getter);
				if (nome.equals(nomeJoker)) {
					DeclList term = binding.getDeclList();
					DeclList clone = (DeclList) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker expression and term.
	 * 
	 * -visit: joker expression.
	 * 
	 * @param joker
	 *            joker expression.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerExpr(JokerExpr joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to expression bindings. An unbound
		// expression joker stays in the result.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerExprBinding) {
				JokerExprBinding binding = (JokerExprBinding) i;
				String nomeJoker = binding.getJokerExpr().accept(getter);
				if (nome.equals(nomeJoker)) {
					Expr term = binding.getExpr();
					Expr clone = (Expr) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker expression list and term.
	 * 
	 * -visit: joker expression list.
	 * 
	 * @param joker
	 *            joker expression list.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerExprList(JokerExprList joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to expression list bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerExprListBinding) {
				JokerExprListBinding binding = (JokerExprListBinding) i;
				String nomeJoker = binding.getJokerExprList().accept(getter);
				if (nome.equals(nomeJoker)) {
					ExprList term = binding.getExprList();
					ExprList clone = (ExprList) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker name and term.
	 * 
	 * -visit: joker name.
	 * 
	 * @param joker
	 *            joker name.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerName(JokerName joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to name bindings. The bound name is
		// cloned, so repeated uses do not share a node.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerNameBinding) {
				JokerNameBinding binding = (JokerNameBinding) i;
				String nomeJoker = binding.getJokerName().accept(getter);
				if (nome.equals(nomeJoker)) {
					Name term = binding.getName();
					Name clone = (Name) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker name list and term.
	 * 
	 * -visit: joker name list.
	 * 
	 * @param joker
	 *            joker name list.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerNameList(JokerNameList joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to name list bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerNameListBinding) {
				JokerNameListBinding binding = (JokerNameListBinding) i;
				String nomeJoker = binding.getJokerNameList().accept(getter);
				if (nome.equals(nomeJoker)) {
					NameList term = binding.getNameList();
					NameList clone = (NameList) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker name set and term.
	 * 
	 * -visit: joker name set.
	 * 
	 * @param joker
	 *            joker name set.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerNameSet(JokerNameSet joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to name set bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerNameSetBinding) {
				JokerNameSetBinding binding = (JokerNameSetBinding) i;
				String nomeJoker = binding.getJokerNameSet().accept(getter);
				if (nome.equals(nomeJoker)) {
					NameSet term = binding.getNameSet();
					NameSet clone = (NameSet) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker predicate and term.
	 * 
	 * -visit: joker predicate.
	 * 
	 * @param joker
	 *            joker predicate.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerPred(JokerPred joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to predicate bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerPredBinding) {
				JokerPredBinding binding = (JokerPredBinding) i;
				String nomeJoker = binding.getJokerPred().accept(getter);
				if (nome.equals(nomeJoker)) {
					Pred term = binding.getPred();
					Pred clone = (Pred) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker circus process and term.
	 * 
	 * -visit: joker circus process.
	 * 
	 * @param joker
	 *            joker circus process.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerProcess(JokerProcess joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to process bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerProcessBinding) {
				JokerProcessBinding binding = (JokerProcessBinding) i;
				String nomeJoker = binding.getJokerProcess().accept(getter);
				if (nome.equals(nomeJoker)) {
					CircusProcess term = binding.getCircusProcess();
					CircusProcess clone = (CircusProcess) ClonerVisitor
							.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker circus rename list and term.
	 * 
	 * -visit: joker circus rename list.
	 * 
	 * @param joker
	 *            joker circus rename list.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerRenameList(JokerRenameList joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to rename list bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerRenameListBinding) {
				JokerRenameListBinding binding = (JokerRenameListBinding) i;
				String nomeJoker = binding.getJokerRenameList().accept(getter);
				if (nome.equals(nomeJoker)) {
					RenameList term = binding.getRenameList();
					RenameList clone = (RenameList) ClonerVisitor
							.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker stroke and term.
	 * 
	 * -visit: joker stroke.
	 * 
	 * @param joker
	 *            joker stroke.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerStroke(JokerStroke joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to stroke bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerStrokeBinding) {
				JokerStrokeBinding binding = (JokerStrokeBinding) i;
				String nomeJoker = binding.getJokerStroke().accept(getter);
				if (nome.equals(nomeJoker)) {
					Stroke term = binding.getStroke();
					Stroke clone = (Stroke) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker para and term.
	 * 
	 * -visit: joker para.
	 * 
	 * @param joker
	 *            joker para.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerPara(JokerPara joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to paragraph bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerParaBinding) {
				JokerParaBinding binding = (JokerParaBinding) i;
				String nomeJoker = binding.getJokerPara().accept(getter);
				if (nome.equals(nomeJoker)) {
					Para term = binding.getPara();
					Para clone = (Para) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

	/**
	 * Get mapper of joker para list and term.
	 * 
	 * -visit: joker para list.
	 * 
	 * @param joker
	 *            joker para list.
	 * @return constructor of joker mapped.
	 */
	@Override
	public Term visitJokerParaList(JokerParaList joker) {
		JokerNameGetterVisitor getter = new JokerNameGetterVisitor();
		String nome = joker.accept(getter);

		// This is the same lookup as visitJokerAction, limited to paragraph list bindings.
		for (Binding i : getMapeamento()) {
			if (i instanceof JokerParaListBinding) {
				JokerParaListBinding binding = (JokerParaListBinding) i;
				String nomeJoker = binding.getJokerParaList().accept(getter);
				if (nome.equals(nomeJoker)) {
					ParaList term = binding.getParaList();
					ParaList clone = (ParaList) ClonerVisitor.cloneTerm(term);
					addMessage("Construido: " + nome + " -> " + clone);
					return clone;
				}
			}
		}
		return visitTerm(joker);
	}

}
