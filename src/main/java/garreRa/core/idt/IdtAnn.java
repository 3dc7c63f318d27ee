/*
 * Annotation that holds an integer counter tagged with an Identificador; setIdt, incrIdt and
 * decrIdt change the counter in place.
 */
package garreRa.core.idt;

import garreRa.util.Identificador;

public class IdtAnn {

	private Integer idt;

	public Identificador which;

	public IdtAnn(int x, Identificador identifier) {
		this.idt = x;
		this.which = identifier;
	};

	public Integer getIdt() {
		return idt;
	}

	public void setIdt(int k) {
		this.idt = k;

	}

	public void incrIdt() {

		this.idt = idt + 1;

	}

	public void decrIdt() {

		this.idt = idt - 1;

	}
}
