/*
 * Handles the engine tab button: builds the engine page on the first click, or only refreshes its
 * file length spinner on later clicks, then shows it.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EngineTabListener implements ActionListener {

    final AudioPrefsPanel owner;

    EngineTabListener(AudioPrefsPanel SystemPreferencesPanel) {
        this.owner = SystemPreferencesPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.buildEnginePage();
        owner.setContent(owner.enginePage);
    }
}
