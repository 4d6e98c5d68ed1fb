/*
 * Forwards a button click to the image editor's accept step, which closes the dialog with an OK
 * result.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {

    final ImageEditorDialog editor;

    OkListener(ImageEditorDialog editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.accept();
    }
}
