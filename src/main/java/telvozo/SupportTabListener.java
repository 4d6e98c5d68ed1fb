/*
 * Handles the support tab button: builds the support page and its log form on the first click
 * only, then shows that page as the panel's content.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SupportTabListener implements ActionListener {

    final SupportPrefsPanel owner;

    SupportTabListener(SupportPrefsPanel aSystemPreferencesPanel) {
        this.owner = aSystemPreferencesPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.buildSupportPage();
        owner.setContent(owner.supportPage);
    }
}
