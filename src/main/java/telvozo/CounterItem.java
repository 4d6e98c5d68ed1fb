/*
 * An Item2 that holds an integer count, can be activated, and adds and removes CounterListener
 * callbacks.
 */
package telvozo;

public abstract interface CounterItem
  extends Item2
{
  public abstract void addListener(CounterListener counterListener);
  
  public abstract boolean removeListener(CounterListener counterListener);
  
  public abstract void activate();
  
  public abstract int getCount();
}
