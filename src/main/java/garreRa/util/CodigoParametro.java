package garreRa.util;

/* 
 * Enumerador dos tipos de parâmetros possíveis de uma lei
 * 
 */

public enum CodigoParametro {
	/**
	 * Each constant is one kind of law parameter that CodNameParam can hold.
	 */
	PREDICATE,EXPRESSION,ACTION,PROCESS,EXPRLIST,STROKE,RENAMELIST,DECLLIST,NAMELIST,NAME,DECLARATION,NAMESET,CHANSET,COMMUN,PARA,PARALIST;
}
