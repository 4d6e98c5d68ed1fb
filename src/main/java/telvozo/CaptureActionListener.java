/*
 * Reads the owner's recorder buffer on each action and passes it to the owner's waveform view
 * through update.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.IntBuffer;

class CaptureActionListener implements ActionListener {

    final ChooserOwner outer;

    CaptureActionListener(ChooserOwner outer) {
        this.outer = outer;
    }

    public void actionPerformed(ActionEvent e) {
        IntBuffer buffer = outer.recorder.readBuffer();
        outer.waveform.update(buffer);
    }
}
