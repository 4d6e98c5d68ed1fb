package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Executes the ok method of the dialog.
 * 
 */
class OkSheetAction extends AbstractAction {
	final BaseSheetDialog dialog;

	OkSheetAction(BaseSheetDialog sheet) {
		super();
		this.dialog = sheet;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.ok();
	}
}
