/*
 * Passes every mouse, motion and wheel callback on a SlidingPanel to its consumeMouseEvent. That
 * method consumes the event when its point lies within the parent container. SlidingPanel.updateUI
 * registers this object only as a mouse and motion listener. mouseWheelMoved therefore runs only
 * if the object is also added as a wheel listener.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

class SlidingPanelMouseListener extends MouseAdapter {
    final SlidingPanel panel;

    SlidingPanelMouseListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.consumeMouseEvent(e);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        panel.consumeMouseEvent(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        panel.consumeMouseEvent(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.consumeMouseEvent(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.consumeMouseEvent(e);
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        panel.consumeMouseEvent(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        panel.consumeMouseEvent(e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        panel.consumeMouseEvent(e);
    }

}
