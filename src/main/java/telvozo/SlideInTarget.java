/*
 * Drives the upward slide of a SlidingPanel for a timing-framework Animator. begin shows the
 * panel, and each timing event moves the wrapper up from start by fraction times distance. end
 * clears the panel's animator, tells the content's listeners it is shown, and runs any callbacks
 * in order.
 */
package telvozo;

import java.awt.Point;

import org.jdesktop.animation.timing.TimingTarget;

class SlideInTarget implements TimingTarget {
    final Point start;
    final int distance;
    final Runnable[] callbacks;
    final SlidingPanel panel;

    SlideInTarget(SlidingPanel panel, Point start, int distance,
                  Runnable[] callbacks) {
        this.panel = panel;
        this.start = start;
        this.distance = distance;
        this.callbacks = callbacks;
    }

    public void timingEvent(float fraction) {
        // For example, start.y 160, distance 120 and fraction 0.5 place the wrapper at y 100.
        int y = (int) (start.y - fraction * distance);
        panel.wrapper.setLocation(start.x, y);
    }

    public void begin() {
        panel.setVisible(true);
    }

    public void end() {
        panel.animator = null;
        panel.content.notifyShown();
        if (callbacks != null) {
            for (Runnable callback : callbacks) {
                callback.run();
            }
        }
    }

    public void repeat() {
    }

}
