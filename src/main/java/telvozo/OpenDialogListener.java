/*
 * Button listener that, on any action, runs the open-file dialog of the DialogDemoPanel it was
 * built with.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener implements ActionListener {

    final DialogDemoPanel panel;
    OpenDialogListener(DialogDemoPanel panel) {
        this.panel = panel;
    }
    public void actionPerformed(ActionEvent e) {
        panel.showOpenDialog();
    }
}
