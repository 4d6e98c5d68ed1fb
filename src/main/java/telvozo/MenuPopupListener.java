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
     * Shows the panel's bank menu at the button's own x and y, relative to the button.
     */
    public void actionPerformed(ActionEvent e) {
	    					Component source = (Component) e.getSource();
	    					outer.popupMenu.show(source, source.getX(), source.getY());
	    				}
}
