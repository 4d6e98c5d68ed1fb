/*
 * Keeps a SlidingPanel sized to its content. Each time the content component is resized, the
 * wrapper and padded panel size are recomputed from the content's new size.
 */
package telvozo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SlidingPanelContentListener extends ComponentAdapter {
    final SlidingPanel panel;

    SlidingPanelContentListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        if (panel.content != null) {
            panel.resizeToContent(panel.content.getSize());
        }
    }
}
