/*
 * The arrow button for StyledComboBoxUI: it installs a filled CircleButtonUI using the combo UI's
 * arrow color.
 */
package telvozo;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;

class ComboArrowButton extends JButton {
    private final StyledComboBoxUI ui;

    ComboArrowButton(StyledComboBoxUI ui) {
        this.ui = ui;
        updateUI();
    }

    @Override
    public void updateUI() {
        // The JButton constructor calls updateUI before ui is assigned, so ui is null then and the
        // default UI is used.
        if (ui == null) {
            super.updateUI();
            return;
        }
        setUI(new CircleButtonUI(true, new Dimension(12, 8), ui.arrowColor, new Color(0xbbbbbb), 1f));
    }
}
