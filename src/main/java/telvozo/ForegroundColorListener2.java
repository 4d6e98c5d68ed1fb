/*
 * On each color chooser change, sets the chooser's current color as the demo table's foreground
 * and repaints, so cell text picks up the new color.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ForegroundColorListener2 implements ChangeListener {
    private final JColorChooser chooser;
    private final ColorTableDemo ctd;

    ForegroundColorListener2(ColorTableDemo ctd, JColorChooser chooser) {
        this.ctd = ctd;
        this.chooser = chooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color newColor = chooser.getColor();
        ctd.table.setForeground(newColor);
        ctd.table.repaint();
    }
}
