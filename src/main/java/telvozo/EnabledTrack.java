/*
 * Track2 with an on/off flag that starts as true for each new instance.
 */
package telvozo;

public class EnabledTrack extends Track2
{
  private boolean enabled;

  public EnabledTrack()
  {
    this.enabled = true;
  }

  public boolean getEnabled() {
    return this.enabled;
  }

  public void setEnabled(boolean b) {
    this.enabled = b;
  }
}
