/*
 * Placeholder bank for the choose entry, marked ReadOnlyItem so that the cell renderer and the
 * switcher's selection handling skip it.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;

public class ChooseSampleBank extends SampleBank implements ReadOnlyItem {

  public ChooseSampleBank() {}

  @Override
  public String getName() {
    return "--- choose ---";
  }

  @Override
  public String getWidgetID() {
    return "choose";
  }
}
