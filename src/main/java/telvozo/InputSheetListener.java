/*
 * Sheet callback used by Dialogs.showInputDialog: it passes the sheet's input value to the
 * ObjectTask through setValue, then runs it; a null callback is skipped.
 */
package telvozo;

import ch.randelshofer.quaqua.SheetEvent;
import ch.randelshofer.quaqua.SheetListener;

final class InputSheetListener implements SheetListener {
	final com.solvato.util.ObjectTask callback;
	
	InputSheetListener(com.solvato.util.ObjectTask cback) {
		callback = cback;
	}
	
	public void optionSelected(SheetEvent evt) {
		Object choice = evt.getInputValue();
		if(callback != null) {
			callback.setValue(choice);
			callback.run();
		}
	}
}
