/*
 * Turns a single CZT pattern binding into a map from the joker's name to the term bound to it. The
 * static getMap creates a fresh visitor and calls accept on the binding, and the binding's own
 * class decides which visit method runs. Each specific visit method builds and returns a new
 * HashMap holding exactly one entry, so neither calls nor maps share any state. The generic
 * binding case throws instead of returning a map.
 */
package garreRa.core.util;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.util.UnsupportedAstClassException;
import net.sourceforge.czt.circuspatt.ast.JokerActionBinding;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSetBinding;
import net.sourceforge.czt.circuspatt.ast.JokerCommunicationBinding;
import net.sourceforge.czt.circuspatt.ast.JokerNameSetBinding;
import net.sourceforge.czt.circuspatt.ast.JokerParaBinding;
import net.sourceforge.czt.circuspatt.ast.JokerParaListBinding;
import net.sourceforge.czt.circuspatt.ast.JokerProcessBinding;
import net.sourceforge.czt.circuspatt.visitor.JokerActionBindingVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerChannelSetBindingVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerCommunicationBindingVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerNameSetBindingVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaBindingVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaListBindingVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerProcessBindingVisitor;
import net.sourceforge.czt.zpatt.ast.Binding;
import net.sourceforge.czt.zpatt.ast.JokerDeclListBinding;
import net.sourceforge.czt.zpatt.ast.JokerExprBinding;
import net.sourceforge.czt.zpatt.ast.JokerExprListBinding;
import net.sourceforge.czt.zpatt.ast.JokerNameBinding;
import net.sourceforge.czt.zpatt.ast.JokerNameListBinding;
import net.sourceforge.czt.zpatt.ast.JokerPredBinding;
import net.sourceforge.czt.zpatt.ast.JokerRenameListBinding;
import net.sourceforge.czt.zpatt.ast.JokerStrokeBinding;
import net.sourceforge.czt.zpatt.visitor.BindingVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerDeclListBindingVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprBindingVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprListBindingVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameBindingVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameListBindingVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerPredBindingVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerRenameListBindingVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerStrokeBindingVisitor;

/**
 * A binding's accept routes only to the visit methods of the interfaces this class implements, so
 * a joker binding kind added here needs both its visitor interface and its visit method.
 */
public class BindingGetterVisitor implements JokerActionBindingVisitor<Map<String, Term>>,
		JokerChannelSetBindingVisitor<Map<String, Term>>,
		JokerCommunicationBindingVisitor<Map<String, Term>>,
		JokerDeclListBindingVisitor<Map<String, Term>>,
		JokerExprBindingVisitor<Map<String, Term>>,
		JokerExprListBindingVisitor<Map<String, Term>>,
		JokerNameBindingVisitor<Map<String, Term>>,
		JokerNameListBindingVisitor<Map<String, Term>>,
		JokerNameSetBindingVisitor<Map<String, Term>>,
		JokerParaBindingVisitor<Map<String, Term>>,
		JokerParaListBindingVisitor<Map<String, Term>>,
		JokerPredBindingVisitor<Map<String, Term>>,
		JokerProcessBindingVisitor<Map<String, Term>>,
		JokerRenameListBindingVisitor<Map<String, Term>>,
		JokerStrokeBindingVisitor<Map<String, Term>>,
		BindingVisitor<Map<String, Term>>
{

	/**
	 * The result always holds one key and one value, taken from whichever binding subtype bind is;
	 * callers that need every binding of a match must call this once per binding and combine the
	 * maps themselves.
	 */
	public static Map<String,Term> getMap(Binding bind)
	{
		BindingGetterVisitor visitor = new BindingGetterVisitor();

		// accept picks the visit method from the runtime type of bind, so the declared type
		// Binding is enough here.
		Map<String,Term> map = bind.accept(visitor);

		return map;
	}

	@Override
	public Map<String, Term> visitBinding(Binding binding) {
		// Reached when a binding lands in the generic case rather than one of the joker-specific
		// methods; getMap then throws UnsupportedAstClassException and returns no map, not even an
		// empty one.
		throw new UnsupportedAstClassException();
	}

	@Override
	public Map<String, Term> visitJokerActionBinding(
			JokerActionBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		// The key is the joker's name string, not the joker term, so two jokers with the same name
		// would give the same key if a caller merged their maps.
		result.put(binding.getJokerAction().getName(), binding.getCircusAction());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerChannelSetBinding(
			JokerChannelSetBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerChannelSet().getName(), binding.getChannelSet());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerCommunicationBinding(
			JokerCommunicationBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerCommunication().getName(), binding.getCommunication());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerDeclListBinding(
			JokerDeclListBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerDeclList().getName(), binding.getDeclList());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerExprBinding(JokerExprBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		// For example, an expression joker named E bound to the expression x + 1 gives the map {E
		// -> x + 1}, and the stored value is the expression term the binding returns.
		result.put(binding.getJokerExpr().getName(), binding.getExpr());
		
		return result;
	}

	@Override
	public Map<String, Term> visitJokerExprListBinding(
			JokerExprListBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerExprList().getName(), binding.getExprList());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerNameBinding(JokerNameBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		// Both the key source and the value come from the same binding, but only the joker's name
		// string is kept; the bound name term is stored whole as the value.
		result.put(binding.getJokerName().getName(), binding.getName());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerNameListBinding(
			JokerNameListBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerNameList().getName(), binding.getNameList());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerNameSetBinding(
			JokerNameSetBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerNameSet().getName(), binding.getNameSet());
		
		return result;
	}

	@Override
	public Map<String, Term> visitJokerPredBinding(JokerPredBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerPred().getName(), binding.getPred());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerProcessBinding(
			JokerProcessBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		// The value for a process joker comes from getCircusProcess, and for an action joker from
		// getCircusAction, since those bindings expose their term through these accessors rather
		// than a shorter getter name.
		result.put(binding.getJokerProcess().getName(), binding.getCircusProcess());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerParaListBinding(
			JokerParaListBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerParaList().getName(), binding.getParaList());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerParaBinding(JokerParaBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		// Paragraph and paragraph-list jokers have separate methods, so a single paragraph maps to
		// its Para term while a list joker maps to the whole ParaList as one value.
		result.put(binding.getJokerPara().getName(),binding.getPara());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerRenameListBinding(
			JokerRenameListBinding binding) {
		Map<String,Term> result = new HashMap<String,Term>();
		result.put(binding.getJokerRenameList().getName(), binding.getRenameList());
		return result;
	}

	@Override
	public Map<String, Term> visitJokerStrokeBinding(
			JokerStrokeBinding binding) {
		
		Map<String,Term> result = new HashMap<String,Term>();
		// Stroke jokers follow the same rule: one entry keyed by the joker's name, with the bound
		// stroke term as its value.
		result.put(binding.getJokerStroke().getName(),binding.getStroke());
		
		return result;
	}

}
