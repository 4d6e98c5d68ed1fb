/*
 * Handles the additional tab button: builds the additional page on the first click, or only
 * reloads its spinner from prefs on later clicks, then shows that page.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdditionalTabListener implements ActionListener {

    final SupportPrefsPanel owner;

    AdditionalTabListener(SupportPrefsPanel aSystemPreferencesPanel) {
        this.owner = aSystemPreferencesPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.buildAdditionalPage();
        owner.setContent(owner.additionalPage);
    }
}
