/*
 * Forwards a button click to the image editor's cancel step, which closes the dialog and leaves
 * the result as cancel.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {

    final ImageEditorDialog editor;

    CancelListener(ImageEditorDialog editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.cancel();
    }
}
