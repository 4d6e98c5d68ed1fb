/*
 * Copies each new label font into the shadow text painter, so the painted text follows the label's
 * font.
 */
package telvozo;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FontListener implements PropertyChangeListener {

		final LabelShadowPainter outer;

    FontListener(LabelShadowPainter outer) {
        this.outer = outer;
    }

    public void propertyChange(PropertyChangeEvent evt) {
				outer.setFont((Font)evt.getNewValue());
			}
}
