package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeForegroundListener implements ActionListener {
    private final ColorTableDemo ctd;

    ChangeForegroundListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Opens the foreground color chooser of the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.showForegroundChooser();
    }
}
