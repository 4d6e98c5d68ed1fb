/*
 * Re-centres a SlidingPanel at the bottom of its parent each time that parent container is
 * resized.
 */
package telvozo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SlidingPanelParentListener extends ComponentAdapter {
    final SlidingPanel panel;

    SlidingPanelParentListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        panel.updatePosition();
    }
}
