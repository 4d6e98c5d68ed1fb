/*
 * A click on the underlined ASIO label opens the ASIO control panel, run on a fresh thread instead
 * of the Swing event thread.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AsioPanelMouseAdapter extends MouseAdapter {

    final AudioPrefsPanel owner;

    AsioPanelMouseAdapter(AudioPrefsPanel panel) {
        this.owner = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        new Thread(new AsioPanelRunnable(this)).start();
    }
}
