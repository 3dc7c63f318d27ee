// Stands in for CZT (net.sourceforge.czt): written from this project's calls, not CZT's source.
package net.sourceforge.czt.base.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.util.Visitor;

/** A list that is a node: its children are its elements; equality is element-wise. */
public class ListTermImpl<E> extends AbstractList<E> implements ListTerm<E>
{
  private List<E> list = new ArrayList<>();

  private List<Object> anns = new ArrayList<>();

  public ListTermImpl()
  {
  }

  public ListTermImpl(Collection<? extends E> elements)
  {
    if (elements != null) {
      list.addAll(elements);
    }
  }

  public E get(int i)
  {
    return list.get(i);
  }

  public int size()
  {
    return list.size();
  }

  public E set(int i, E e)
  {
    return list.set(i, e);
  }

  public void add(int i, E e)
  {
    list.add(i, e);
  }

  public E remove(int i)
  {
    return list.remove(i);
  }

  public <R> R accept(Visitor<R> v)
  {
    return TermImpl.dispatch(this, v);
  }

  public Object[] getChildren()
  {
    return list.toArray();
  }

  @SuppressWarnings("unchecked")
  public Term create(Object[] args)
  {
    ListTermImpl<E> result = TermImpl.newInstance(getClass());
    result.list.addAll((List<E>) Arrays.asList(args));
    return result;
  }

  public List<Object> getAnns()
  {
    return anns;
  }

  public <T> T getAnn(Class<T> c)
  {
    return TermImpl.findAnn(anns, c);
  }
}
