/*
 * Single-method callback that receives a CounterItem and an integer value.
 */
package telvozo;

public abstract interface CounterListener
{
  public abstract void onCounterChanged(CounterItem counterItem, int i);
}
