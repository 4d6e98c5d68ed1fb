/*
 * Drives the latency slider from the mouse wheel: a positive rotation calls the
 * increase-by-minor-tick method, while zero or a negative rotation calls the decrease method; the
 * panel sets the minor spacing to 4.
 */
package telvozo;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class LatencySliderWheelListener implements MouseWheelListener {

    final AudioPrefsPanel owner;

    LatencySliderWheelListener(AudioPrefsPanel SystemPreferencesPanel) {
        this.owner = SystemPreferencesPanel;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        if (e.getWheelRotation() > 0) {
            owner.latencySlider.increaseValueByMinorTickSpacing();
        } else {
            owner.latencySlider.decreaseValueByMinorTickSpacing();
        }
    }
}
