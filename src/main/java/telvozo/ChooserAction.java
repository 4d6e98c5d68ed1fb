/*
 * Swing action that, when fired, removes its SampleChoice switch from the owning
 * SampleBankSwitcher.
 */
package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ChooserAction extends AbstractAction {

	final SampleChoice choice;
	final SampleBankSwitcher owner;
    
    ChooserAction( SampleBankSwitcher toolbar_, SampleChoice choice ) {
		owner = toolbar_;
		this.choice = choice;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
    	owner.removeSwitch( choice );
	}
}
