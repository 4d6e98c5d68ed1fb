package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionInvokeB implements ActionListener {
    private final ColorTableDemo ctd;

    ActionInvokeB(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Opens the second background color chooser of the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.showBackground2Chooser();
    }
}
