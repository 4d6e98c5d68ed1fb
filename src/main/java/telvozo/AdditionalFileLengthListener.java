/*
 * Copies the additional page's file-size spinner value into the streaming file length preference
 * every time that spinner changes, without touching any dirty flag.
 */
package telvozo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AdditionalFileLengthListener implements ChangeListener {

    final SupportPrefsPanel owner;

    AdditionalFileLengthListener(SupportPrefsPanel SystemPreferencesPanel) {
        this.owner = SystemPreferencesPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.prefs.setStreamingFileLength(owner.fileSizeSpinner.getIntValue());
    }
}
