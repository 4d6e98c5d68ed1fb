/*
 * Runnable started by the ASIO label's mouse adapter; its run method only calls the engine's
 * static call that opens the ASIO control panel.
 */
package telvozo;

import com.solvato.model.licensing.AudioEngine;

class AsioPanelRunnable implements Runnable {

    final AsioPanelMouseAdapter owner;

    AsioPanelRunnable(AsioPanelMouseAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void run() {
        AudioEngine.openAsioControlPanel();
    }
}
