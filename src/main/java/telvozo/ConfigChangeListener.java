/*
 * Registered for the config-dialog-changed property of its ConfigComboBox, but takes no action on
 * the events it receives.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ConfigChangeListener implements PropertyChangeListener {

    final ConfigComboBox combo;

    ConfigChangeListener(ConfigComboBox combo) {
        this.combo = combo;
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }
}
