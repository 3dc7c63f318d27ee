/*
 * Checked exception carrying a Term, fixed at construction and readable only through getJoker,
 * with an optional detail message.
 */
package garreRa.core.crules;

import net.sourceforge.czt.base.ast.Term;

public class InvalidLawParameterException extends Exception {

	private static final long serialVersionUID = -6952163348634482125L;

	private Term joker;

	/**
	 * With no message given, getMessage returns null.
	 */
	public InvalidLawParameterException(Term joker) {
		this.setJoker(joker);
	}

	public InvalidLawParameterException(Term joker, String msg) {
		super(msg);
		this.setJoker(joker);
	}

	public Term getJoker() {
		return this.joker;
	}

	private void setJoker(Term joker) {
		this.joker = joker;
	}

}
