/*
 * Keeps the demo table's background in step with a color chooser: on each state change it reads
 * the chooser's current color, sets it as the table background and repaints the table.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChooserBackgroundListener implements ChangeListener {
    private final JColorChooser chooser;
    private final ColorTableDemo ctd;

    ChooserBackgroundListener(ColorTableDemo ctd, JColorChooser chooser) {
        this.ctd = ctd;
        this.chooser = chooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color newColor = chooser.getColor();
        ctd.table.setBackground(newColor);
        ctd.table.repaint();
    }
}
