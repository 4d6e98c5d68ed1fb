/*
 * Forwards a button click to the image editor's browse step, which opens a file chooser and loads
 * the picked image into the view.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseListener implements ActionListener {

    final ImageEditorDialog editor;

    BrowseListener(ImageEditorDialog editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.browse();
    }
}
