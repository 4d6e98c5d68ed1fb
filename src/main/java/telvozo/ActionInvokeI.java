package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionInvokeI implements ActionListener {
    private final ColorTableDemo ctd;

    ActionInvokeI(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Starts the background load through the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.loadWithWorker();
    }
}
