/*
 * Copies each new label foreground into the shadow painter's fill paint, so painted text takes the
 * label's colour.
 */
package telvozo;

import java.awt.Paint;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ForegroundListener implements PropertyChangeListener {

			final LabelShadowPainter outer;

    ForegroundListener(LabelShadowPainter outer) {
        this.outer = outer;
    }

    public void propertyChange(PropertyChangeEvent evt) {
				outer.setFillPaint((Paint)evt.getNewValue());
			}
}
