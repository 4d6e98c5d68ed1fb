package telvozo;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPasswordField;

/**
* A fairly standard password field; add-on is
* support for the explicit addition of <code>TextChangeListener</code>s.
*/
public class NotifyingPasswordField extends JPasswordField {
	private ArrayList listeners;
	
	public NotifyingPasswordField() {
		super();
		installListener();
	}
	
	private void installListener() {
		getDocument().addDocumentListener(new PasswordDocumentListener(this));
	}
	
	/**
	* Adds a <code>TextChangeListener</code> to this comp.
	* @param l non-<code>null</code> listener
	*/
	public void addTextListener(TextChangeListener l) {
		// The list is created on the first listener, so a field without listeners holds none.
		if(listeners == null)
			listeners = new ArrayList(1);
		listeners.add(l);
	}
	
	/**
	* Notifies all listeners that the text has changed.
	*/
	final void fireTextChanged() {
		if(listeners != null) {
			// Listeners are called in the order they were added; none can be removed.
			for(Iterator it = listeners.iterator(); it.hasNext();)
				((TextChangeListener)it.next()).textChanged();
		}
	}
}
