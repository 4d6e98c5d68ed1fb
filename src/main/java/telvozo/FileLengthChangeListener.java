/*
 * Writes the engine page's file length spinner value straight to the streaming file length
 * preference on every change, outside saveSettings and the dirty flag.
 */
package telvozo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FileLengthChangeListener implements ChangeListener {

    final AudioPrefsPanel owner;

    FileLengthChangeListener(AudioPrefsPanel SystemPreferencesPanel) {
        this.owner = SystemPreferencesPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.prefs.setStreamingFileLength(owner.fileLengthSpinner.getIntValue());
    }
}
