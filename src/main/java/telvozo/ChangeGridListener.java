package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeGridListener implements ActionListener {
    private final ColorTableDemo ctd;

    ChangeGridListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Opens the grid color chooser of the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.showGridChooser();
    }
}
