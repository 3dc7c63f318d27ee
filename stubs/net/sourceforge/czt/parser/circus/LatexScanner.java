// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.parser.circus;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sourceforge.czt.parser.util.ParseException;
import net.sourceforge.czt.z.util.ZString;

/**
 * The lexer of the stand-in for CZT's Circus LaTeX parser (see ParseUtils). It keeps only the
 * formal environments (zed, axdef, gendef, schema, circus, circusaction) and skips the narrative
 * text around them. Inside them it yields words (with their ' and _n strokes), numbers, symbols,
 * LaTeX commands, NL for \\ and \also, and BEGIN/END for nested environment boundaries.
 */
final class LatexScanner
{
  enum Kind { WORD, NUMBER, SYMBOL, COMMAND, NL, BEGIN, END, EOF }

  static final class Token
  {
    final Kind kind;
    final String text;
    /** For words: one character per stroke, ' for a prime and the digit for a subscript. */
    final String strokes;
    final int line;
    final int column;
    /** Whether white space (or an ignored command) comes right before the token. */
    final boolean spaceBefore;

    Token(Kind kind, String text, String strokes, int line, int column, boolean spaceBefore)
    {
      this.kind = kind;
      this.text = text;
      this.strokes = strokes;
      this.line = line;
      this.column = column;
      this.spaceBefore = spaceBefore;
    }

    boolean is(String s)
    {
      return (kind == Kind.SYMBOL || kind == Kind.COMMAND) && text.equals(s);
    }

    String describe()
    {
      switch (kind) {
        case EOF: return "end of input";
        case NL: return "\\\\";
        case BEGIN: return "\\begin{" + text + "}";
        case END: return "\\end{" + text + "}";
        default: return "'" + text + "'";
      }
    }
  }

  /**
   * The zsection environment is not in this set, so \begin{zsection} headers are skipped with the
   * narrative and their section names and parents are lost; CZT's scanner reads them and splits
   * the document into sections.
   */
  static final Set<String> ENVIRONMENTS = new HashSet<String>(Arrays.asList(
      "zed", "axdef", "gendef", "schema", "circus", "circusaction"));

  /** Spacing commands, read as white space. */
  private static final Set<String> SPACES = new HashSet<String>(Arrays.asList(
      "\\quad", "\\qquad", "\\t", "\\ ", "\\,", "\\;", "\\:", "\\!", "\\>", "\\<"));

  private final String src;
  private int pos;
  private final List<Token> tokens = new ArrayList<Token>();
  private final Deque<String> open = new ArrayDeque<String>();
  private boolean space;
  private int[] lineStarts;

  private LatexScanner(String src)
  {
    this.src = src;
  }

  static List<Token> scan(String text) throws ParseException
  {
    LatexScanner s = new LatexScanner(text);
    s.run();
    return s.tokens;
  }

  private void run() throws ParseException
  {
    while (pos < src.length()) {
      if (open.isEmpty()) {
        skipNarrative();
      }
      else {
        formal();
      }
    }
    if (!open.isEmpty()) {
      throw error(pos, "\\end{" + open.peek() + "} expected");
    }
    add(Kind.EOF, "", "", pos);
  }

  /** Skips text up to the next \begin of a formal environment; comments are skipped whole. */
  private void skipNarrative()
  {
    while (pos < src.length()) {
      char c = src.charAt(pos);
      if (c == '%') {
        skipLine();
      }
      else if (c == '\\' && src.startsWith("\\begin", pos)) {
        int start = pos;
        String env = envName(pos + 6);
        if (env != null && ENVIRONMENTS.contains(env)) {
          space = true;
          add(Kind.BEGIN, env, "", start);
          open.push(env);
          return;
        }
        pos = start + 6;
      }
      else {
        pos += c == '\\' ? 2 : 1;
      }
    }
  }

  /** The name in {...} at index i (spaces allowed before it); moves pos past it. */
  private String envName(int i)
  {
    while (i < src.length() && Character.isWhitespace(src.charAt(i))) {
      i++;
    }
    if (i >= src.length() || src.charAt(i) != '{') {
      return null;
    }
    int close = src.indexOf('}', i);
    if (close < 0) {
      return null;
    }
    pos = close + 1;
    return src.substring(i + 1, close).trim();
  }

  private void skipLine()
  {
    while (pos < src.length() && src.charAt(pos) != '\n') {
      pos++;
    }
  }

  /** Reads one token (or skips white space) inside a formal environment. */
  private void formal() throws ParseException
  {
    char c = src.charAt(pos);
    int start = pos;
    if (Character.isWhitespace(c) || c == '~' || c == '{' || c == '}') {
      pos++;
      space = true;
    }
    else if (c == '%') {
      // A comment line is dropped whole, so %%Zchar, %%Zinword and the other markup directives,
      // which CZT's scanner reads to learn new LaTeX commands, have no effect here and only the
      // commands hard-coded in this scanner are known.
      skipLine();
      space = true;
    }
    else if (Character.isLetter(c)) {
      word(start, "");
    }
    else if (Character.isDigit(c)) {
      while (pos < src.length() && Character.isDigit(src.charAt(pos))) {
        pos++;
      }
      add(Kind.NUMBER, src.substring(start, pos), "", start);
    }
    else if (c == '\\') {
      command(start);
    }
    else {
      symbol(start);
    }
  }

  private void word(int start, String prefix)
  {
    StringBuilder w = new StringBuilder(prefix);
    while (pos < src.length()) {
      char c = src.charAt(pos);
      if (Character.isLetterOrDigit(c)) {
        w.append(c);
        pos++;
      }
      else if (src.startsWith("\\_", pos)) {
        w.append('_');
        pos += 2;
      }
      else {
        break;
      }
    }
    add(Kind.WORD, w.toString(), strokes(), start);
  }

  /** The ' and _n strokes written right after a word. */
  private String strokes()
  {
    StringBuilder s = new StringBuilder();
    while (pos < src.length()) {
      if (src.charAt(pos) == '\'') {
        s.append('\'');
        pos++;
      }
      else if (src.charAt(pos) == '_' && pos + 1 < src.length()
          && Character.isDigit(src.charAt(pos + 1))) {
        s.append(src.charAt(pos + 1));
        pos += 2;
      }
      else if (src.startsWith("_{", pos) && pos + 3 < src.length()
          && Character.isDigit(src.charAt(pos + 2)) && src.charAt(pos + 3) == '}') {
        s.append(src.charAt(pos + 2));
        pos += 4;
      }
      else {
        break;
      }
    }
    return s.toString();
  }

  private void command(int start) throws ParseException
  {
    if (pos + 1 >= src.length()) {
      throw error(start, "lone backslash");
    }
    char d = src.charAt(pos + 1);
    if (!Character.isLetter(d)) {
      pos += 2;
      String cmd = src.substring(start, pos);
      if (cmd.equals("\\\\")) {
        add(Kind.NL, cmd, "", start);
      }
      else if (cmd.equals("\\{") || cmd.equals("\\}")) {
        add(Kind.SYMBOL, cmd, "", start);
      }
      else if (cmd.equals("\\#")) {
        add(Kind.COMMAND, cmd, "", start);
      }
      else if (cmd.equals("\\_")) {
        pos = start;
        word(start, "");
      }
      else if (SPACES.contains(cmd) || Character.isWhitespace(d)) {
        space = true;
      }
      else {
        throw error(start, "unknown command " + cmd);
      }
      return;
    }
    pos++;
    while (pos < src.length() && Character.isLetter(src.charAt(pos))) {
      pos++;
    }
    String cmd = src.substring(start, pos);
    if (cmd.equals("\\t") && pos < src.length() && Character.isDigit(src.charAt(pos))) {
      pos++;
      space = true;
      return;
    }
    if (SPACES.contains(cmd)) {
      space = true;
      return;
    }
    if (cmd.equals("\\begin") || cmd.equals("\\end")) {
      String env = envName(pos);
      if (env == null) {
        throw error(start, "environment name expected after " + cmd);
      }
      if (cmd.equals("\\begin")) {
        if (!ENVIRONMENTS.contains(env)) {
          throw error(start, "environment " + env + " is not allowed here");
        }
        add(Kind.BEGIN, env, "", start);
        open.push(env);
      }
      else {
        if (!env.equals(open.peek())) {
          throw error(start, "\\end{" + open.peek() + "} expected, found \\end{" + env + "}");
        }
        add(Kind.END, env, "", start);
        open.pop();
        space = true;
      }
      return;
    }
    if (cmd.equals("\\also")) {
      add(Kind.NL, cmd, "", start);
      return;
    }
    if (cmd.equals("\\Delta") || cmd.equals("\\Xi")) {
      int after = pos;
      while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) {
        pos++;
      }
      if (pos < src.length() && Character.isLetter(src.charAt(pos))) {
        word(start, cmd.equals("\\Delta") ? ZString.DELTA : ZString.XI);
        return;
      }
      pos = after;
    }
    if ((cmd.equals("\\exists") || cmd.equals("\\nat"))
        && src.startsWith("_1", pos)) {
      pos += 2;
      cmd = cmd + "_1";
    }
    if (cmd.equals("\\spot") || cmd.equals("\\circspot")) {
      add(Kind.SYMBOL, "@", "", start);
    }
    else if (cmd.equals("\\odot")) {
      add(Kind.COMMAND, "\\circindex", "", start);
    }
    else {
      add(Kind.COMMAND, cmd, "", start);
    }
  }

  private static final String[] SYMBOLS = {
    "::=", "==", ":=", "(", ")", "[", "]", ",", ";", ":", "|", "@", "=", "<", ">", "+", "-",
    "*", ".", "/", "&", "?", "!" };

  private void symbol(int start) throws ParseException
  {
    for (String s : SYMBOLS) {
      if (src.startsWith(s, pos)) {
        pos += s.length();
        add(Kind.SYMBOL, s, "", start);
        return;
      }
    }
    throw error(start, "unexpected character '" + src.charAt(pos) + "'");
  }

  private void add(Kind kind, String text, String strokes, int start)
  {
    int[] lc = lineColumn(start);
    tokens.add(new Token(kind, text, strokes, lc[0], lc[1], space));
    space = false;
  }

  private int[] lineColumn(int index)
  {
    if (lineStarts == null) {
      List<Integer> starts = new ArrayList<Integer>();
      starts.add(0);
      for (int i = 0; i < src.length(); i++) {
        if (src.charAt(i) == '\n') {
          starts.add(i + 1);
        }
      }
      lineStarts = new int[starts.size()];
      for (int i = 0; i < lineStarts.length; i++) {
        lineStarts[i] = starts.get(i);
      }
    }
    int line = Arrays.binarySearch(lineStarts, index);
    if (line < 0) {
      line = -line - 2;
    }
    return new int[] { line + 1, index - lineStarts[line] + 1 };
  }

  private ParseException error(int index, String message)
  {
    int[] lc = lineColumn(index);
    return new ParseException(lc[0], lc[1], message);
  }
}
