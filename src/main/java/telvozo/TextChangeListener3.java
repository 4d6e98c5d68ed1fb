/*
 * Reacts to a button text change by calling updateText, which reads the text from the button
 * rather than the event.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TextChangeListener3 implements PropertyChangeListener {

    final IconButtonUI owner;

    TextChangeListener3(IconButtonUI owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.updateText();
    }
}
