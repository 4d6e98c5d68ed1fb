/*
 * Moves each new label text into the shadow painter, leaving a single space as the label's own
 * text, then sets the label's preferred width to the painted text's width.
 */
package telvozo;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

class TextChangeListener2 implements PropertyChangeListener {

    final LabelShadowPainter outer;

    TextChangeListener2(LabelShadowPainter outer) {
        this.outer = outer;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        outer.updating = true;

		// This fires the listener again with a space; that nested call sets the same space, so no
		// further event fires, and the line below then restores the real text.
		outer.label.setText(" ");
        outer.updating = false;
		outer.setText((String) evt.getNewValue());

		// set label's preferred size to the text width so the paint will work
		// as expected
		Dimension preferredSize = outer.label.getPreferredSize();
		preferredSize.width = SwingUtilities.computeStringWidth(outer.label.getFontMetrics(outer.getFont()),
				outer.getText());
		outer.label.setPreferredSize(preferredSize);
			}
}
