/*
 * Handles the sound card tab button: builds the sound card page on the first click only, then sets
 * that page as the panel's content.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SoundcardsTabListener implements ActionListener {

    final AudioPrefsPanel owner;

    SoundcardsTabListener(AudioPrefsPanel SystemPreferencesPanel) {
        this.owner = SystemPreferencesPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.buildSoundcardPage();
        owner.setContent(owner.soundcardsPage);
    }
}
