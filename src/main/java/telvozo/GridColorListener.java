/*
 * On each chooser change, logs the new color and applies it to the table's grid color, light grid
 * color and vertical line color, so all grid lines share it. Then it repaints.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GridColorListener implements ChangeListener {
    private final JColorChooser chooser;
    private final ColorTableDemo ctd;

    GridColorListener(ColorTableDemo ctd, JColorChooser chooser) {
        this.ctd = ctd;
        this.chooser = chooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color newColor = chooser.getColor();
        System.out.println("newColor = " + newColor);
        ctd.table.setGridColor(newColor);
        ctd.table.setGridLightColor(newColor);
        ctd.table.setVerticalColor(newColor);
        ctd.table.repaint();
    }
}
