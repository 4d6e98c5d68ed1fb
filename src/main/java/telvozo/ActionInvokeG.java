package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionInvokeG implements ActionListener {
    private final ColorTableDemo ctd;

    ActionInvokeG(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Turns on highlighting on the demo table.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.enableHighlighting();
    }
}
