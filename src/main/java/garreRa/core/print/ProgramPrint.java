/*
 * Prints a whole specification by walking its sections and their paragraphs and joining each
 * part's lines into one String array. Before each section and each paragraph it moves the shared
 * row counter to the row where that part's first line will appear, so rows recorded by the nested
 * visitors match the final output. After all sections it records one relationship for the whole
 * program and pushes a matching RelationsAnn onto the Spec's annotation stack, creating that stack
 * if it is missing.
 */
package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;
import garreRa.core.relations.RelationsAnn;
import garreRa.core.relations.RelationsUtils;

import java.util.List;

import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.z.ast.LatexMarkupPara;
import net.sourceforge.czt.z.ast.NarrPara;
import net.sourceforge.czt.z.ast.NarrSect;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Parent;
import net.sourceforge.czt.z.ast.Sect;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.ZParaList;
import net.sourceforge.czt.z.ast.ZSect;
import net.sourceforge.czt.z.visitor.NarrSectVisitor;
import net.sourceforge.czt.z.visitor.ParentVisitor;
import net.sourceforge.czt.z.visitor.SectVisitor;
import net.sourceforge.czt.z.visitor.SpecVisitor;
import net.sourceforge.czt.z.visitor.ZSectVisitor;

public class ProgramPrint extends Print implements SpecVisitor,ZSectVisitor,ParentVisitor,SectVisitor,NarrSectVisitor
{


	/************Construtor da Classe *************/

	public ProgramPrint(Printer printer)
	{
		super(printer);
	}

	/*************Visit Methods **************/


	@Override
	public Object visitSpec(Spec spec)
	{
		System.out.println("Spec in ProgramPrint");
		// The extra row that is added to the counter after the program's own lines.
		int adder=1;
		String[] result = new String[0];
		List<Sect> sects = spec.getSect();
		System.out.println("quantos sects : "+sects.size());
		// Each section's lines follow those of the sections before it, and its rows are counted
		// from there; a narrative section prints nothing.
		for(Sect sect : sects)
		{
			System.out.println("Chamando Program Print");
			// Sets the counter to the number of lines collected so far, which is the row where
			// this section will start.
			this.setCounterRow(result.length);
			String[] strSect = (String[]) sect.accept(programPrint());
			// A narrative section is sent to visitNarrSect, which returns null.
			if(strSect == null)
				continue;
			String[] strSectTemp = new String[result.length+strSect.length];
			int index = 0;
			for(int i = 0;i<result.length;i++)
			{
				strSectTemp[index++]=result[i];
			}
			for(int i = 0;i<strSect.length;i++)
			{
				strSectTemp[index++]=strSect[i];
			}
			result = strSectTemp;
		}

		NoPrograma noProg = new NoPrograma(spec);
		int length = result.length;
		// The range ends at length-2 because the last line is the blank line that visitZSect adds
		// after the final paragraph. For example, paragraphs of 3 and 2 lines give 7 lines and the
		// range 0 to 5.
		Relacionamento rel = new Relacionamento(0,length-2, noProg);
		this.addCounterRow(length+adder);
		
		// RelationsUtils pushes this onto the Spec's RelationsAnn stack and adds that stack to the
		// annotations first if it is absent.
		RelationsUtils.insertRelation(new RelationsAnn(0,length-2), spec);
		
		this.addRelacionamento(rel);
		
		return result;
	}

	@Override
	public Object visitSect(Sect sect)
	{
		System.out.println("SECT");
		// The cast throws ClassCastException for any Sect that is not a ZSect.
		ZSect zsect = (ZSect) sect;
		String[] result = (String[]) zsect.accept(programPrint());
		return result;

	}

	@Override
	public Object visitZSect(ZSect zSect)
	{
		System.out.println("ZSect");
		String[] result = new String[0];
		// The section's first row: its lines follow those of the sections printed before it.
		int linhaInicial = this.getCounterRow();
		// Nested visitors can read the section being printed through the shared printer.
		this.setCurrentZSection(zSect);
		
		ZParaList paras = zSect.getZParaList();
		System.out.println("Quantidade de Paragrafos - "+paras.size());
		for(Para para : paras)
		{
			System.out.println("Chamando o ParaPrint");
			String[] strPara = null;
			// LaTeX markup and narrative paragraphs add no lines; this branch copies the array at
			// the same length.
			if(para instanceof LatexMarkupPara || para instanceof NarrPara )
			{
				String[] strParaTemp = new String[result.length];
				int index = 0;
				for(int i = 0;i<result.length;i++)
				{
					strParaTemp[index++]=result[i];
				}
				result = strParaTemp;

			}
			else if(isImplicitPara(para))
			{
				// Implicit process paragraphs are skipped the same way and print nothing.
				String[] strParaTemp = new String[result.length];
				int index = 0;
				for(int i = 0;i<result.length;i++)
				{
					strParaTemp[index++]=result[i];
				}
				result = strParaTemp;

			}
			else
			{
				// Each paragraph starts on the row after the lines printed so far, whatever rows
				// the paragraph before it counted.
				this.setCounterRow(linhaInicial+result.length);
				// The paragraph visitor must return a non-null array here, because the loops below
				// read its length.
				strPara = (String[]) para.accept(paraPrint());

				for(int i = 0;i<strPara.length;i++)
				{
					System.out.println(strPara[i]);
				}
				// The extra slot holds a blank line that separates this paragraph from the next
				// one. Example: a section starting at row 10 whose paragraphs print 3 and 2 lines
				// gives 7 lines, and the second paragraph starts at row 14.
				String[] strParaTemp = new String[result.length+strPara.length+1];
				int index = 0;
				for(int i = 0;i<result.length;i++)
				{
					strParaTemp[index++]=result[i];
				}
				for(int i = 0;i<strPara.length;i++)
				{
					strParaTemp[index++]=strPara[i];
				}

				strParaTemp[index] = "";
				result = strParaTemp;


			}

		}

		return result;

	}

	@Override
	public Object visitNarrSect(NarrSect narrSect)
	{
		System.out.println("NarrSect");
		// Returns null so that visitSpec skips this section and it adds no lines.
		return null;
	}

	@Override
	public Object visitParent(Parent parent)
	{
		System.out.println("PARENT");
		String[] result = new String[1];
		// Returns one line holding only the parent section's name.
		result[0] = parent.getWord();
		return result;
	}
	
	public boolean isImplicitPara(Para p)
	{
		boolean result = false;
		if(p instanceof ProcessPara)
		{
			// Only a ProcessPara whose name starts with "$$implicitProc" counts as implicit; every
			// other paragraph is printed.
			if(((ProcessPara)p).getZName().getWord().startsWith("$$implicitProc"))
				result = true;
		}
		
		return result;
	}

}
