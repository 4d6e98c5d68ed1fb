/*
 * Disposes the chooser dialog as soon as it loses focus, printing the event first; gaining focus
 * does nothing.
 */
package telvozo;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusCloseListener implements FocusListener {

		final ChooserDialog outer;

    FocusCloseListener(ChooserDialog outer) {
        this.outer = outer;
    }

    public void focusGained(FocusEvent e) {

	    			}

    public void focusLost(FocusEvent e) {
				System.out.println("e = " + e);
				outer.dispose();
			}
}
