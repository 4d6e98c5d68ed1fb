/*
 * On each color chooser change, sets the chooser's current color as the demo table's selection
 * background and repaints, so selected rows show it.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SelectionColorListener implements ChangeListener {
    private final JColorChooser chooser;
    private final ColorTableDemo ctd;

    SelectionColorListener(ColorTableDemo ctd, JColorChooser chooser) {
        this.ctd = ctd;
        this.chooser = chooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color newColor = chooser.getColor();
        ctd.table.setSelectionBackground(newColor);
        ctd.table.repaint();
    }
}
