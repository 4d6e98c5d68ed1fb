/*
 * When the support form fires its "after sending" property change, stores the e-mail entered in
 * the form as the user's e-mail in the shared preferences.
 */
package telvozo;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SupportEmailListener implements PropertyChangeListener {

    final SupportPrefsPanel owner;

    SupportEmailListener(SupportPrefsPanel aSystemPreferencesPanel) {
        this.owner = aSystemPreferencesPanel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        SystemPreferences.getInstance().setUserEMail(owner.supportForm.getEmail());
    }
}
