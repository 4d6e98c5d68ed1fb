/*
 * Forwards a button's new foreground value, cast to Paint, to the owning IconButtonUI's text
 * painter as its fill paint.
 */
package telvozo;

import java.awt.Paint;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FillPaintChangeListener implements PropertyChangeListener {

    final IconButtonUI owner;

    FillPaintChangeListener(IconButtonUI owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.textPainter.setFillPaint((Paint) evt.getNewValue());
    }
}
