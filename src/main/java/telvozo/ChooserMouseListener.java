/*
 * Sits between the chooser button and its standard listener so that mouse activity over the arrow
 * icon goes to the chooser instead of the toggle button. A click in the icon area, or any click
 * when there is no wrapped listener, runs the icon action. Press, release, enter, exit and drag
 * events inside the icon area are dropped, so the button is not armed or toggled from there.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.plaf.basic.BasicButtonListener;

class ChooserMouseListener extends MouseAdapter {

    final BasicButtonListener listener;
    final ChooserButtonUI buttonUI;

    ChooserMouseListener(ChooserButtonUI ui, BasicButtonListener basicButtonListener) {
        this.buttonUI = ui;
        this.listener = basicButtonListener;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        if (buttonUI.isPointInIconArea(evt.getPoint()) || listener == null) {
            buttonUI.performIconAction();
        } else {
            listener.mouseClicked(evt);
        }
    }

    @Override
    public void mousePressed(MouseEvent evt) {

        if (!buttonUI.isPointInIconArea(evt.getPoint()) && listener != null) {
            listener.mousePressed(evt);
        }
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
        if (!buttonUI.isPointInIconArea(evt.getPoint()) && listener != null) {
            listener.mouseReleased(evt);
        }
    }

    @Override
    public void mouseEntered(MouseEvent evt) {
        if (!buttonUI.isPointInIconArea(evt.getPoint()) && listener != null) {
            listener.mouseEntered(evt);
        }
    }

    @Override
    public void mouseExited(MouseEvent evt) {
        if (!buttonUI.isPointInIconArea(evt.getPoint()) && listener != null) {
            listener.mouseExited(evt);
        }
    }

    @Override
    public void mouseDragged(MouseEvent evt) {
        if (!buttonUI.isPointInIconArea(evt.getPoint()) && listener != null) {
            listener.mouseDragged(evt);
        }
    }

    /**
     * Moving onto the icon turns its highlight on and is not forwarded; moving off turns it off
     * and forwards the event. With a null listener every move counts as hovering.
     */
    @Override
    public void mouseMoved(MouseEvent evt) {
        if (!buttonUI.isPointInIconArea(evt.getPoint()) && listener != null) {
            buttonUI.setHovered(false);
            listener.mouseMoved(evt);
        } else {
            buttonUI.setHovered(true);
        }
    }
}
