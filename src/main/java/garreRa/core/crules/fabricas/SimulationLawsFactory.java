/*
 * Builds five simulation laws, each an ActionTransformerPred with Transformation.Simulation and
 * the default refinement model, wrapped with its provisos into a CircusLaw. criarTodas calls the
 * builders in a fixed order and collects the laws in an ArrayList. Each builder names its law by a
 * code through createName, which this class overrides so that the code is paired with
 * LawType.SIMULATION. Where provisos exist, they are also simulation predicates over joker objects
 * shared with the law, so one match binds both the law and its side condition.
 */
package garreRa.core.crules.fabricas;

import garreRa.util.Internacional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CommKind;
import net.sourceforge.czt.circus.ast.ExtChoiceActionIte;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.StopAction;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.util.CircusUtils;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.circuspatt.util.CircusPattUtils;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerPred;

public class SimulationLawsFactory extends ActionLawsFactory{
	
	public SimulationLawsFactory(Internacional inter){
		super(inter);
	}
	
	@Override
	public List<CircusLaw> criarTodas(){
		// The list order is guarded stop, external-choice prefix distribution, prefix
		// distribution, recursion distribution, then skip; each call builds a new list and new law
		// objects.
		List<CircusLaw> result = new ArrayList<CircusLaw>();
		
		result.add(criarLeiGuardedStop());
		result.add(criarLeiExternalChoicePrefixDistribution());
		result.add(criarLeiPrefixDistribution());
		result.add(criarLeiRecursionDistribution());
		result.add(criarLeiSkip());
	
		return result;
	}
	
	@Override
	protected String createName(String codName){
		// The builders below call the one-argument form, so by dynamic dispatch each of their
		// codes reaches the two-argument overload together with SIMULATION.
		return createName(LawType.SIMULATION, codName);
	}
	
	public CircusLaw criarLeiSkip(){
		// Two separate SkipAction instances are used, and the proviso list is empty, so Skip
		// simulates Skip with no conditions.
		CircusAction left = factory.createSkipAction();
		CircusAction right = factory.createSkipAction();
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Simulation, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		String nome = createName("COD0475");
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, new ArrayList<Pred>());
		return result;
	}
	
	public CircusLaw criarLeiPrefixDistribution(){
		// Only the name c is given; the kind and the other arguments are null, unlike the
		// synchronous joker in the choice law. This one c object prefixes both sides.
		JokerCommunication c = factory.createJokerCommunication(null, null, null, null, "c", null);
		
		JokerAction l = factory.createJokerAction("A1", null);
		PrefixingAction left = factory.createPrefixingAction(l,c);
		
		JokerAction r = factory.createJokerAction("A2", null);
		PrefixingAction right = factory.createPrefixingAction(r, c);
		
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Simulation, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		// The proviso reuses l and r, so whatever A1 and A2 bind to in the law must also satisfy
		// A1 simulated by A2.
		ActionTransformerPred op = factory.createActionTransformerPred(null, Transformation.Simulation, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(l,r));
		
		List<Pred> ops = new ArrayList<Pred>();
		ops.add(op);
		
		String nome = createName("COD0476");
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	/**
	 * Both iterated choices range over the same declaration-list joker i. The proviso requires A
	 * to be simulated by B.
	 */
	public CircusLaw criarLeiExternalChoicePrefixDistribution(){
		JokerDeclList i = factory.createJokerDeclList("i", null);
		
		JokerAction a = factory.createJokerAction("A", null);
		// The communication joker has synchronous kind, and both prefixings use this one object,
		// so the two sides must communicate on the same pattern.
		JokerCommunication c = factory.createJokerCommunication(null, null, CommKind.Synch, null, "c", null);
		PrefixingAction act1 = factory.createPrefixingAction(a, c);
		// The action comes first and the declaration-list joker second; the right side repeats
		// this shape with B.
		ExtChoiceActionIte left = factory.createExtChoiceActionIte(act1, i);
		
		JokerAction b = factory.createJokerAction("B", null);
		PrefixingAction act2 = factory.createPrefixingAction(b, c);
		ExtChoiceActionIte right = factory.createExtChoiceActionIte(act2, i);
		
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Simulation, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		
		List<Pred> ops = new ArrayList<Pred>();
		// Proviso: the continuation A must be simulated by B.
		ActionTransformerPred op = factory.createActionTransformerPred(null, Transformation.Simulation, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(a,b));
		ops.add(op);
		
		String nome = createName("COD0493");
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	public CircusLaw criarLeiRecursionDistribution(){
		// x is the binder for both mu actions, so the two recursions must use the same bound name.
		JokerName x = factory.createJokerName("X", null);
		JokerAction fA = factory.createJokerAction("Fa", null);
		MuAction left = factory.createMuAction(fA, x);
		
		JokerAction fC = factory.createJokerAction("Fc", null);
		MuAction right = factory.createMuAction(fC, x);
		
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Simulation, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		
		//op1
		ActionTransformerPred op1 = factory.createActionTransformerPred(null, Transformation.Simulation, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(fA,fC));
		ops.add(op1);
		
		String nome = createName("COD0501");
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
	public CircusLaw criarLeiGuardedStop(){
		// No proviso constrains g, so the law relates a guarded Stop to Stop whatever guard
		// matches.
		JokerPred g = factory.createJokerPred("g", null);
		StopAction stop = factory.createStopAction();
		// Action first, guard second; the left and right sides use two distinct StopAction
		// instances.
		GuardedAction left = factory.createGuardedAction(stop, g);
		StopAction right = factory.createStopAction();
		
		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Simulation, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
		List<Pred> ops = new ArrayList<Pred>();
		
		String nome = createName("COD0506");
		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
}
