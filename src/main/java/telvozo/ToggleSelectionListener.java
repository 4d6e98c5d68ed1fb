/*
 * Mirrors the combo's activation state on the styled UI's toggle button: true selects it and
 * colors it yellow, false deselects it and restores white.
 */
package telvozo;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ToggleSelectionListener implements PropertyChangeListener {
    private final StyledComboBoxUI ui;

    ToggleSelectionListener(StyledComboBoxUI ui) {
        this.ui = ui;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Unboxing needs a non-null Boolean; a null new value throws NullPointerException.
        boolean value = (Boolean) evt.getNewValue();
        ui.toggleButton.setSelected(value);
        if (value) {
            ui.toggleButton.setForeground(Color.yellow);
        } else {
            ui.toggleButton.setForeground(Color.white);

        }

    }
}
