package telvozo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPopupListener implements ActionListener {

				final SampleBankPanel outer;

    MenuPopupListener(SampleBankPanel outer) {
        this.outer = outer;
    }

    /**
     * Shows the panel's bank menu just below the button, relative to the button.
     */
    public void actionPerformed(ActionEvent e) {
	    					Component source = (Component) e.getSource();
	    					outer.popupMenu.show(source, 0, source.getHeight());
	    				}
}
