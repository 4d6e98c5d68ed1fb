/*
 * Bridges events of a NotifyingPasswordField's document to its fireTextChanged, so each insert,
 * removal or attribute change reaches every registered TextChangeListener.
 */
package telvozo;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PasswordDocumentListener implements DocumentListener {
	final NotifyingPasswordField passwordField;
	PasswordDocumentListener(NotifyingPasswordField pfc) {
			passwordField = pfc;
	}
	
	public void insertUpdate(DocumentEvent e) {
		passwordField.fireTextChanged(); //text has been inserted
	}
	
	public void removeUpdate(DocumentEvent e) {
		passwordField.fireTextChanged(); //text has been removed
	}
	
	public void changedUpdate(DocumentEvent e) {
		passwordField.fireTextChanged();
	}
}
