package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomSkinListener implements ActionListener {
    private final ColorTableDemo ctd;

    CustomSkinListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Applies the custom skin through the owning demo.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.applyCustomSkin();
    }
}
