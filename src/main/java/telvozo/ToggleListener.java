/*
 * Callback receiving a ToggleItem and a ToggleState; unlike StateListener, it does not extend
 * Listener.
 */
package telvozo;

public abstract interface ToggleListener
{
  public abstract void onToggleChanged(ToggleItem toggleItem, ToggleState toggleState);
}
