package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionInvokeH implements ActionListener {
    private final ColorTableDemo ctd;

    ActionInvokeH(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Applies the custom skin through the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.applyCustomSkin();
    }
}
