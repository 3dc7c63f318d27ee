package garreRa.core.crules.fabricas;

import garreRa.util.Internacional;

import java.util.LinkedList;
import java.util.List;

import net.sourceforge.czt.circuspatt.util.CircusLaw;

/**
 * Classe utilizada para concentrar a criação de leis
 */
public class CriadorLeis 
{
	/**
	 * Lista de fábricas utilizadas na definição das leis
	 */
	private List<FabricaLeis> fabricas;
	
	/**
	 * Construtor da classe
	 */
	public CriadorLeis(Internacional inter) 
	{
		// Each factory reads its type names from inter while it is being built.
		FabricaLeisGeral geral = new FabricaLeisGeral(inter);
		ActionLawsFactory action = new ActionLawsFactory(inter);
		new SimulationLawsFactory(inter);
		FabricaLeisRecursao recursao = new FabricaLeisRecursao(inter);
		
		setFabricas(new LinkedList<FabricaLeis>());
		
		// Insertion order is the order of laws in criarLeis: general, then recursion, then action
		// laws.
		getFabricas().add(geral);
		getFabricas().add(recursao);		
		getFabricas().add(action);
	}
	
	/**
	 * @return the fabricas
	 */
	private List<FabricaLeis> getFabricas() 
	{
		return fabricas;
	}

	/**
	 * @param fabricas the fabricas to set
	 */
	private void setFabricas(List<FabricaLeis> fabricas) 
	{
		this.fabricas = fabricas;
	}

	/**
	 * Cria as leis de todas as fábricas registradas
	 */
	public List<CircusLaw> criarLeis()
	{
		// Laws from all factories are concatenated in order. Duplicates are not removed.
		List<CircusLaw> result = new LinkedList<CircusLaw>();
		
		for(FabricaLeis fabrica : getFabricas())
		{
			System.out.println("Nome da F\u00e1brica: " + fabrica.getClass().getName());
			result.addAll(fabrica.criarTodas());
		}
		
		return result;
	}				
}
