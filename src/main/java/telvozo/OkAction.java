package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Executes the ok method of the dialog.
 * 
 */
class OkAction extends AbstractAction {
	final BaseDialog dialog;

	OkAction(BaseDialog sheet) {
		super();
		this.dialog = sheet;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.ok();
	}
}
