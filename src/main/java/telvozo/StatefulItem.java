/*
 * An Item2 that has an ItemState, can be activated, and adds and removes StateListener callbacks.
 */
package telvozo;

public abstract interface StatefulItem
  extends Item2
{
  public abstract void addListener(StateListener listener);
  
  public abstract boolean removeListener(StateListener listener);
  
  public abstract void activate();
  
  public abstract ItemState getState();
}
