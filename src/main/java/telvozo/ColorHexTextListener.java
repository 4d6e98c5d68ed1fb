/*
 * Parses the search field's text as a color and pushes it into the chooser. The shared updating[0]
 * flag is raised around setColor so that the chooser's change listener does not overwrite the text
 * being typed.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JColorChooser;

class ColorHexTextListener implements TextChangeListener {
    private final SearchField2 textField;
    private final boolean[] updating;
    private final JColorChooser chooser;
    private final ColorTableDemo ctd;

    ColorHexTextListener(ColorTableDemo ctd, SearchField2 textField, boolean[] updating, JColorChooser chooser) {
        this.ctd = ctd;
        this.textField = textField;
        this.updating = updating;
        this.chooser = chooser;
    }

    public void textChanged() {
        try {
            // Empty text returns at once and the chooser keeps its color.
            if (textField.getText().isEmpty()) {
                return;
            }
            Color c = GraphicsUtils.parseColor(textField.getText());
            if (c != null) {
                updating[0] = true;
                chooser.setColor(c);
                updating[0] = false;
            }
        } catch (NumberFormatException ex) {
            return;
        }
    }
}
