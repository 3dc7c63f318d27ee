// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.parser.circus;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.czt.base.ast.Digit;
import net.sourceforge.czt.circus.ast.CallKind;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.CommKind;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.DotField;
import net.sourceforge.czt.circus.ast.Field;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.InputField;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.ast.ParamQualifier;
import net.sourceforge.czt.circus.util.CircusString;
import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.parser.circus.LatexScanner.Kind;
import net.sourceforge.czt.parser.circus.LatexScanner.Token;
import net.sourceforge.czt.parser.util.ParseException;
import net.sourceforge.czt.z.ast.And;
import net.sourceforge.czt.z.ast.Box;
import net.sourceforge.czt.z.ast.Branch;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Freetype;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NewOldPair;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Parent;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZName;
import net.sourceforge.czt.z.ast.ZSchText;
import net.sourceforge.czt.z.util.ZString;

/**
 * Stands in for CZT's Circus parser: a small recursive-descent reader of the standard Circus
 * LaTeX markup (the subset this program prints and its laws match). Narrative text outside the
 * formal environments is skipped. Every node is built through CircusPatternFactoryImpl, so the
 * parsed terms and the law patterns share classes. The whole document becomes a Spec with one
 * ZSect; a basic process may be spread over several environments, from "\circprocess P \circdef
 * \circbegin" to "\circend", and keeps its paragraphs, the main action ($$mainAction) among them,
 * in its ZParaList. There is no type checking: only syntax errors are reported.
 */
public final class ParseUtils
{
  private static final String MAIN_ACTION = "$$mainAction";
  private static final String DEFAULT_STATE = "$$defaultSt";
  private static final String SECTION = "Specification";

  /** Infix function operators: word between ARG_TOKs, precedence, right associativity, generic. */
  private static final class Op
  {
    final String word;
    final int prec;
    final boolean right;
    final boolean generic;

    Op(String word, int prec, boolean right, boolean generic)
    {
      this.word = word;
      this.prec = prec;
      this.right = right;
      this.generic = generic;
    }
  }

  /**
   * The operators and their precedences are fixed in this table, whereas CZT takes them from the
   * operator templates of the toolkit sections and of the document itself, so an operator the
   * document declares with its own template is not recognised here.
   */
  private static final Map<String, Op> OPS = new HashMap<String, Op>();

  /** Relation operators read as mixfix MemPreds (= and \in are built apart). */
  private static final Map<String, String> RELATIONS = new HashMap<String, String>();

  static {
    String[][] generic = { { "\\rel", ZString.REL }, { "\\fun", ZString.FUN },
      { "\\pfun", ZString.PFUN }, { "\\pinj", ZString.PINJ }, { "\\inj", ZString.INJ },
      { "\\psurj", ZString.PSURJ }, { "\\surj", ZString.SURJ }, { "\\bij", ZString.BIJ },
      { "\\ffun", ZString.FFUN }, { "\\finj", ZString.FINJ } };
    for (String[] g : generic) {
      OPS.put(g[0], new Op(g[1], 5, true, true));
    }
    OPS.put("\\cross", new Op(ZString.CROSS, 8, false, false));
    Object[][] infix = { { "\\mapsto", ZString.MAPSTO, 10 }, { "\\upto", "..", 20 },
      { "+", ZString.PLUS, 30 }, { "-", ZString.MINUS, 30 }, { "\\cup", ZString.CUP, 30 },
      { "\\setminus", ZString.SETMINUS, 30 }, { "\\cat", ZString.CAT, 30 },
      { "\\symdiff", ZString.SYMDIFF, 30 }, { "*", ZString.MULT, 40 },
      { "\\times", ZString.MULT, 40 }, { "\\div", "div", 40 }, { "\\mod", "mod", 40 },
      { "\\cap", ZString.CAP, 40 }, { "\\extract", ZString.EXTRACT, 40 },
      { "\\filter", ZString.FILTER, 40 }, { "\\comp", ZString.COMP, 40 },
      { "\\circ", ZString.CIRC, 40 }, { "\\oplus", ZString.OPLUS, 50 },
      { "\\dres", ZString.DRES, 65 }, { "\\rres", ZString.RRES, 65 },
      { "\\ndres", ZString.NDRES, 65 }, { "\\nrres", ZString.NRRES, 65 } };
    for (Object[] o : infix) {
      OPS.put((String) o[0], new Op((String) o[1], (Integer) o[2], false, false));
    }
    String[][] rel = { { "\\neq", ZString.NEQ }, { "\\notin", ZString.NOTMEM },
      { "\\subseteq", ZString.SUBSETEQ }, { "\\subset", ZString.SUBSET },
      { "\\partition", "partition" }, { "\\leq", ZString.LEQ }, { "\\geq", ZString.GEQ },
      { "<", ZString.LESS }, { ">", ZString.GREATER } };
    for (String[] r : rel) {
      RELATIONS.put(r[0], r[1]);
    }
  }

  /** Names of the reference expressions written as LaTeX commands. */
  private static final Map<String, String> CONSTANTS = new HashMap<String, String>();

  static {
    CONSTANTS.put("\\nat", ZString.NAT);
    CONSTANTS.put("\\num", ZString.NUM);
    CONSTANTS.put("\\emptyset", ZString.EMPTYSET);
    CONSTANTS.put("\\boolean", CircusString.BOOLEAN);
    CONSTANTS.put("\\arithmos", ZString.ARITHMOS);
  }

  private final CircusPatternFactory f = new CircusPatternFactoryImpl();

  private final List<Token> toks;

  private int pos;

  private ParseUtils(List<Token> toks)
  {
    this.toks = toks;
  }

  /**
   * Reads a whole specification. The source name is not used in the messages: the callers show
   * it beside them.
   */
  public static Spec parse(String text, String sourceName) throws ParseException
  {
    // Unlike CZT's ParseUtils.parse, which takes a Source and a section manager and can load
    // parent sections and their markup, this stub reads the string alone against its fixed command
    // and operator tables.
    return new ParseUtils(LatexScanner.scan(text)).spec();
  }

  // ----------------------------------------------------------------- tokens

  private Token peekRaw()
  {
    return toks.get(pos);
  }

  private Token peek()
  {
    int i = pos;
    while (toks.get(i).kind == Kind.NL) {
      i++;
    }
    return toks.get(i);
  }

  private void skipNL()
  {
    while (toks.get(pos).kind == Kind.NL) {
      pos++;
    }
  }

  private Token next()
  {
    skipNL();
    Token t = toks.get(pos);
    if (t.kind != Kind.EOF) {
      pos++;
    }
    return t;
  }

  private boolean at(String s)
  {
    return peek().is(s);
  }

  private boolean accept(String s)
  {
    if (at(s)) {
      next();
      return true;
    }
    return false;
  }

  private Token expect(String s) throws ParseException
  {
    if (!at(s)) {
      throw unexpected(peek(), "'" + s + "'");
    }
    return next();
  }

  private static ParseException unexpected(Token t, String expected)
  {
    return error(t, "unexpected " + t.describe() + (expected == null ? "" : ", " + expected + " expected"));
  }

  private static ParseException error(Token t, String message)
  {
    return new ParseException(t.line, t.column, message);
  }

  /** Of two failed readings, the one that got further. */
  private static ParseException later(ParseException a, ParseException b)
  {
    if (a == null) {
      return b;
    }
    if (a.getLine() > b.getLine() || a.getLine() == b.getLine() && a.getColumn() > b.getColumn()) {
      return a;
    }
    return b;
  }

  private static boolean isBox(Token t)
  {
    return t.kind == Kind.BEGIN
        && (t.text.equals("schema") || t.text.equals("axdef") || t.text.equals("gendef"));
  }

  /** Environment boundaries that do not open a box: read through. */
  private static boolean isBoundary(Token t)
  {
    return t.kind == Kind.END || t.kind == Kind.BEGIN && !isBox(t);
  }

  // ----------------------------------------------------------------- names

  private ZName name(String word, List<Stroke> strokes)
  {
    return f.createZName(word, f.createZStrokeList(strokes), null);
  }

  private ZName name(String word)
  {
    return name(word, new ArrayList<Stroke>());
  }

  private RefExpr ref(ZName n)
  {
    return f.createRefExpr(n, f.createZExprList(), false, false);
  }

  private RefExpr ref(String word)
  {
    return ref(name(word));
  }

  /** A name with only the strokes written into its word token (' and _n). */
  private ZName nameNoIO() throws ParseException
  {
    Token t = next();
    if (t.kind != Kind.WORD) {
      throw unexpected(t, "a name");
    }
    List<Stroke> strokes = new ArrayList<Stroke>();
    for (char c : t.strokes.toCharArray()) {
      strokes.add(c == '\'' ? f.createNextStroke() : f.createNumStroke(Digit.values()[c - '0']));
    }
    return name(t.text, strokes);
  }

  /** A name that also takes the ? and ! written right after it as strokes. */
  private ZName nameWithIO() throws ParseException
  {
    ZName n = nameNoIO();
    List<Stroke> strokes = new ArrayList<Stroke>(n.getZStrokeList());
    while ((peekRaw().is("?") || peekRaw().is("!")) && !peekRaw().spaceBefore) {
      strokes.add(next().is("?") ? f.createInStroke() : f.createOutStroke());
    }
    return strokes.size() == n.getZStrokeList().size() ? n : name(n.getWord(), strokes);
  }

  private List<Name> names(boolean io) throws ParseException
  {
    List<Name> result = new ArrayList<Name>();
    do {
      result.add(io ? nameWithIO() : nameNoIO());
    } while (accept(","));
    return result;
  }

  /** The names at this point, or null when they are not a list of names. */
  private List<Name> namesOrNull()
  {
    try {
      return names(true);
    }
    catch (ParseException e) {
      return null;
    }
  }

  /** Generic formals [X, Y]. */
  private List<Name> formals() throws ParseException
  {
    expect("[");
    List<Name> result = names(false);
    expect("]");
    return result;
  }

  // ----------------------------------------------------------------- paragraphs

  private Spec spec() throws ParseException
  {
    List<Para> paras = new ArrayList<Para>();
    while (peek().kind != Kind.EOF) {
      if (isBoundary(peek())) {
        next();
      }
      else {
        paras.add(paragraph(false));
      }
    }
    // The one section gets no parents, whereas an anonymous section in CZT, as in ISO Z, is given
    // a toolkit section as its parent.
    return f.createSpec(Collections.singletonList(
        f.createZSect(SECTION, new ArrayList<Parent>(), f.createZParaList(paras))));
  }

  private Para paragraph(boolean inProcess) throws ParseException
  {
    Token t = peek();
    if (isBox(t)) {
      return box();
    }
    if (inProcess && (t.is("\\circchannel") || t.is("\\circchannelfrom")
        || t.is("\\circchanset") || t.is("\\circprocess"))) {
      throw error(t, t.text + " is not allowed inside a basic process");
    }
    if (t.is("[")) {
      List<Name> formals = formals();
      return at("\\vdash") ? conjecture(formals) : f.createGivenPara(f.createZNameList(formals));
    }
    if (t.is("\\vdash")) {
      return conjecture(new ArrayList<Name>());
    }
    if (t.is("\\circchannel")) {
      next();
      List<Decl> decls = new ArrayList<Decl>();
      do {
        decls.add(channelDecl());
      } while (declSeparator(true));
      return f.createChannelPara(f.createZDeclList(decls));
    }
    if (t.is("\\circchannelfrom")) {
      next();
      List<Name> formals = at("[") ? formals() : new ArrayList<Name>();
      Decl decl = f.createChannelDecl(f.createZNameList(formals), f.createZNameList(), expr());
      return f.createChannelPara(f.createZDeclList(Collections.singletonList(decl)));
    }
    if (t.is("\\circchanset")) {
      next();
      List<Name> formals = at("[") ? formals() : new ArrayList<Name>();
      ZName n = nameNoIO();
      if (formals.isEmpty() && at("[")) {
        formals = formals();
      }
      expect("==");
      return f.createChannelSetPara(n, f.createZNameList(formals), channelSet());
    }
    if (t.is("\\circnameset")) {
      next();
      ZName n = nameNoIO();
      expect("==");
      return f.createNameSetPara(n, nameSet());
    }
    if (t.is("\\circprocess")) {
      next();
      List<Name> formals = at("[") ? formals() : new ArrayList<Name>();
      ZName n = nameNoIO();
      if (formals.isEmpty() && at("[")) {
        formals = formals();
      }
      expect("\\circdef");
      return f.createProcessPara(n, f.createZNameList(formals), process());
    }
    if (t.kind == Kind.WORD) {
      return definition(inProcess);
    }
    throw unexpected(t, "a paragraph");
  }

  /** N == e, S \defs e, N[X] == e, T ::= ..., or (in a process) N \circdef A. */
  private Para definition(boolean inProcess) throws ParseException
  {
    ZName n = nameNoIO();
    List<Name> formals = at("[") ? formals() : new ArrayList<Name>();
    if (accept("==") || accept("\\defs")) {
      Decl decl = f.createConstDecl(n, expr());
      return f.createAxPara(f.createZNameList(formals),
          f.createZSchText(f.createZDeclList(Collections.singletonList(decl)), null), Box.OmitBox);
    }
    if (formals.isEmpty() && accept("::=")) {
      return freePara(n);
    }
    Token t = peek();
    if (formals.isEmpty() && t.is("\\circdef")) {
      if (!inProcess) {
        throw error(t, "an action paragraph must be inside a basic process");
      }
      next();
      return f.createActionPara(n, action());
    }
    throw unexpected(t, inProcess ? "'==', '::=' or '\\circdef'" : "'==' or '::='");
  }

  private Para freePara(ZName first) throws ParseException
  {
    List<Freetype> types = new ArrayList<Freetype>();
    ZName n = first;
    while (true) {
      List<Branch> branches = new ArrayList<Branch>();
      do {
        ZName b = nameNoIO();
        Expr e = null;
        if (accept("\\ldata") || accept("\\ldat")) {
          e = expr();
          if (!accept("\\rdat")) {
            expect("\\rdata");
          }
        }
        branches.add(f.createBranch(b, e));
      } while (accept("|"));
      types.add(f.createFreetype(n, f.createZBranchList(branches)));
      if (!accept("&")) {
        return f.createFreePara(f.createZFreetypeList(types));
      }
      n = nameNoIO();
      expect("::=");
    }
  }

  private Para conjecture(List<Name> formals) throws ParseException
  {
    expect("\\vdash");
    if (peekRaw().is("?")) {
      next();
    }
    return f.createConjPara(f.createZNameList(formals), predicate());
  }

  /** A schema, axdef or gendef box, from its \begin to its \end. */
  private Para box() throws ParseException
  {
    String env = next().text;
    ZName schema = env.equals("schema") ? nameNoIO() : null;
    List<Name> formals = !env.equals("axdef") && at("[") ? formals() : new ArrayList<Name>();
    List<Decl> decls = at("\\where") ? new ArrayList<Decl>() : declList(true, false);
    Pred pred = accept("\\where") ? predicate() : null;
    Token end = next();
    if (end.kind != Kind.END) {
      throw unexpected(end, "\\end{" + env + "}");
    }
    ZSchText text = f.createZSchText(f.createZDeclList(decls), pred);
    if (schema == null) {
      return f.createAxPara(f.createZNameList(formals), text, Box.AxBox);
    }
    Decl decl = f.createConstDecl(schema, f.createSchExpr(text));
    return f.createAxPara(f.createZNameList(formals),
        f.createZSchText(f.createZDeclList(Collections.singletonList(decl)), null), Box.SchBox);
  }

  private Decl channelDecl() throws ParseException
  {
    List<Name> formals = at("[") ? formals() : new ArrayList<Name>();
    List<Name> names = names(false);
    Expr type = accept(":") ? expr() : null;
    return f.createChannelDecl(f.createZNameList(formals), f.createZNameList(names), type);
  }

  // ----------------------------------------------------------------- declarations

  /** Declarations separated by ';' (or, in boxes and channel paragraphs, by \\). */
  private List<Decl> declList(boolean nl, boolean qualified) throws ParseException
  {
    List<Decl> result = new ArrayList<Decl>();
    do {
      result.add(decl(qualified));
    } while (declSeparator(nl));
    return result;
  }

  private boolean declSeparator(boolean nl)
  {
    if (accept(";")) {
      return true;
    }
    if (nl && peekRaw().kind == Kind.NL && peek().kind == Kind.WORD) {
      skipNL();
      return true;
    }
    return false;
  }

  private Decl decl(boolean qualified) throws ParseException
  {
    Token t = peek();
    ParamQualifier q = t.is("\\circval") ? ParamQualifier.Value
        : t.is("\\circres") ? ParamQualifier.Result
        : t.is("\\circvalres") ? ParamQualifier.ValueResult : null;
    if (q != null && qualified) {
      next();
      List<Name> names = names(true);
      expect(":");
      return f.createQualifiedDecl(f.createZNameList(names), expr(), q);
    }
    if (declStart(false)) {
      List<Name> names = names(true);
      expect(":");
      return f.createVarDecl(f.createZNameList(names), expr());
    }
    if (t.kind == Kind.WORD) {
      int mark = pos;
      ZName n = nameWithIO();
      if (accept("==")) {
        return f.createConstDecl(n, expr());
      }
      pos = mark;
    }
    return f.createInclDecl(expr());
  }

  /** Whether declarations start here: names followed by ':' (or a parameter qualifier). */
  private boolean declStart(boolean qualified)
  {
    Token t = peek();
    if (qualified && (t.is("\\circval") || t.is("\\circres") || t.is("\\circvalres"))) {
      return true;
    }
    if (t.kind != Kind.WORD) {
      return false;
    }
    int mark = pos;
    try {
      names(true);
      return at(":");
    }
    catch (ParseException e) {
      return false;
    }
    finally {
      pos = mark;
    }
  }

  private ZSchText schText() throws ParseException
  {
    List<Decl> decls = at("|") ? new ArrayList<Decl>() : declList(false, false);
    Pred pred = accept("|") ? predicate() : null;
    return f.createZSchText(f.createZDeclList(decls), pred);
  }

  // ----------------------------------------------------------------- processes

  private CircusProcess process() throws ParseException
  {
    CircusProcess l = choiceProcess();
    while (true) {
      if (accept("\\interleave")) {
        l = f.createInterleaveProcess(Arrays.asList(l, choiceProcess()));
      }
      else if (at("\\lpar")) {
        Token t = next();
        List<Expr> items = barItems("\\rpar");
        CircusProcess r = choiceProcess();
        if (items.size() == 1) {
          l = f.createParallelProcess(Arrays.asList(l, r), chanSet(items.get(0)));
        }
        else if (items.size() == 2) {
          l = f.createAlphabetisedParallelProcess(Arrays.asList(l, r),
              Arrays.asList(chanSet(items.get(0)), chanSet(items.get(1))));
        }
        else {
          throw error(t, "one channel set, or two alphabets, expected in \\lpar ... \\rpar");
        }
      }
      else {
        return l;
      }
    }
  }

  private CircusProcess choiceProcess() throws ParseException
  {
    CircusProcess l = seqProcess();
    while (true) {
      if (accept("\\extchoice")) {
        l = f.createExtChoiceProcess(Arrays.asList(l, seqProcess()));
      }
      else if (accept("\\intchoice")) {
        l = f.createIntChoiceProcess(Arrays.asList(l, seqProcess()));
      }
      else {
        return l;
      }
    }
  }

  private CircusProcess seqProcess() throws ParseException
  {
    CircusProcess l = postfixProcess();
    while (accept("\\circseq")) {
      l = f.createSeqProcess(Arrays.asList(l, postfixProcess()));
    }
    return l;
  }

  private CircusProcess postfixProcess() throws ParseException
  {
    CircusProcess p = unaryProcess();
    while (true) {
      if (accept("\\circhide")) {
        p = f.createHideProcess(p, channelSet());
      }
      else if (accept("\\lcircrename")) {
        List<Name> lhs = names(true);
        expect(":=");
        List<Expr> rhs = exprList();
        expect("\\rcircrename");
        p = f.createRenameProcess(p,
            f.createAssignmentPairs(f.createZNameList(lhs), f.createZExprList(rhs)));
      }
      else {
        return p;
      }
    }
  }

  private CircusProcess unaryProcess() throws ParseException
  {
    Token t = peek();
    if (t.is("\\Extchoice") || t.is("\\Intchoice") || t.is("\\Semi") || t.is("\\Interleave")
        || t.is("\\Parallel")) {
      next();
      List<Decl> d = declList(false, false);
      if (t.is("\\Interleave") && accept("\\circindex")) {
        return f.createInterleaveProcessIdx(process(), f.createZDeclList(d));
      }
      expect("@");
      if (t.is("\\Parallel")) {
        expect("\\lpar");
        ChannelSet cs = channelSet();
        expect("\\rpar");
        return f.createAlphabetisedParallelProcessIte(process(), f.createZDeclList(d), cs);
      }
      CircusProcess p = process();
      return t.is("\\Extchoice") ? f.createExtChoiceProcessIte(p, f.createZDeclList(d))
          : t.is("\\Intchoice") ? f.createIntChoiceProcessIte(p, f.createZDeclList(d))
          : t.is("\\Semi") ? f.createSeqProcessIte(p, f.createZDeclList(d))
          : f.createInterleaveProcessIte(p, f.createZDeclList(d));
    }
    if (t.is("\\lpar")) {
      next();
      ChannelSet cs = channelSet();
      expect("\\rpar");
      List<Decl> d = declList(false, false);
      expect("@");
      return f.createParallelProcessIte(process(), f.createZDeclList(d), cs);
    }
    if (declStart(false)) {
      return paramProcess();
    }
    return primaryProcess();
  }

  /** d @ P or d \circindex P. */
  private CircusProcess paramProcess() throws ParseException
  {
    List<Decl> d = declList(false, false);
    if (accept("\\circindex")) {
      return f.createIndexedProcess(process(), f.createZDeclList(d));
    }
    expect("@");
    return f.createParamProcess(process(), f.createZDeclList(d));
  }

  private CircusProcess primaryProcess() throws ParseException
  {
    Token t = peek();
    if (t.is("\\circbegin")) {
      next();
      return basicProcess();
    }
    if (t.is("(")) {
      next();
      CircusProcess p = declStart(false) ? paramProcess() : process();
      expect(")");
      if (p instanceof CallProcess
          && ((CallProcess) p).getZActuals().isEmpty()) {
        return call(((CallProcess) p).getCallExpr());
      }
      return p;
    }
    if (t.kind == Kind.WORD) {
      return call(ref(nameNoIO()));
    }
    throw unexpected(t, "a process");
  }

  /** P, P(e1, e2) or P \circlinst e \circrinst (also \lcircindex e \rcircindex). */
  private CircusProcess call(RefExpr p) throws ParseException
  {
    if (peekRaw().is("(")) {
      next();
      List<Expr> actuals = exprList();
      expect(")");
      return f.createCallProcess(p, f.createZExprList(actuals), CallKind.Param);
    }
    if (at("\\circlinst") || at("\\lcircindex")) {
      String close = next().is("\\circlinst") ? "\\circrinst" : "\\rcircindex";
      List<Expr> actuals = exprList();
      expect(close);
      return f.createCallProcess(p, f.createZExprList(actuals), CallKind.Index);
    }
    return f.createCallProcess(p, f.createZExprList(), CallKind.Param);
  }

  /**
   * The body of a basic process, after \circbegin: its paragraphs (which may sit in further
   * environments), the main action after \circspot, and \circend. Without a \circstate the
   * process gets the default state $$defaultSt, after its other paragraphs.
   */
  private CircusProcess basicProcess() throws ParseException
  {
    List<Para> paras = new ArrayList<Para>();
    boolean state = false;
    boolean main = false;
    while (true) {
      Token t = peek();
      if (t.kind == Kind.EOF) {
        throw unexpected(t, "\\circend");
      }
      if (isBoundary(t)) {
        next();
      }
      else if (t.is("\\circend")) {
        if (!main) {
          throw unexpected(t, "the main action (\\circspot)");
        }
        next();
        break;
      }
      else if (main) {
        throw unexpected(t, "\\circend");
      }
      else if (t.is("@")) {
        next();
        paras.add(f.createActionPara(name(MAIN_ACTION), action()));
        main = true;
      }
      else if (t.is("\\circstate")) {
        next();
        state = true;
        int mark = pos;
        // Nothing here marks a paragraph as the process state: a definition after \circstate is
        // added like any other paragraph, and a bare name after it is read and dropped. CZT's
        // parser records the state paragraph so that the basic process can return it.
        nameNoIO();
        boolean definition = at("==") || at("\\defs");
        pos = mark;
        if (definition) {
          paras.add(paragraph(true));
        }
        else {
          nameNoIO();
        }
      }
      else {
        paras.add(paragraph(true));
      }
    }
    if (!state) {
      Expr empty = f.createSchExpr(f.createZSchText(f.createZDeclList(new ArrayList<Decl>()),
          f.createTruePred()));
      Decl decl = f.createConstDecl(name(DEFAULT_STATE), empty);
      paras.add(f.createAxPara(f.createZNameList(),
          f.createZSchText(f.createZDeclList(Collections.singletonList(decl)), null), Box.OmitBox));
    }
    return f.createBasicProcess(f.createZParaList(paras));
  }

  // ----------------------------------------------------------------- actions

  private CircusAction action() throws ParseException
  {
    CircusAction l = choiceAction();
    while (true) {
      if (accept("\\interleave")) {
        l = f.createInterleaveAction(Arrays.asList(l, choiceAction()),
            Arrays.asList(emptyNameSet(), emptyNameSet()));
      }
      else if (at("\\linter")) {
        Token t = next();
        List<Expr> items = barItems("\\rinter");
        if (items.size() != 2) {
          throw error(t, "two name sets expected in \\linter ... \\rinter");
        }
        l = f.createInterleaveAction(Arrays.asList(l, choiceAction()),
            Arrays.asList(nameSet(items.get(0)), nameSet(items.get(1))));
      }
      else if (at("\\lpar")) {
        Token t = next();
        List<Expr> it = barItems("\\rpar");
        List<CircusAction> both = Arrays.asList(l, choiceAction());
        if (it.size() == 1) {
          l = f.createParallelAction(both, Arrays.asList(emptyNameSet(), emptyNameSet()),
              chanSet(it.get(0)));
        }
        else if (it.size() == 2) {
          l = f.createAlphabetisedParallelAction(both,
              Arrays.asList(emptyNameSet(), emptyNameSet()),
              Arrays.asList(chanSet(it.get(0)), chanSet(it.get(1))));
        }
        else if (it.size() == 3) {
          l = f.createParallelAction(both, Arrays.asList(nameSet(it.get(0)), nameSet(it.get(2))),
              chanSet(it.get(1)));
        }
        else if (it.size() == 4) {
          l = f.createAlphabetisedParallelAction(both,
              Arrays.asList(nameSet(it.get(0)), nameSet(it.get(3))),
              Arrays.asList(chanSet(it.get(1)), chanSet(it.get(2))));
        }
        else {
          throw error(t, "ns1 | cs | ns2 expected in \\lpar ... \\rpar");
        }
      }
      else {
        return l;
      }
    }
  }

  private CircusAction choiceAction() throws ParseException
  {
    CircusAction l = seqAction();
    while (true) {
      if (accept("\\extchoice")) {
        l = f.createExtChoiceAction(Arrays.asList(l, seqAction()));
      }
      else if (accept("\\intchoice")) {
        l = f.createIntChoiceAction(Arrays.asList(l, seqAction()));
      }
      else {
        return l;
      }
    }
  }

  private CircusAction seqAction() throws ParseException
  {
    CircusAction l = hideAction();
    while (accept("\\circseq")) {
      l = f.createSeqAction(Arrays.asList(l, hideAction()));
    }
    return l;
  }

  private CircusAction hideAction() throws ParseException
  {
    CircusAction a = unaryAction();
    while (accept("\\circhide")) {
      a = f.createHideAction(a, channelSet());
    }
    return a;
  }

  private CircusAction unaryAction() throws ParseException
  {
    Token t = peek();
    if (t.is("\\lcircguard")) {
      next();
      Pred g = predicate();
      expect("\\rcircguard");
      expect("\\circguard");
      return f.createGuardedAction(unaryAction(), g);
    }
    if (t.is("\\circmu")) {
      next();
      ZName n = nameNoIO();
      expect("@");
      return f.createMuAction(action(), n);
    }
    if (t.is("\\Extchoice") || t.is("\\Intchoice") || t.is("\\Semi")) {
      next();
      List<Decl> d = declList(false, false);
      expect("@");
      CircusAction a = action();
      return t.is("\\Extchoice") ? f.createExtChoiceActionIte(a, f.createZDeclList(d))
          : t.is("\\Intchoice") ? f.createIntChoiceActionIte(a, f.createZDeclList(d))
          : f.createSeqActionIte(a, f.createZDeclList(d));
    }
    if (t.is("\\Interleave")) {
      next();
      List<Decl> d = declList(false, false);
      expect("@");
      NameSet ns = emptyNameSet();
      if (accept("\\linter")) {
        ns = nameSet();
        expect("\\rinter");
      }
      return f.createInterleaveActionIte(action(), f.createZDeclList(d), ns);
    }
    if (t.is("\\Parallel")) {
      next();
      List<Decl> d = declList(false, false);
      expect("@");
      expect("\\lpar");
      List<Expr> it = barItems("\\rpar");
      if (it.size() > 2) {
        throw error(t, "ns | cs expected in \\lpar ... \\rpar");
      }
      NameSet ns = it.size() == 2 ? nameSet(it.get(0)) : emptyNameSet();
      ChannelSet cs = chanSet(it.get(it.size() - 1));
      return f.createParallelActionIte(action(), f.createZDeclList(d), ns, cs);
    }
    if (t.is("\\lpar")) {
      next();
      ChannelSet cs = channelSet();
      expect("\\rpar");
      List<Decl> d = declList(false, false);
      expect("@");
      NameSet ns = emptyNameSet();
      if (accept("\\lpar")) {
        ns = nameSet();
        expect("\\rpar");
      }
      return f.createParallelActionIte(action(), f.createZDeclList(d), ns, cs);
    }
    if (t.is("\\circvar")) {
      next();
      return varBlock();
    }
    if (t.is("\\circif")) {
      next();
      List<GuardedAction> branches = new ArrayList<GuardedAction>();
      do {
        Pred g = predicate();
        expect("\\circthen");
        branches.add(f.createGuardedAction(action(), g));
      } while (accept("\\circelse"));
      expect("\\circfi");
      return f.createIfGuardedCommand(branches);
    }
    if (declStart(true)) {
      List<Decl> d = declList(false, true);
      expect("@");
      return f.createParamAction(action(), f.createZDeclList(d));
    }
    if (t.kind == Kind.WORD) {
      int mark = pos;
      Communication c = null;
      try {
        c = communication();
      }
      catch (ParseException e) {
        // not a communication: read it again below
      }
      if (c != null && accept("\\then")) {
        return f.createPrefixingAction(unaryAction(), c);
      }
      pos = mark;
    }
    return primaryAction();
  }

  /** d @ A of a variable block, after \circvar. */
  private CircusAction varBlock() throws ParseException
  {
    List<Decl> d = declList(false, false);
    expect("@");
    return f.createVarDeclCommand(f.createZDeclList(d), action());
  }

  private CircusAction primaryAction() throws ParseException
  {
    Token t = peek();
    if (accept("\\Skip")) {
      return f.createSkipAction();
    }
    if (accept("\\Stop")) {
      return f.createStopAction();
    }
    if (accept("\\Chaos")) {
      return f.createChaosAction();
    }
    if (accept("(")) {
      CircusAction a;
      if (accept("\\circvar")) {
        a = varBlock();
      }
      else if (declStart(true)) {
        List<Decl> d = declList(false, true);
        expect("@");
        a = f.createParamAction(action(), f.createZDeclList(d));
      }
      else {
        a = action();
      }
      expect(")");
      return a;
    }
    if (accept("\\lschexpract")) {
      Expr e = expr();
      expect("\\rschexpract");
      return f.createSchExprAction(e);
    }
    if (accept("[")) {
      // a schema expression [d | p], else a coercion [p]
      int mark = pos;
      ParseException first;
      try {
        ZSchText text = schText();
        expect("]");
        return f.createSchExprAction(f.createSchExpr(text));
      }
      catch (ParseException e) {
        first = e;
      }
      pos = mark;
      try {
        Pred p = predicate();
        expect("]");
        return f.createSpecStmtCommand(f.createZNameList(), f.createTruePred(), p);
      }
      catch (ParseException e) {
        throw later(first, e);
      }
    }
    if (accept("\\{")) {
      Pred p = predicate();
      expect("\\}");
      return f.createSpecStmtCommand(f.createZNameList(), p, f.createTruePred());
    }
    if (t.kind == Kind.WORD) {
      int mark = pos;
      List<Name> lhs = namesOrNull();
      if (lhs != null && accept(":=")) {
        List<Expr> rhs = exprList();
        return f.createAssignmentCommand(
            f.createAssignmentPairs(f.createZNameList(lhs), f.createZExprList(rhs)));
      }
      if (lhs != null && accept("\\prefixcolon")) {
        expect("[");
        Pred pre = predicate();
        expect(",");
        Pred post = predicate();
        expect("]");
        return f.createSpecStmtCommand(f.createZNameList(lhs), pre, post);
      }
      pos = mark;
      ZName n = nameWithIO();
      if (peekRaw().is("(")) {
        next();
        List<Expr> args = exprList();
        expect(")");
        return f.createCallAction(n, f.createZExprList(args));
      }
      return f.createCallAction(n);
    }
    throw unexpected(t, "an action");
  }

  /** c, c.e, c!e, c?x or c?x \prefixcolon p (fields in any number). */
  private Communication communication() throws ParseException
  {
    ZName channel = nameNoIO();
    List<Field> fields = new ArrayList<Field>();
    while (true) {
      Token t = peekRaw();
      if (t.is(".")) {
        next();
        fields.add(f.createDotField(primary()));
      }
      else if (t.is("!")) {
        next();
        fields.add(f.createOutputField(primary()));
      }
      else if (t.is("?")) {
        next();
        ZName v = nameNoIO();
        Pred restriction = accept("\\prefixcolon") || accept(":") ? predicate() : f.createTruePred();
        fields.add(f.createInputField(v, restriction));
      }
      else {
        break;
      }
    }
    boolean input = false;
    boolean output = false;
    boolean dot = false;
    for (Field field : fields) {
      input |= field instanceof InputField;
      output |= field instanceof OutputField;
      dot |= field instanceof DotField && !(field instanceof OutputField);
    }
    CommKind kind = input ? (output || dot ? CommKind.Mixed : CommKind.Input)
        : output ? CommKind.Output : CommKind.Synch;
    return f.createCommunication(ref(channel), f.createCircusFieldList(fields), kind,
        BigInteger.ZERO);
  }

  /** The slots of \lpar a | b | c \rpar (or of \linter), an empty slot read as \{\}. */
  private List<Expr> barItems(String close) throws ParseException
  {
    List<Expr> items = new ArrayList<Expr>();
    while (true) {
      items.add(at("|") || at(close) ? f.createSetExpr(f.createZExprList()) : infix());
      if (!accept("|")) {
        expect(close);
        return items;
      }
    }
  }

  private ChannelSet channelSet() throws ParseException
  {
    return chanSet(infix());
  }

  private ChannelSet chanSet(Expr e)
  {
    return f.createCircusChannelSet(e);
  }

  private NameSet nameSet() throws ParseException
  {
    return nameSet(infix());
  }

  private NameSet nameSet(Expr e)
  {
    return f.createCircusNameSet(e);
  }

  private NameSet emptyNameSet()
  {
    return nameSet(f.createSetExpr(f.createZExprList()));
  }

  // ----------------------------------------------------------------- predicates

  /** Predicates joined by \\ (And.NL) or ';' (And.Semi), the loosest level. */
  private Pred predicate() throws ParseException
  {
    Pred p = quantPred();
    while (true) {
      if (accept(";")) {
        p = f.createAndPred(Arrays.asList(p, quantPred()), And.Semi);
      }
      else if (peekRaw().kind == Kind.NL && startsConjunct(peek())) {
        skipNL();
        p = f.createAndPred(Arrays.asList(p, quantPred()), And.NL);
      }
      else {
        return p;
      }
    }
  }

  private static boolean startsConjunct(Token t)
  {
    return t.kind == Kind.WORD || t.kind == Kind.NUMBER || t.is("(") || t.is("\\lnot")
        || t.is("\\forall") || t.is("\\exists") || t.is("\\exists_1") || t.is("\\true")
        || t.is("\\false") || t.is("\\{") || t.is("\\langle") || t.is("\\theta") || t.is("\\#");
  }

  private boolean atQuantifier()
  {
    return at("\\forall") || at("\\exists") || at("\\exists_1");
  }

  private Pred quantPred() throws ParseException
  {
    if (atQuantifier()) {
      Token q = next();
      ZSchText text = schText();
      expect("@");
      Pred body = quantPred();
      return q.is("\\forall") ? f.createForallPred(text, body)
          : q.is("\\exists") ? f.createExistsPred(text, body) : f.createExists1Pred(text, body);
    }
    Pred l = impliesPred();
    while (accept("\\iff")) {
      l = f.createIffPred(Arrays.asList(l, impliesPred()));
    }
    return l;
  }

  private Pred impliesPred() throws ParseException
  {
    Pred l = orPred();
    if (accept("\\implies")) {
      return f.createImpliesPred(Arrays.asList(l, impliesPred()));
    }
    return l;
  }

  private Pred orPred() throws ParseException
  {
    Pred l = andPred();
    while (accept("\\lor")) {
      l = f.createOrPred(Arrays.asList(l, andPred()));
    }
    return l;
  }

  private Pred andPred() throws ParseException
  {
    Pred l = negPred();
    while (accept("\\land")) {
      l = f.createAndPred(Arrays.asList(l, negPred()), And.Wedge);
    }
    return l;
  }

  private Pred negPred() throws ParseException
  {
    if (accept("\\lnot")) {
      return f.createNegPred(negPred());
    }
    if (atQuantifier()) {
      return quantPred();
    }
    if (accept("\\true")) {
      return f.createTruePred();
    }
    if (accept("\\false")) {
      return f.createFalsePred();
    }
    ParseException first = null;
    if (at("(")) {
      // a bracketed predicate, unless the bracket opens an expression
      int mark = pos;
      try {
        next();
        Pred p = predicate();
        expect(")");
        Token t = peek();
        if (!RELATIONS.containsKey(t.text) && !t.is("=") && !t.is("\\in")
            && !OPS.containsKey(t.text) && !t.is(".") && !startsArgument(peekRaw())) {
          return p;
        }
      }
      catch (ParseException e) {
        first = e;
      }
      pos = mark;
    }
    try {
      return relation();
    }
    catch (ParseException e) {
      throw first == null ? e : later(first, e);
    }
  }

  /** e1 R e2 R e3 ... (And.Chain when chained), or a schema used as a predicate. */
  private Pred relation() throws ParseException
  {
    Expr l = infix();
    Pred result = null;
    while (true) {
      Token t = peek();
      if (t.kind != Kind.SYMBOL && t.kind != Kind.COMMAND) {
        break;
      }
      Pred m;
      if (t.is("=")) {
        next();
        Expr r = infix();
        m = f.createMemPred(Arrays.asList(l, f.createSetExpr(f.createZExprList(Collections.singletonList(r)))), true);
        l = r;
      }
      else if (t.is("\\in")) {
        next();
        Expr r = infix();
        m = f.createMemPred(Arrays.asList(l, r), false);
        l = r;
      }
      else if (RELATIONS.containsKey(t.text)) {
        next();
        Expr r = infix();
        Expr pair = f.createTupleExpr(f.createZExprList(Arrays.asList(l, r)));
        m = f.createMemPred(Arrays.asList(pair, ref(ZString.ARG_TOK + RELATIONS.get(t.text) + ZString.ARG_TOK)), true);
        l = r;
      }
      else {
        break;
      }
      result = result == null ? m : f.createAndPred(Arrays.asList(result, m), And.Chain);
    }
    return result == null ? f.createExprPred(l) : result;
  }

  // ----------------------------------------------------------------- expressions

  private List<Expr> exprList() throws ParseException
  {
    List<Expr> result = new ArrayList<Expr>();
    do {
      result.add(expr());
    } while (accept(","));
    return result;
  }

  /** An expression, schema operators and quantifiers included. */
  private Expr expr() throws ParseException
  {
    if (atQuantifier()) {
      Token q = next();
      ZSchText text = schText();
      expect("@");
      Expr body = expr();
      return q.is("\\forall") ? f.createForallExpr(text, body)
          : q.is("\\exists") ? f.createExistsExpr(text, body) : f.createExists1Expr(text, body);
    }
    Expr l = schImplies();
    while (accept("\\iff")) {
      l = f.createIffExpr(Arrays.asList(l, schImplies()));
    }
    return l;
  }

  private Expr schImplies() throws ParseException
  {
    Expr l = schOr();
    if (accept("\\implies")) {
      return f.createImpliesExpr(Arrays.asList(l, schImplies()));
    }
    return l;
  }

  private Expr schOr() throws ParseException
  {
    Expr l = schAnd();
    while (accept("\\lor")) {
      l = f.createOrExpr(Arrays.asList(l, schAnd()));
    }
    return l;
  }

  private Expr schAnd() throws ParseException
  {
    Expr l = schPipe();
    while (accept("\\land")) {
      l = f.createAndExpr(Arrays.asList(l, schPipe()));
    }
    return l;
  }

  private Expr schPipe() throws ParseException
  {
    Expr l = schComp();
    while (accept("\\pipe")) {
      l = f.createPipeExpr(Arrays.asList(l, schComp()));
    }
    return l;
  }

  private Expr schComp() throws ParseException
  {
    Expr l = schProj();
    while (accept("\\semi")) {
      l = f.createCompExpr(Arrays.asList(l, schProj()));
    }
    return l;
  }

  private Expr schProj() throws ParseException
  {
    Expr l = schNeg();
    while (accept("\\project")) {
      l = f.createProjExpr(Arrays.asList(l, schNeg()));
    }
    return l;
  }

  private Expr schNeg() throws ParseException
  {
    if (accept("\\lnot")) {
      return f.createNegExpr(schNeg());
    }
    return infix();
  }

  /** Operator expressions: \fun and the like, \cross, then the infix function operators. */
  private Expr infix() throws ParseException
  {
    return binary(0);
  }

  private Expr binary(int min) throws ParseException
  {
    Expr l = application();
    while (true) {
      Token t = peek();
      Op op = t.kind == Kind.SYMBOL || t.kind == Kind.COMMAND ? OPS.get(t.text) : null;
      if (op == null || op.prec < min) {
        return l;
      }
      next();
      if (t.is("\\cross")) {
        List<Expr> factors = new ArrayList<Expr>(Collections.singletonList(l));
        do {
          factors.add(binary(op.prec + 1));
        } while (accept("\\cross"));
        l = f.createProdExpr(f.createZExprList(factors));
        continue;
      }
      Expr r = binary(op.right ? op.prec : op.prec + 1);
      String word = ZString.ARG_TOK + op.word + ZString.ARG_TOK;
      if (op.generic) {
        l = f.createRefExpr(name(word), f.createZExprList(Arrays.asList(l, r)), true, true);
      }
      else {
        Expr pair = f.createTupleExpr(f.createZExprList(Arrays.asList(l, r)));
        l = f.createApplExpr(Arrays.asList(ref(word), pair), true);
      }
    }
  }

  /** Function application by juxtaposition (not across a \\). */
  private Expr application() throws ParseException
  {
    Expr e = postfix();
    while (startsArgument(peekRaw())) {
      e = f.createApplExpr(Arrays.asList(e, postfix()), false);
    }
    return e;
  }

  private static boolean startsArgument(Token t)
  {
    return t.kind == Kind.WORD || t.kind == Kind.NUMBER || t.is("(") || t.is("\\{")
        || t.is("\\langle") || t.is("\\lblot") || t.is("\\theta") || t.is("\\nat_1")
        || t.kind == Kind.COMMAND && CONSTANTS.containsKey(t.text);
  }

  private Expr postfix() throws ParseException
  {
    Expr e = primary();
    while (true) {
      if (peekRaw().is(".") && toks.get(pos + 1).kind == Kind.NUMBER) {
        next();
        e = f.createTupleSelExpr(e, f.createZNumeral(new BigInteger(next().text)));
      }
      else if (peekRaw().is(".") && toks.get(pos + 1).kind == Kind.WORD) {
        next();
        e = f.createBindSelExpr(e, nameWithIO());
      }
      else if (accept("\\hide")) {
        expect("(");
        List<Name> hidden = names(true);
        expect(")");
        e = f.createHideExpr(e, f.createZNameList(hidden));
      }
      else {
        return e;
      }
    }
  }

  private Expr primary() throws ParseException
  {
    Token t = peek();
    if (t.kind == Kind.WORD) {
      ZName n = nameWithIO();
      if (peekRaw().is("[") && !peekRaw().spaceBefore) {
        return instantiation(n);
      }
      return ref(n);
    }
    if (t.kind == Kind.NUMBER) {
      next();
      return f.createNumExpr(f.createZNumeral(new BigInteger(t.text)));
    }
    if (t.kind != Kind.SYMBOL && t.kind != Kind.COMMAND) {
      throw unexpected(t, "an expression");
    }
    if (CONSTANTS.containsKey(t.text)) {
      next();
      ZName n = name(CONSTANTS.get(t.text));
      if (peekRaw().is("[") && !peekRaw().spaceBefore) {
        return instantiation(n);
      }
      return ref(n);
    }
    next();
    switch (t.text) {
      case "\\nat_1":
        return ref(name(ZString.NAT, Collections.<Stroke>singletonList(f.createNumStroke(Digit.ONE))));
      case "(": {
        Expr e = expr();
        if (accept(",")) {
          List<Expr> items = new ArrayList<Expr>(Collections.singletonList(e));
          items.addAll(exprList());
          e = f.createTupleExpr(f.createZExprList(items));
        }
        expect(")");
        return e;
      }
      case "\\{":
        return set();
      case "\\langle": {
        List<Expr> items = at("\\rangle") ? new ArrayList<Expr>() : exprList();
        expect("\\rangle");
        List<Expr> pairs = new ArrayList<Expr>();
        for (int i = 0; i < items.size(); i++) {
          Expr index = f.createNumExpr(f.createZNumeral(BigInteger.valueOf(i + 1)));
          pairs.add(f.createTupleExpr(f.createZExprList(Arrays.asList(index, items.get(i)))));
        }
        RefExpr seq = ref(ZString.LANGLE + " " + ZString.COMMA + ZString.COMMA + " " + ZString.RANGLE);
        return f.createApplExpr(Arrays.asList(seq, f.createSetExpr(f.createZExprList(pairs))), true);
      }
      case "\\lblot": {
        List<Decl> bindings = new ArrayList<Decl>();
        if (!at("\\rblot")) {
          do {
            ZName n = nameWithIO();
            expect("==");
            bindings.add(f.createConstDecl(n, expr()));
          } while (accept(","));
        }
        expect("\\rblot");
        return f.createBindExpr(f.createZDeclList(bindings));
      }
      case "[": {
        ZSchText text = schText();
        expect("]");
        return f.createSchExpr(text);
      }
      case "\\lchanset": {
        List<Communication> comms = new ArrayList<Communication>();
        if (!at("\\rchanset")) {
          do {
            comms.add(f.createCommunication(ref(nameNoIO()),
                f.createCircusFieldList(new ArrayList<Field>()), CommKind.Synch, BigInteger.ZERO));
          } while (accept(","));
        }
        expect("\\rchanset");
        return f.createBasicChannelSetExpr(comms);
      }
      case "\\theta":
        return f.createThetaExpr(primary());
      case "\\power":
        return f.createPowerExpr(application());
      case "\\finset":
        return generic(ZString.FINSET + ZString.ARG_TOK, application());
      case "\\seq":
        return generic("seq" + ZString.ARG_TOK, application());
      case "\\iseq":
        return generic("iseq" + ZString.ARG_TOK, application());
      case "\\#":
        return f.createApplExpr(Arrays.asList(ref("#" + ZString.ARG_TOK), application()), true);
      case "\\negate":
        return f.createApplExpr(Arrays.asList(ref(ZString.MINUS + ZString.ARG_TOK), application()), true);
      case "\\succ":
        return f.createApplExpr(Arrays.asList(ref("succ" + ZString.ARG_TOK), application()), true);
      case "\\dom":
        return f.createApplExpr(Arrays.asList(ref("dom"), application()), false);
      case "\\ran":
        return f.createApplExpr(Arrays.asList(ref("ran"), application()), false);
      case "\\pre":
        return f.createPreExpr(application());
      case "\\lambda": {
        ZSchText text = schText();
        expect("@");
        return f.createLambdaExpr(text, expr());
      }
      case "\\mu": {
        ZSchText text = schText();
        return f.createMuExpr(text, accept("@") ? expr() : null);
      }
      case "\\LET": {
        List<Decl> defs = new ArrayList<Decl>();
        do {
          ZName n = nameWithIO();
          expect("==");
          defs.add(f.createConstDecl(n, expr()));
        } while (accept(";"));
        expect("@");
        return f.createLetExpr(f.createZSchText(f.createZDeclList(defs), null), expr());
      }
      case "\\IF": {
        Pred p = predicate();
        expect("\\THEN");
        Expr a = expr();
        expect("\\ELSE");
        return f.createCondExpr(p, Arrays.asList(a, expr()));
      }
      default:
        throw unexpected(t, "an expression");
    }
  }

  private Expr generic(String word, Expr argument)
  {
    return f.createRefExpr(name(word), f.createZExprList(Collections.singletonList(argument)), true, true);
  }

  /** N[A, B] (generic instantiation) or S[new/old, ...] (renaming), after the name. */
  private Expr instantiation(ZName n) throws ParseException
  {
    expect("[");
    int mark = pos;
    boolean renaming = false;
    try {
      nameWithIO();
      renaming = at("/");
    }
    catch (ParseException e) {
      // not a name: a generic actual
    }
    pos = mark;
    if (renaming) {
      List<NewOldPair> pairs = new ArrayList<NewOldPair>();
      do {
        ZName newName = nameWithIO();
        expect("/");
        pairs.add(f.createNewOldPair(newName, nameWithIO()));
      } while (accept(","));
      expect("]");
      return f.createRenameExpr(ref(n), f.createZRenameList(pairs));
    }
    List<Expr> actuals = exprList();
    expect("]");
    return f.createRefExpr(n, f.createZExprList(actuals), false, true);
  }

  /** \{ e1, e2 \}, or a set comprehension \{ st @ e \} / \{ st \}, after the \{. */
  private Expr set() throws ParseException
  {
    if (accept("\\}")) {
      return f.createSetExpr(f.createZExprList());
    }
    int mark = pos;
    ParseException first;
    try {
      List<Expr> items = exprList();
      expect("\\}");
      return f.createSetExpr(f.createZExprList(items));
    }
    catch (ParseException e) {
      first = e;
    }
    pos = mark;
    try {
      ZSchText text = schText();
      Expr e = accept("@") ? expr() : characteristic(text);
      expect("\\}");
      return f.createSetCompExpr(text, e);
    }
    catch (ParseException e) {
      throw later(first, e);
    }
  }

  /** The characteristic tuple of a schema text: its declared variables, in order. */
  private Expr characteristic(ZSchText text)
  {
    List<Expr> vars = new ArrayList<Expr>();
    for (Decl d : text.getZDeclList()) {
      if (d instanceof VarDecl) {
        for (Name n : ((VarDecl) d).getName()) {
          ZName z = (ZName) n;
          vars.add(ref(name(z.getWord(), new ArrayList<Stroke>(z.getZStrokeList()))));
        }
      }
    }
    if (vars.size() == 1) {
      return vars.get(0);
    }
    return f.createTupleExpr(f.createZExprList(vars));
  }
}
