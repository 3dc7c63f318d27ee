// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.circus.util;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.ChannelSetPara;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.Model;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.ast.TransformerPara;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZSect;

public final class CircusUtils
{
  /** Refinement laws hold in the failures-divergences model unless they say otherwise. */
  public static final Model DEFAULT_REFINEMENT_MODEL = Model.FlDv;

  private CircusUtils()
  {
  }

  /** The processes of the section's ProcessParas named $$implicitProc..., by name. */
  public static Map<ZName, CircusProcess> getZSectImplicitProcessPara(ZSect sect)
  {
    Map<ZName, CircusProcess> result = new HashMap<ZName, CircusProcess>();
    for (Para para : sect.getZParaList()) {
      if (para instanceof ProcessPara
          && ((ProcessPara) para).getZName().getWord().startsWith("$$implicitProc")) {
        result.put(((ProcessPara) para).getZName(), ((ProcessPara) para).getCircusProcess());
      }
    }
    return result;
  }

  /** Channel, channel-set, process and refinement paragraphs: those of a Circus section. */
  public static boolean isCircusGlobalPara(Para para)
  {
    return para instanceof ChannelPara || para instanceof ChannelSetPara
        || para instanceof ProcessPara || para instanceof TransformerPara;
  }

  /** Action and name-set paragraphs: those that live inside a basic process. */
  public static boolean isCircusInnerProcessPara(Para para)
  {
    return para instanceof ActionPara || para instanceof NameSetPara;
  }
}
