/*
 * A toggle button for the styled combo box whose updateUI always installs a fresh TabButtonUI.
 */
package telvozo;

import javax.swing.JToggleButton;

class ComboToggleButton extends JToggleButton {
    private final StyledComboBoxUI ui;

    ComboToggleButton(StyledComboBoxUI ui) {
        this.ui = ui;
    }

    @Override
    public void updateUI() {
        setUI(new TabButtonUI());
    }
}
