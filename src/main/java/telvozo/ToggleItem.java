/*
 * An Item2 that has a ToggleState, can be activated, and adds and removes ToggleListener
 * callbacks.
 */
package telvozo;

public abstract interface ToggleItem
  extends Item2
{
  public abstract void addListener(ToggleListener listener);
  
  public abstract boolean removeListener(ToggleListener listener);
  
  public abstract void activate();
  
  public abstract ToggleState getState();
}
