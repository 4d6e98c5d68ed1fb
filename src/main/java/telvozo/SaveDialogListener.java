/*
 * Button listener that, on any action, runs the save-file dialog of the DialogDemoPanel it was
 * built with.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveDialogListener implements ActionListener {

    final DialogDemoPanel panel;

    SaveDialogListener(DialogDemoPanel panel) {
        this.panel = panel;
    }
    public void actionPerformed(ActionEvent e) {
        panel.showSaveDialog();
    }
}
