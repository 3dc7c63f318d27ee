// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.util.UnsupportedAstClassException;
import net.sourceforge.czt.util.Visitor;

/**
 * The base of every node: its properties in one array, in a fixed order with inherited ones
 * first, and a live annotation list. Equality is structural and ignores annotations.
 */
public abstract class TermImpl implements Term
{
  private static final Map<String, Optional<Method>> VISITS = new ConcurrentHashMap<>();

  private Object[] children = new Object[0];

  private List<Object> anns = new ArrayList<>();

  /** Makes the node hold these properties; used by the factory and by create. */
  public static <T extends TermImpl> T init(T term, Object... children)
  {
    ((TermImpl) term).children = children;
    return term;
  }

  @SuppressWarnings("unchecked")
  protected <T> T get(int i)
  {
    return (T) children[i];
  }

  /** The property as the given class, as CZT's getZ... conveniences do. */
  protected <T> T zget(int i, Class<T> c)
  {
    if (!c.isInstance(children[i])) {
      throw new UnsupportedAstClassException();
    }
    return c.cast(children[i]);
  }

  public <R> R accept(Visitor<R> v)
  {
    return dispatch(this, v);
  }

  public Object[] getChildren()
  {
    return children.clone();
  }

  public Term create(Object[] args)
  {
    Object[] copy = args.clone();
    for (int i = 0; i < copy.length; i++) {
      if (copy[i] != null && copy[i].getClass() == ListTermImpl.class) {
        copy[i] = new ListTermImpl<Object>((List<?>) copy[i]);
      }
    }
    return init(newInstance(getClass()), copy);
  }

  public List<Object> getAnns()
  {
    return anns;
  }

  public <T> T getAnn(Class<T> c)
  {
    return findAnn(anns, c);
  }

  @Override
  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass()
        && Arrays.deepEquals(children, ((TermImpl) o).children);
  }

  @Override
  public int hashCode()
  {
    return getClass().getName().hashCode() * 31 + Arrays.deepHashCode(children);
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + Arrays.deepToString(children);
  }

  static <T> T findAnn(List<Object> anns, Class<T> c)
  {
    for (Object ann : anns) {
      if (c.isInstance(ann)) {
        return c.cast(ann);
      }
    }
    return null;
  }

  static <T> T newInstance(Class<T> c)
  {
    try {
      return c.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Walks the node's class chain from its own class up, and calls visitX of the first XVisitor
   * the visitor implements; TermVisitor.visitTerm last; null when none applies. A list class
   * answers only to its own visitor, ListTermImpl itself to ListTermVisitor.
   */
  @SuppressWarnings("unchecked")
  static <R> R dispatch(Term term, Visitor<R> v)
  {
    for (Class<?> c = term.getClass(); c != null; c = c.getSuperclass()) {
      String name = c.getName();
      if (c == TermImpl.class || c == ListTermImpl.class && term.getClass() != c) {
        break;
      }
      if (c == ListTermImpl.class) {
        name = "net.sourceforge.czt.base.ast.ListTerm";
      }
      else if (!name.contains(".ast.")) {
        continue;
      }
      Method m = visit(name, v.getClass());
      if (m != null) {
        return (R) invoke(m, v, term);
      }
    }
    Method m = visit("net.sourceforge.czt.base.ast.Term", v.getClass());
    return m == null ? null : (R) invoke(m, v, term);
  }

  private static Method visit(String astName, Class<?> visitorClass)
  {
    return VISITS.computeIfAbsent(astName + "/" + visitorClass.getName(), k -> {
      int dot = astName.lastIndexOf('.');
      String simple = astName.substring(dot + 1);
      String iface = astName.substring(0, dot).replace(".ast", ".visitor") + "." + simple + "Visitor";
      try {
        Class<?> vc = Class.forName(iface);
        if (vc.isAssignableFrom(visitorClass)) {
          Method m = vc.getMethods()[0];
          m.setAccessible(true);
          return Optional.of(m);
        }
      }
      catch (ClassNotFoundException e) {
        // no visitor for this level of the chain
      }
      return Optional.empty();
    }).orElse(null);
  }

  private static Object invoke(Method m, Object v, Term term)
  {
    try {
      return m.invoke(v, term);
    }
    catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw new IllegalStateException(cause);
    }
    catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
