package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Executes the cancel method of the dialog, e.g. when the user hits escape.
 * 
 * 
 */
class CancelAction2 extends AbstractAction {
	final BaseDialog dialog;

	CancelAction2(BaseDialog sheet) {
		super();
		this.dialog = sheet;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.cancel();
	}
}
