/*
 * Callback receiving a StatefulItem and an ItemState; because it extends Listener, it can be
 * passed to ItemRegistry.attachListener.
 */
package telvozo;

public abstract interface StateListener
  extends Listener
{
  public abstract void onStateChanged(StatefulItem statefulItem, ItemState itemState);
}
