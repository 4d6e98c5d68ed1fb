/*
 * Implements the state, toggle and counter callbacks with empty bodies, so a subclass can override
 * just the one it needs.
 */
package telvozo;

public class NoOpStateListener implements StateListener, ToggleListener,
    CounterListener
{
    public void onStateChanged(StatefulItem item, ItemState newState)
    {
    }

    public void onToggleChanged(ToggleItem item, ToggleState newState)
    {
    }

    public void onCounterChanged(CounterItem item, int newValue)
    {
    }
}
