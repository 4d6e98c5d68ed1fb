/*
 * Mirrors a color chooser into a search field as hex text. The updating array is shared with
 * ColorHexTextListener. While that listener pushes parsed text into the chooser, updating[0] is
 * true, and this listener skips writing back, which stops a text-to-color-to-text loop.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorChooserTextUpdater implements ChangeListener {
    private final boolean[] updating;
    private final JColorChooser chooser;
    private final SearchField2 textField;
    private final ColorTableDemo ctd;

    ColorChooserTextUpdater(ColorTableDemo ctd, boolean[] updating, JColorChooser chooser, SearchField2 textField) {
        this.ctd = ctd;
        this.updating = updating;
        this.chooser = chooser;
        this.textField = textField;
    }

    public void stateChanged(ChangeEvent e) {
        if (!updating[0]) {
            Color newColor = chooser.getColor();
            String hex = null;
            // A conversion failure is swallowed and the field keeps its previous text.
            try {
                hex = GraphicsUtils.toHexString(newColor, true);
                textField.setText(hex);
            } catch (Exception ex) {
                // ignore
            }
            textField.setForeground(Color.black);
        }
    }
}
