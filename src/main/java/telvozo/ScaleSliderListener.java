/*
 * Applies the slider value as a percent scale to the editor's image view on every change,
 * including changes made in code through setValue.
 */
package telvozo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ScaleSliderListener implements ChangeListener {

    final ImageEditorDialog editor;

    ScaleSliderListener(ImageEditorDialog editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent event) {
        editor.setScalePercent(editor.scaleSlider.getValue());
    }
}
