package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeBackground2Listener implements ActionListener {
    private final ColorTableDemo ctd;

    ChangeBackground2Listener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Opens the second background color chooser of the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.showBackground2Chooser();
    }
}
