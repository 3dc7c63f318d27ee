package garreRa.core.idt;

import garreRa.util.Identificador;

import net.sourceforge.czt.base.ast.Term;

/** Contains utils to {@link IdtAnn} */
public class IdtUtils {

	/**
	 * Keeps at most one IdtAnn per Identificador. Returns false without inserting when one is
	 * already present.
	 */
	public static boolean InsertIdt(Integer identificador, Term termo,
			Identificador id) {
		boolean jaIdt = haveIdt(termo, id);
		if (!jaIdt) {
			IdtAnn idtAnn = new IdtAnn(identificador, id);
			boolean b = termo.getAnns().add(idtAnn);
			return b;
		}
		return false;
	}

	/**
	 * Removes only the first match and returns at once, so the loop never continues over the
	 * changed list.
	 */
	public static boolean removeIdt(Term termo, Identificador idt) {
		for (Object ann : termo.getAnns()) {
			if (ann instanceof IdtAnn) {
				if (((IdtAnn) ann).which.equals(idt)) {
					boolean b = termo.getAnns().remove(ann);
					return b;
				}
			}
		}
		return false;
	}

	// Retorna IdtAnn a qual o ann é instancia ou null
	public static IdtAnn getId(Term termo, Identificador id) {
		for (Object ann : termo.getAnns()) {
			if (ann instanceof IdtAnn) {
				if (((IdtAnn) ann).which.equals(id)) {
					return (IdtAnn) ann;
				}
			}
		}
		return null;
	}

	// Verifica se um termo contem um ann pela classe e identificador do ann
	public static boolean haveIdt(Term termo, Identificador id) {
		boolean result = false;
		for (Object ann : termo.getAnns()) {
			if (ann instanceof IdtAnn) {
				if (((IdtAnn) ann).which.equals(id)) {
					return result = true;
				}
			}
		}
		return result;
	}

	/** 
	 * This method inserts a {@link IdtAnn} coletando into the terms. If the ann
	 * already exists, the value of int is increased
	 * */
	public static void inserirIdtTermoColetado(Term term) {
		boolean b = haveIdt(term, Identificador.COLETANDO);
		if (b) {
			getId(term, Identificador.COLETANDO).incrIdt();

		} else {
			InsertIdt(1, term, Identificador.COLETANDO);

		}
	}

	/**
	 * Undoes one inserirIdtTermoColetado: 3 becomes 2, and 1 removes the annotation. Missing or
	 * non-positive counts are left unchanged.
	 */
	public static void removeIdtTermoColetado(Term term) {
		boolean b = haveIdt(term, Identificador.COLETANDO);
		if (b) {
			IdtAnn id = getId(term, Identificador.COLETANDO);
			int i = id.getIdt();

			if (i == 1) {
				// remove o ann do term
				term.getAnns().remove(id);

			} else if (i > 1) {
				// decrementa
				id.decrIdt();

			}
		}
	}
}
