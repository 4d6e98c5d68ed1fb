/*
 * Contract for objects that can be switched between selected and unselected.
 */
package telvozo;

public interface Selectable {

    public void setSelected(boolean value);
}
