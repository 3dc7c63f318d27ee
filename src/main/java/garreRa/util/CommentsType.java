package garreRa.util;

/**
 * Enumerador utilizado para qualificar os tipos de comentários de nossas tabelas.
 * 
 * Comentário de Termo : é o comentário de esta dentro do da spec do circus ou do ZEVES
 * Comentário de Lei   : é o comentário referente à aplicação de uma lei por 
 * 						 um usuário na tabela de provas (aba do processo)
 *
 */
public enum CommentsType {
	/**
	 * Exactly two kinds: a comment is attached either to a term or to an applied law.
	 */
	COMENTARIO_DE_TERMO,
	COMENTARIO_DE_LEI;
}
