/*
 * Callback that receives the list whose contents changed.
 */
package telvozo;

import java.util.List;

public interface ListChangeListener {
  public void onListChanged(List list);
}
