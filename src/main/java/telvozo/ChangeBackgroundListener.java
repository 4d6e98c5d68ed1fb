package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeBackgroundListener implements ActionListener {
    private final ColorTableDemo ctd;

    ChangeBackgroundListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Opens the background color chooser of the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.showBackgroundChooser();
    }
}
