package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Listener fired by the deferred rendering timer.  It renders the button
 * images in a background worker.
 */
class RenderTimerListener implements ActionListener {

    final IconButtonUI owner;

    RenderTimerListener(IconButtonUI owner) {
        this.owner = owner;
    }

    /**
     * Each timer tick starts a new worker, so the full render runs off the event dispatch thread.
     */
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        SwingWorker worker = new ImageRenderWorker(this);
        worker.execute();
    }
}
