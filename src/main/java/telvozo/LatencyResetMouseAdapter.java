/*
 * A right click on the latency slider resets it to the default latency from prefs, and the
 * slider's change listener then updates the title; clicks with other buttons are ignored.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class LatencyResetMouseAdapter extends MouseAdapter {

    final AudioPrefsPanel owner;

    LatencyResetMouseAdapter(AudioPrefsPanel panel) {
        this.owner = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e)) {
            owner.latencySlider.setValue(owner.prefs.audio_getLatencyDefault());
        }
    }
}
