/*
 * Holds one comment: an identifier, its first and last line, its text and its type. The
 * no-argument constructor zeroes the numbers and sets empty text but leaves the type null.
 */
package garreRa.gui;

import garreRa.util.CommentsType;

public class Comentario {

	private int identificador;

	private int linha;

	private int linhaFinal;

	private String texto;

	private CommentsType tipo;

	public Comentario(int idt, int row, int lastRow, String text, CommentsType type){

		identificador = idt;
		linha         = row;
		linhaFinal    = lastRow;
		texto         = text;
		tipo          = type;
	}

	public Comentario(){
		identificador = 0;
		linha         = 0;
		linhaFinal    = 0;
		texto         = "";
	}

	public int getLinha(){
		return linha;
	}

	public int getLinhaFinal(){
		return linhaFinal;
	}

	public int getIdentificador(){
		return identificador;
	}

	public String getTexto(){
		return texto;
	}

	public void setTexto(String text){
		texto = text;
	}

	public void setIdentficador(int idt){
		identificador = idt;
	}

	public void setLinha(int row){
		linha = row;
	}

	public void setLinhaFinal(int row){
		linhaFinal = row;
	}

	/**
	 * Returns null for objects made by the no-argument constructor.
	 */
	public CommentsType getCommentType() {
		return tipo;
	}

}
