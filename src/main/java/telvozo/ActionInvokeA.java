package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionInvokeA implements ActionListener {
    private final ColorTableDemo ctd;

    ActionInvokeA(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Opens the background color chooser of the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.showBackgroundChooser();
    }
}
