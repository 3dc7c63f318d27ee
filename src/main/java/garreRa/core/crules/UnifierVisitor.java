package garreRa.core.crules;

import garreRa.core.util.BindingGetterVisitor;
import garreRa.core.util.ChildrenTermExtractor;
import garreRa.core.util.ListTermCompareVisitor;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.impl.ListTermImpl;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circuspatt.ast.CircusPatternFactory;
import net.sourceforge.czt.circuspatt.ast.JokerAction;
import net.sourceforge.czt.circuspatt.ast.JokerActionBinding;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSet;
import net.sourceforge.czt.circuspatt.ast.JokerChannelSetBinding;
import net.sourceforge.czt.circuspatt.ast.JokerCommunication;
import net.sourceforge.czt.circuspatt.ast.JokerCommunicationBinding;
import net.sourceforge.czt.circuspatt.ast.JokerNameSet;
import net.sourceforge.czt.circuspatt.ast.JokerNameSetBinding;
import net.sourceforge.czt.circuspatt.ast.JokerPara;
import net.sourceforge.czt.circuspatt.ast.JokerParaBinding;
import net.sourceforge.czt.circuspatt.ast.JokerParaList;
import net.sourceforge.czt.circuspatt.ast.JokerParaListBinding;
import net.sourceforge.czt.circuspatt.ast.JokerProcess;
import net.sourceforge.czt.circuspatt.ast.JokerProcessBinding;
import net.sourceforge.czt.circuspatt.impl.CircusPatternFactoryImpl;
import net.sourceforge.czt.circuspatt.visitor.JokerActionVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerChannelSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerCommunicationVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerNameSetVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaListVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerParaVisitor;
import net.sourceforge.czt.circuspatt.visitor.JokerProcessVisitor;
import net.sourceforge.czt.rules.unification.UnificationException;
import net.sourceforge.czt.z.ast.DeclList;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprList;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NameList;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.ParaList;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RenameList;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.zpatt.ast.Binding;
import net.sourceforge.czt.zpatt.ast.JokerDeclList;
import net.sourceforge.czt.zpatt.ast.JokerDeclListBinding;
import net.sourceforge.czt.zpatt.ast.JokerExpr;
import net.sourceforge.czt.zpatt.ast.JokerExprBinding;
import net.sourceforge.czt.zpatt.ast.JokerExprList;
import net.sourceforge.czt.zpatt.ast.JokerExprListBinding;
import net.sourceforge.czt.zpatt.ast.JokerName;
import net.sourceforge.czt.zpatt.ast.JokerNameBinding;
import net.sourceforge.czt.zpatt.ast.JokerNameList;
import net.sourceforge.czt.zpatt.ast.JokerNameListBinding;
import net.sourceforge.czt.zpatt.ast.JokerPred;
import net.sourceforge.czt.zpatt.ast.JokerPredBinding;
import net.sourceforge.czt.zpatt.ast.JokerRenameList;
import net.sourceforge.czt.zpatt.ast.JokerRenameListBinding;
import net.sourceforge.czt.zpatt.ast.JokerStroke;
import net.sourceforge.czt.zpatt.ast.JokerStrokeBinding;
import net.sourceforge.czt.zpatt.visitor.JokerDeclListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerExprVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerNameVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerPredVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerRenameListVisitor;
import net.sourceforge.czt.zpatt.visitor.JokerStrokeVisitor;

/**
 * Extrai bindings de uma AST de uma LEI e uma AST de uma implementacao. Cada binding
 * representa um Coringa e o seu conteudo. Caso ocorra uma unificacao inconsistente (mesmo
 * coringa, representando termos diferentes) uma excessao nao verificada eh lancada.
 * 
 */
public class UnifierVisitor
    implements TermVisitor<Set<Binding>>, JokerActionVisitor<Set<Binding>>,
    JokerChannelSetVisitor<Set<Binding>>, JokerCommunicationVisitor<Set<Binding>>,
    JokerDeclListVisitor<Set<Binding>>, JokerExprVisitor<Set<Binding>>,
    JokerExprListVisitor<Set<Binding>>, JokerNameVisitor<Set<Binding>>,
    JokerNameListVisitor<Set<Binding>>, JokerNameSetVisitor<Set<Binding>>,
    JokerPredVisitor<Set<Binding>>, JokerProcessVisitor<Set<Binding>>,
    JokerRenameListVisitor<Set<Binding>>, JokerStrokeVisitor<Set<Binding>>,
    JokerParaVisitor<Set<Binding>>, JokerParaListVisitor<Set<Binding>>
{

  /* Atributos */
  /** Pilha de termos a ser comparados */
  private Stack<Term> pilha;
  /** Informacoes para avaliar a execucao */
  private StringWriter log;

  /* Mensagens */
  private static final String msg1 = "Os elementos nao sao do mesmo tipo.";
  private static final String msg2 = "O numero de filhos dos dois elementos  diferente";

  /* Classe excessao nao verificada */
  class RunTimeUnificationException extends RuntimeException
  {
    private static final long serialVersionUID = -4188412832043382397L;
    /* Atributos */
    /** TERMO */
    private Object left;
    /** TERMO */
    private Object right;

    /**
     * leftTerm is always the law-side term or joker, and rightTerm is the implementation term, as
     * passed by handleError.
     */
    public RunTimeUnificationException(Object leftTerm, Object rightTerm,
        String message)
    {
      super(message);
      setLeft(leftTerm);
      setRight(rightTerm);
    }

    public Object getLeft()
    {
      return left;
    }

    private void setLeft(Object left)
    {
      this.left = left;
    }

    public Object getRight()
    {
      return right;
    }

    private void setRight(Object right)
    {
      this.right = right;
    }
  }

  /* Metodos */
  /**
   * Metodo de entrada para unificar dois terms.
   *
   * @param real a term from an implementation
   * @param law a term from a LEI
   */
  public static Set<Binding> unify(Term real, Term law)
      throws UnificationException
  {
    try
    {
      // The visitor starts with the real root on its stack. The law drives the walk, and every
      // visit pops exactly one real term, so the stack is empty again after a complete match.
      UnifierVisitor visitor = new UnifierVisitor(real);
      Set<Binding> result = law.accept(visitor);
      // Each node visit checks only shape and kind. Whether a joker that occurs more than once was
      // bound to equal terms is checked only here, after the whole walk.
      if (!unifyTest(result))
        throw new UnificationException(law, real,
            "Mesmo Joker unificado com Termos distintos sintaticamente ");

      return result;
    }
    catch (RunTimeUnificationException e)
    {
      // The unchecked exception thrown inside the walk is turned into the checked
      // UnificationException, keeping the law-side term as left, the real term as right, and the
      // original exception as cause.
      throw new UnificationException(e.getLeft(), e.getRight(), e.getMessage(),
          e);
    }
  }

  /**
   * Public constructor.
   * 
   * @param real the term from the implementation to be unified
   */
  public UnifierVisitor(Term real)
  {
    // Inicia os atributos
    setStack( new Stack<Term>() );
    // At the start the stack holds only the root implementation term.
    getStack().add( real );
    setLog( new StringWriter() );
    // The log header includes the visitor's default toString, which tells runs apart.
    addMessage( "Log Unificacao: " + this );
  }

  /* OPERACOES GET E SET */
  // Pilha
  private Stack<Term> getStack()
  {
    return pilha;
  }
  // Log message
  public String getInfo()
  {
    // This returns every message added since construction. It grows by one line per visited node
    // and per binding added.
    return getLog().toString();
  }

  private StringWriter getLog()
  {
    return log;
  }

  private void setLog(StringWriter log)
  {
    this.log = log;
  }

  private void addMessage(String msg)
  { // Acrescenta uma mensagem
    // Each message ends with a newline, so the log reads one entry per line.
    getLog().append( msg + "\n" );
  }

  // Pilha
  private void setStack(Stack<Term> pilha)
  {
    this.pilha = pilha;
  }

  //Visitors - Metodos Padrao - Metodo de entrada e visita generica
  // Termos apenas percorrem seus filhos
  public Set<Binding> visitTerm(Term lei)
  {
    // Pega o termo da implementacao a ir unificar
    Term real = getStack().pop();

    // Verifica se o lei eh o mesmo tipo do implementado
    if (lei.getClass().isInstance( real ))
    {
      // Numero de filhos tem que ser igual
      if (lei.getChildren().length == real.getChildren().length)
      {
        // Both checks have passed here: the real term is an instance of the law term's own class,
        // so it is that class or a subclass, and both have the same number of children.
        addMessage( lei.getClass().getName() + " -> "
            + real.getClass().getName() );
        // Extrai os filhos para fazer as unificacoes
        ChildrenTermExtractor extrator = new ChildrenTermExtractor();
        // The same extractor is used for both sides, so their child lists come in the same order.
        List<Term> childrenLaw = lei.accept( extrator );
        Iterator<Term> childrenTerm = real.accept( extrator ).iterator();
        // Retorno da recursividade
        Set<Binding> result = new HashSet<Binding>();
        // Em cada filho vai explodindo catalogando os Coringas
        for (Term termLaw : childrenLaw)
        {
          // Children are paired by position. This relies on the extractor returning as many terms
          // for the real node as for the law node, after their getChildren lengths were found
          // equal.
          Term termReal = childrenTerm.next();
          // Pushing each real child right before visiting its law partner keeps the pairing exact,
          // because the child visit pops this same term. Pushing all children first would pair
          // them in reverse, since the stack is last-in first-out.
          getStack().push( termReal );
          // Chama a recursao
          result.addAll( termLaw.accept( this ) );
        }

        // A law term with no children gives an empty set after only the class and child-count
        // checks.
        return result;
      }
      else
        handleError( lei, real, msg2 );
    }
    else
      handleError( lei, real, msg1 );
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();

  }

  //Metodos individuais dos coringas
  public Set<Binding> visitJokerAction(JokerAction joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    // A joker consumes one real term and binds it whole, without descending into it. Any real term
    // of the required kind matches, and any other kind throws through handleError.
    Term real = getStack().pop();

    if (real instanceof CircusAction)
    { // Cria o binding e adiciona
      CircusAction acao = (CircusAction) real;
      JokerActionBinding bind = factory
          .createJokerActionBinding( joker, acao );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + acao.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  /**
   * Same scheme as visitJokerAction: pop one real term, and bind it only if it is a ChannelSet.
   */
  public Set<Binding> visitJokerChannelSet(JokerChannelSet joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof ChannelSet)
    { // Cria o binding e adiciona
      ChannelSet chSet = (ChannelSet) real;
      JokerChannelSetBinding bind = factory.createJokerChannelSetBinding(
          joker, chSet );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + chSet.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  public Set<Binding> visitJokerCommunication(JokerCommunication joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof Communication)
    { // Cria o binding e adiciona
      Communication comm = (Communication) real;
      JokerCommunicationBinding bind = factory.createJokerCommunicationBinding(
          joker, comm );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + comm.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  public Set<Binding> visitJokerDeclList(JokerDeclList joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof DeclList)
    { // Cria o binding e adiciona
      DeclList dList = (DeclList) real;
      JokerDeclListBinding bind = factory
          .createJokerDeclListBinding( joker, dList );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + dList.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  public Set<Binding> visitJokerExpr(JokerExpr joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof Expr)
    { // Cria o binding e adiciona
      Expr exp = (Expr) real;
      JokerExprBinding bind = factory.createJokerExprBinding( joker, exp );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + exp.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  public Set<Binding> visitJokerExprList(JokerExprList joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof ExprList)
    { // Cria o binding e adiciona
      ExprList eList = (ExprList) real;
      JokerExprListBinding bind = factory
          .createJokerExprListBinding( joker, eList );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + eList.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  @Override
  public Set<Binding> visitJokerName(JokerName joker)
  {

    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof Name)
    { // Cria o binding e adiciona
      Name name = (Name) real;
      JokerNameBinding bind = factory.createJokerNameBinding( joker, name );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + name.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  @Override
  public Set<Binding> visitJokerNameList(JokerNameList joker)
  {

    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof NameList)
    { // Cria o binding e adiciona
      NameList nList = (NameList) real;
      JokerNameListBinding bind = factory
          .createJokerNameListBinding( joker, nList );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + nList.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  @Override
  public Set<Binding> visitJokerNameSet(JokerNameSet joker)
  {

    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof NameSet)
    { // Cria o binding e adiciona
      NameSet nSet = (NameSet) real;
      JokerNameSetBinding bind = factory.createJokerNameSetBinding( joker, nSet );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + nSet.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  @Override
  public Set<Binding> visitJokerPred(JokerPred joker)
  {

    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof Pred)
    { // Cria o binding e adiciona
      Pred pred = (Pred) real;
      JokerPredBinding bind = factory.createJokerPredBinding( joker, pred );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + pred.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  @Override
  public Set<Binding> visitJokerProcess(JokerProcess joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof CircusProcess)
    { // Cria o binding e adiciona
      CircusProcess proc = (CircusProcess) real;
      JokerProcessBinding bind = factory.createJokerProcessBinding( joker, proc );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + proc.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  @Override
  public Set<Binding> visitJokerRenameList(JokerRenameList joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof RenameList)
    { // Cria o binding e adiciona
      RenameList renameList = (RenameList) real;
      JokerRenameListBinding bind = factory.createJokerRenameListBinding( joker, renameList );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + renameList.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  @Override
  public Set<Binding> visitJokerStroke(JokerStroke joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof Stroke)
    { // Cria o binding e adiciona
      Stroke stroke = (Stroke) real;
      JokerStrokeBinding bind = factory.createJokerStrokeBinding( joker, stroke );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + stroke.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }
  @Override
  public Set<Binding> visitJokerPara(JokerPara joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof Para)
    { // Cria o binding e adiciona
      Para para = (Para) real;
      JokerParaBinding bind = factory.createJokerParaBinding( joker, para );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + para.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    // Never reached, because handleError always throws.
    return new HashSet<Binding>();
  }

  @Override
  public Set<Binding> visitJokerParaList(JokerParaList joker)
  {
    CircusPatternFactory factory = new CircusPatternFactoryImpl();
    Term real = getStack().pop();

    if (real instanceof ParaList)
    { // Cria o binding e adiciona
      ParaList paraList = (ParaList) real;
      JokerParaListBinding bind = factory.createJokerParaListBinding( joker, paraList );
      Set<Binding> result = new HashSet<Binding>();
      result.add( bind );
      addMessage( "Adicionando Binding: " + joker.getName() + " -> "
          + paraList.toString() );
      return result;
    }
    else
    { // Erro na unificacao - Elementos incompativeis
      handleError( joker, real, msg1 );
    }
    //Nunca atingido, mas obrigatorio por java
    return new HashSet<Binding>();
  }

  /**
   * This always throws. Because it is declared void, every caller needs a return after calling it.
   */
  private void handleError(Term obj1, Term obj2, String msg)
  {
    throw new RunTimeUnificationException( obj1, obj2, msg );
  }
  /**
   * Verifica se todas as substituicoes unificam aos mesmos termos.
   * Se houver dois bindings diferentes para o mesmo nome, retorna falso.
   * Em caso do mesmo termo, nada ocorre, apenas resposta positiva.
   * 
   * @param links
   * @return false caso existam bindings diferentes para o mesmo nome de
   * coringa
   */
  private static boolean unifyTest(Set<Binding> links)
  {
    //Teste para verificar se nao ha bindings diferentes para o mesmo Joker
    Map<String, ListTerm<Term>> mapeamento = new HashMap<String, ListTerm<Term>>();
    // One getter is reused for every binding in the set.
    BindingGetterVisitor mapGetter = new BindingGetterVisitor();
    // This log lives only inside this method and is not part of what getInfo returns.
    StringWriter log = new StringWriter();
    log.append( "----- Teste de unificação ---- \n");
    //Extrator de bindings visita todos eles e retorna em um mapa para analise
    for (Binding bind : links)
    {
      // Transforma binding em mapa "chave = nome do coringa" valor = Termo
      Map<String, Term> binding = bind.accept( mapGetter );
      //Para cada elemento do mapa analisado tenta se colocar na estrutura
      for (Map.Entry<String, Term> entrada : binding.entrySet())
      {
        String chave = entrada.getKey();
        // Bindings are grouped by joker name. For example, if joker A is bound to x in one binding
        // and to y in another, its list becomes [x, y] and is compared below.
        if (mapeamento.containsKey( chave ))
        { //Ja existente apenas se acrescenta em uma lista
          ListTerm<Term> value = mapeamento.get( chave );
          value.add( entrada.getValue() );
          log.append( "Adicionando: " + chave + " -> " + entrada.getValue() + "\n" );
        }
        else
        { //Nao existente, inicia o campo e adiciona
          ListTerm<Term> value = new ListTermImpl<Term>();
          value.add( entrada.getValue() );
          log.append( "Adicionando: " + chave + " -> " + entrada.getValue()  + "\n"); 
          mapeamento.put( chave, value );

        }
      }
    }
    //Teste os resultados
    for (ListTerm<Term> lista : mapeamento.values())
    { //Para os bindings do mesmo joker, se tiver diferentes - problema
      ListTermCompareVisitor comparador = new ListTermCompareVisitor();
      // This stops at the first joker whose terms differ, and the remaining groups are not
      // checked.
      if (!lista.accept( comparador ))
      { // Falso quer dizer que existem diferentes bindings
        log.append( " ------ Fim dos Testes de Unificação -------\n" );
        return false;
      }
      log.append( comparador.getInfo() );
    }
    //Tudo igual
    log.append( " ------ Fim dos Testes de Unificação -------\n" );
    // This is also true when links is empty, since there is nothing to compare.
    return true;
  }
}
