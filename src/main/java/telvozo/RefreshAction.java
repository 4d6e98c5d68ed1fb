/*
 * Action, labelled by its second argument, that reloads the owning panel's bank list through
 * refresh.
 */
package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RefreshAction extends AbstractAction {

		final SampleBankPanel outer;

    RefreshAction(SampleBankPanel outer, String refresh) {
        super(refresh);
				this.outer = outer;
    }

    public void actionPerformed(ActionEvent e) {
        outer.refresh();
      }
}
