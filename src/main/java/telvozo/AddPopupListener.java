package telvozo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddPopupListener implements ActionListener {

		final SampleBankPanel outer;

    AddPopupListener(SampleBankPanel outer) {
        this.outer = outer;
    }

    /**
     * Opens the shared add menu just below the button, relative to the button.
     */
    public void actionPerformed(ActionEvent e) {
	    					Component source = (Component) e.getSource();
	    					AddPopupMenu addPopupMenu = AddPopupMenu.getInstance();
	    					addPopupMenu.show(source, 0, source.getHeight());
	    				}
}
