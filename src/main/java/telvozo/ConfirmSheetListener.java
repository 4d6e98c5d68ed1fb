/*
 * Sheet callback used by Dialogs.confirm: it runs the stored action only for YES_OPTION, and skips
 * a null action.
 */
package telvozo;

import ch.randelshofer.quaqua.SheetEvent;
import ch.randelshofer.quaqua.SheetListener;

import javax.swing.JOptionPane;

final class ConfirmSheetListener implements SheetListener {
	final Runnable action;
	
	ConfirmSheetListener(Runnable r) {
		action = r;
	}
	
	public void optionSelected(SheetEvent evt) {
		if(evt.getOption() != JOptionPane.YES_OPTION)
			return;
		if(action != null)
			action.run();
	}
}
