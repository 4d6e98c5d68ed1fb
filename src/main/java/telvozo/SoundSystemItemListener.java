/*
 * Writes the code of the chosen sound system to prefs as soon as a new item is selected, instead
 * of in saveSettings; saveSettings then spots the change through its snapshot. Deselect events are
 * skipped.
 */
package telvozo;

import com.solvato.model.licensing.AudioDriver;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SoundSystemItemListener implements ItemListener {

    final AudioPrefsPanel owner;

    SoundSystemItemListener(AudioPrefsPanel SystemPreferencesPanel) {
        this.owner = SystemPreferencesPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            final AudioDriver audioDriver = (AudioDriver) e.getItem();
            owner.prefs.audio_setSoundSystem(audioDriver.getCode());
        }
    }
}
