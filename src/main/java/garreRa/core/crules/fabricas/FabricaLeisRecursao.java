/*
 * Supplies a single recursion law: a mu action that interleaves F with a call to its own bound
 * name is refined by Y. A proviso reuses the same F and Y joker objects, so one match binds both
 * the law and its side condition.
 */
package garreRa.core.crules.fabricas;

import garreRa.util.Internacional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.sourceforge.czt.circus.ast.ActionTransformerPred;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.Transformation;
import net.sourceforge.czt.circus.util.CircusUtils;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.util.CircusLaw;
import net.sourceforge.czt.circuspatt.util.CircusPattUtils;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.zpatt.ast.JokerName;

public class FabricaLeisRecursao extends ActionLawsFactory {
	
	public FabricaLeisRecursao(Internacional inter){
		super(inter);
	}
	
	@Override
	public List<CircusLaw> criarTodas() {
		List<CircusLaw> leis = new LinkedList<CircusLaw>();
		// The returned list holds exactly one law.
		leis.add(criarLeiRecursionLeastFixedPoint());
		return leis;
	}
	
	/**
	Lei do menor ponto fixo: mu X . (F ||| X) e refinada por Y,
	desde que (F ||| Y) seja equivalente a Y.
	*/
	public CircusLaw criarLeiRecursionLeastFixedPoint(){
		JokerAction F = factory.createJokerAction("F", null);
		// N is both the mu binder and the name called inside the body, so the call XX recurs on
		// the enclosing mu.
		JokerName N = factory.createJokerName("X", null);
		CallAction XX = factory.createCallAction(N);
		// Both name sets are null, so the interleaving carries no name-set partition; the
		// proviso's interleaving also passes two nulls.
		NameSet NS1 = null;
		NameSet NS2 = null;
		InterleaveAction FX = factory.createInterleaveAction(Arrays.asList(F,XX), Arrays.asList(NS1,NS2));
		MuAction left = factory.createMuAction(FX, N);
 		
 		JokerAction Y = factory.createJokerAction("Y", null); 
 		CircusAction right = Y;
 		
 		// The law itself uses Refinement from left to right, while the proviso op1 uses
 		// Equivalence.
 		ActionTransformerPred trans = factory.createActionTransformerPred(null, Transformation.Refinement, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(left,right));
 		List<Pred> ops = new ArrayList<Pred>();

 		//op1
 		InterleaveAction FY = factory.createInterleaveAction(Arrays.asList(F,Y), Arrays.asList(null,null));
 		ActionTransformerPred op1 = factory.createActionTransformerPred(null, Transformation.Equivalence, CircusUtils.DEFAULT_REFINEMENT_MODEL, Arrays.asList(FY,Y));
 		ops.add(op1);
 		
 		// The law name comes from code COD0529 through the inherited createName.
 		String nome = createName("COD0529");
 		CircusLaw result = CircusPattUtils.createCircusLaw(nome, trans, ops);
		return result;
	}
	
}
