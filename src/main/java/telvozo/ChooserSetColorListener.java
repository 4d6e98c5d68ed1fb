/*
 * On each color chooser change, sets the chooser's current color as the demo table's alternate row
 * background and repaints, so the striping shows the new color.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChooserSetColorListener implements ChangeListener {
    private final JColorChooser chooser;
    private final ColorTableDemo ctd;

    ChooserSetColorListener(ColorTableDemo ctd, JColorChooser chooser) {
        this.ctd = ctd;
        this.chooser = chooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color newColor = chooser.getColor();
        ctd.table.setAlternateBackground(newColor);
        ctd.table.repaint();
    }
}
