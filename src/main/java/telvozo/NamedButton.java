/*
 * Toggle button that carries a button name separate from its text, icon or action, and paints with
 * TabButtonUI.
 */
package telvozo;

import javax.swing.Action;
import javax.swing.Icon;

public class NamedButton
    extends SkinnedToggleButton
{
  private String name;

  public String getButtonName()
  {
    return name;
  }

  public void setButtonName(String name)
  {
    this.name = name;
  }

  public NamedButton(String name, Action action)
  {
    super(action);
    this.name = name;
  }

  public NamedButton(String name, String text)
  {
    super(text);
    this.name = name;
  }

  public NamedButton(String name, Icon image)
  {
    super(image);
    this.name = name;
  }

  public NamedButton(String name, String text, Icon image)
  {
    super(text, image);
    this.name = name;
  }

  @Override
  public void updateUI()
  {
    super.updateUI();
    // TabButtonUI is installed after super.updateUI, so a look-and-feel change cannot replace it
    // with the default delegate.
    setUI(new TabButtonUI());
  }
}
