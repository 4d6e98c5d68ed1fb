/*
 * Listeners are kept in a list created on first use. notifyListeners hands this list to each
 * listener in the order they registered. It has to be called explicitly, because the inherited
 * ArrayList mutators are not overridden here and never trigger it.
 */
package telvozo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * An ArrayList which can notify registered listeners of content changes.
 */
public class ObservableList extends ArrayList implements ListObservable {

  private ArrayList listeners;

  public ObservableList(int initialCapacity) {
    super(initialCapacity);
  }

  public ObservableList() {
    super();
  }

  public ObservableList(Collection c) {
    super(c);
  }

  public void addListener(ListChangeListener listChangelistener) {
    if (listeners == null)
      listeners = new ArrayList();
    // Duplicates are allowed, so a listener added twice is notified twice, and each removeListener
    // call drops only one registration.
    listeners.add(listChangelistener);
  }

  public void notifyListeners() {
    if (listeners == null)
      return;
    for(Iterator it = listeners.iterator(); it.hasNext(); ) {
      ListChangeListener listener = (ListChangeListener)it.next();
      listener.onListChanged(this);
    }
  }

  public boolean removeListener(ListChangeListener o) {
    if (listeners == null)
      return false;
    return listeners.remove(o);
  }

}
