package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultSkinListener implements ActionListener {
    private final ColorTableDemo ctd;

    DefaultSkinListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Turns off highlighting on the demo table.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.disableHighlighting();
    }
}
