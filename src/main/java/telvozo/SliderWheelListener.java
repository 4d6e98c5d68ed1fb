/*
 * Moves the recording level slider by its minor tick spacing per wheel notch: with spacing 5, a
 * rotation of -2 lowers the value by 10, and JSlider keeps it within 0 to 100.
 */
package telvozo;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class SliderWheelListener implements MouseWheelListener {
    final RecordingSetupPanel panel;

    SliderWheelListener(RecordingSetupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        panel.recordLevelSlider.setValue(panel.recordLevelSlider.getValue()
                + panel.recordLevelSlider.getMinorTickSpacing() * e.getWheelRotation());
    }
}
