/*
 * Keeps the latency section title in step with the slider by rebuilding it on every change,
 * including changes made from code by stop() and the right-click reset.
 */
package telvozo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class LatencySliderChangeListener implements ChangeListener {

    final AudioPrefsPanel owner;

    LatencySliderChangeListener(AudioPrefsPanel SystemPreferencesPanel) {
        this.owner = SystemPreferencesPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.updateLatencyLabel();
    }
}
