package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionBackgroundListener implements ActionListener {
    private final ColorTableDemo ctd;

    SelectionBackgroundListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Opens the selection color chooser of the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.showSelectionChooser();
    }
}
