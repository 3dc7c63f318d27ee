/*
 * Searches a CZT term tree depth-first and returns the first ChannelSet met, or null if there is
 * none. getAChannelSet builds a fresh visitor, runs it on the given term and prints its log to
 * standard output. accept sends a ChannelSet to visitChannelSet and any other term to visitTerm,
 * which tries the children in order. Each visit appends a line to a log that belongs to the
 * instance.
 */
package garreRa.core.crules.parseArgument;

import garreRa.core.util.ChildrenTermExtractor;

import java.io.StringWriter;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.visitor.ChannelSetVisitor;

public class ChannelSetGetter implements TermVisitor<ChannelSet>,
		ChannelSetVisitor<ChannelSet> {

	/**
	 * Holds one line per visited term and is never cleared, so it keeps growing for as long as the
	 * instance is reused.
	 */
	private StringWriter log;


	public static ChannelSet getAChannelSet(Term ast) {
		ChannelSetGetter getter = new ChannelSetGetter();
		ChannelSet t = ast.accept(getter);
		// Printed on every call, so each lookup writes the full visit trace to the console.
		System.out.println(getter.getInfo());
		return t;
	}


	public ChannelSetGetter() {
		setLog(new StringWriter());
		addMessage("Novo log do ChannelSetGetter: " + this.toString());
	}


	public String getInfo() {
		return getLog().toString();
	}


	private StringWriter getLog() {
		return log;
	}


	private void setLog(StringWriter log) {
		this.log = log;
	}


	private void addMessage(String msg) {
		getLog().append(msg + "\n");
	}


	/**
	 * Visits the subterms and returns the first ChannelSet found.
	 */
	public ChannelSet visitTerm(Term termo) {
		addMessage("Visitando termo: " + termo);
		List<Term> filhos = ChildrenTermExtractor.extrairFilhos(termo);
		ChannelSet channelSet;
		for (Term filho : filhos) {
			// The first non-null result wins, so a ChannelSet found in an earlier child hides any
			// in later children or deeper levels.
			channelSet = filho.accept(this);
			if (channelSet != null) {
				return channelSet;
			}
		}
		return null;
	}

	
	/**
	 * {@inheritDoc}
	 * 
	 * Retorna o próprio ChannelSet visitado.
	 */
	public ChannelSet visitChannelSet(ChannelSet channelSet) {
		addMessage("Visitando um ChannelSet: " + channelSet);
		return channelSet;
	}

}
