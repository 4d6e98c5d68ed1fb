/*
 * Shows or hides the combo's arrow icon according to the new boolean value whenever the
 * show-chooser property changes.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ShowChooserListener implements PropertyChangeListener {

    final ChooserButtonUI ui;

    ShowChooserListener(ChooserButtonUI ui) {
        this.ui = ui;
    }

    public void propertyChange(PropertyChangeEvent event) {
        ui.setIconVisible((Boolean) event.getNewValue());
    }
}
