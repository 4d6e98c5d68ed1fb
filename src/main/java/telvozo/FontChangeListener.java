/*
 * Pushes a changed font into the owner's text painter, then calls updateText, which copies the
 * button's current text into that painter.
 */
package telvozo;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FontChangeListener implements PropertyChangeListener {

    final IconButtonUI owner;

    FontChangeListener(IconButtonUI owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.textPainter.setFont((Font) evt.getNewValue());
        owner.updateText();
    }
}
