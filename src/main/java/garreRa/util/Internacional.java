package garreRa.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Classe de internacionalizacao: devolve as mensagens do programa, pelo seu codigo (CODnnnn), na
 * lingua escolhida. As mensagens ficam nos arquivos garreRa/util/mensagens_ll_PP.properties,
 * gravados em UTF-8.
 */
public class Internacional
{
	private ResourceBundle mensagens;

	/**
	 * @param linguagem
	 *            : codigo da lingua, por exemplo "pt"
	 * @param pais
	 *            : codigo do pais, por exemplo "BR"
	 */
	public Internacional(String linguagem, String pais)
	{
		mensagens = ResourceBundle.getBundle("garreRa.util.mensagens", new Locale(linguagem, pais));
	}

	/**
	 * Retorna a mensagem de codigo dado, por exemplo "COD0001".
	 */
	public String retornarMensagem(String codigo)
	{
		return mensagens.getString(codigo);
	}
}
