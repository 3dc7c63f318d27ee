/*
 * Kinds of law; SimulationLawsFactory names its laws with SIMULATION.
 */
package garreRa.core.crules.fabricas;

public enum LawType {
	
	SIMULATION,
	ACTION_REFINEMENT,
	PROCESS_REFINEMENT;
	
}
