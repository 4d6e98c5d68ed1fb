package telvozo;

import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/**
 * Group of toggle buttons of which at most one is selected.
 */
public class SelectionGroup extends ButtonGroup {

    public AbstractButton getSelected() {
        for (Enumeration<AbstractButton> e = getElements(); e.hasMoreElements();) {
            AbstractButton b = e.nextElement();
            if (b.isSelected()) {
                return b;
            }
        }
        return null;
    }
}
