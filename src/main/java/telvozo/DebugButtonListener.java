package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DebugButtonListener implements ActionListener {
    private final ColorTableDemo ctd;

    DebugButtonListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Starts the background load through the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.loadWithWorker();
    }
}
