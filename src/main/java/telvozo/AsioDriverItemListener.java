/*
 * Marks the audio panel dirty when a driver becomes selected in the ASIO driver combo; deselect
 * events are ignored, so one change sets the flag once.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AsioDriverItemListener implements ItemListener {

    final AudioPrefsPanel owner;

    AsioDriverItemListener(AudioPrefsPanel SystemPreferencesPanel) {
        this.owner = SystemPreferencesPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            owner.dirty = true;
        }
    }
}
