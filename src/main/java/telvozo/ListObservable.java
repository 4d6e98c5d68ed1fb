/*
 * Contract for sources that register change listeners and notify them on request.
 */
package telvozo;

public interface ListObservable {

  public void addListener(ListChangeListener listChangelistener);

  public boolean removeListener(ListChangeListener listChangelistener);

  public void notifyListeners();
}
