package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlackSkinListener implements ActionListener {
    private final ColorTableDemo ctd;

    BlackSkinListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Turns on highlighting on the demo table.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.enableHighlighting();
    }
}
