/*
 * Keeps the popup's shadow border in step with its title strip. On each resize of the strip it
 * passes the strip's new height to the border and repaints the container, using the popup's
 * package-visible fields.
 */
package telvozo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import org.jdesktop.swingx.JXPanel;

class ResizeListener3 extends ComponentAdapter {

    final JXPanel panel;
    final ChooserPopup owner;

    ResizeListener3(ChooserPopup owner, JXPanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        owner.border.setBodyHeight(panel.getHeight());
        owner.container.repaint();

    }
}
