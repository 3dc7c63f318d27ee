package garreRa.core.crules.fabricas;

import garreRa.util.Internacional;

import java.util.List;

import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.circuspatt.util.CircusLaw;

public abstract class FabricaLeis 
{
	/**
	 * Static, so it is shared by all factories, and setFactory replaces it for every subclass at
	 * once.
	 */
	protected static CircusPatternFactory factory = new CircusPatternFactoryImpl();
	
	private Internacional inter;
	
	protected String simulationType;
	
	protected String actionRefinementType;
	
	protected String processRefinementType; 
	
	/**
	 * @return the factory
	 */
	public static CircusPatternFactory getFactory() 
	{
		return factory;
	}

	/**
	 * @param factory the factory to set
	 */
	public static void setFactory(CircusPatternFactory factory) 
	{
		FabricaLeis.factory = factory;
	}	

	/**
	 * @return the inter
	 */
	private Internacional getInter() 
	{
		return inter;
	}

	/**
	 * @param inter the inter to set
	 */
	private void setInter(Internacional inter) 
	{
		this.inter = inter;
	}

	/**
	 * @return the simulationType
	 */
	private String getSimulationTypeName() 
	{
		return simulationType;
	}

	/**
	 * @param name the simulationType to set
	 */
	private void setSimulationTypeName(String name) 
	{
		this.simulationType = name;
	}

	/**
	 * @return the actionRefinementType
	 */
	private String getActionRefinementTypeName() 
	{
		return actionRefinementType;
	}

	/**
	 * @param nome the actionRefinementType to set
	 */
	private void setActionRefinementTypeName(String nome) 
	{
		this.actionRefinementType = nome;
	}

	/**
	 * @return the processRefinementType
	 */
	private String getProcessRefinementTypeName() 
	{
		return processRefinementType;
	}

	/**
	 * @param name the processRefinementType to set
	 */
	private void setProcessRefinementTypeName(String name) 
	{
		this.processRefinementType = name;
	}

	public FabricaLeis(Internacional inter)
	{
		setInter(inter);
		
		// The three type names are read once, here, and stored as strings. Later changes in inter
		// do not alter the names of laws created afterwards.
		setSimulationTypeName(getInter().retornarMensagem("COD0543"));
		
		String temp = getInter().retornarMensagem("COD0544");
		
		setActionRefinementTypeName(temp);
		
		temp = getInter().retornarMensagem("COD0545");
		
		setProcessRefinementTypeName(temp);
	}
	
	/**
	 * Cria todas as leis definidas nesta fábrica
	 */
	public abstract List<CircusLaw> criarTodas();
	
	/**
	 * Monta o nome de uma lei a partir do nome do seu tipo e da mensagem de código codName.
	 * @param type
	 * @param codName
	 * @return
	 */
	protected String createName(LawType type, String codName)
	{
		// The result is the type name, " - ", then the message. For example, type name A and
		// message B give "A - B".
		String name; 
		
		// type must not be null, because equals is called on it.
		if(type.equals(LawType.SIMULATION))
		{
			name = getSimulationTypeName() + " - " + getInter().retornarMensagem(codName);
		}
		else if(type.equals(LawType.ACTION_REFINEMENT))
		{
			name = getActionRefinementTypeName() + " - " + getInter().retornarMensagem(codName);
		}
		else
		{
			name = getProcessRefinementTypeName() + " - " + getInter().retornarMensagem(codName);
		}
		
		return name;
	}	
}
