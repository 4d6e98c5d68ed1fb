/*
 * Drives the downward slide that hides a SlidingPanel. Each timing event moves the wrapper down
 * from start by fraction times distance. end clears the panel's animator, hides the panel, tells
 * the content's listeners it is hidden, and runs any callbacks in order.
 */
package telvozo;

import java.awt.Point;

import org.jdesktop.animation.timing.TimingTarget;

class SlideOutTarget implements TimingTarget {

    final Point start;
    final int distance;
    final Runnable[] callbacks;
    final SlidingPanel panel;

    SlideOutTarget(SlidingPanel panel, Point start, int distance,
                   Runnable[] callbacks) {
        this.panel = panel;
        this.start = start;
        this.distance = distance;
        this.callbacks = callbacks;
    }

    public void timingEvent(float fraction) {
        // For example, start.y 40, distance 120 and fraction 0.25 place the wrapper at y 70.
        int y = (int) (start.y + fraction * distance);
        panel.wrapper.setLocation(start.x, y);
    }

    public void begin() {
    }

    public void end() {
        // With animator cleared, the next slideIn or slideOut has no finished animation to cancel.
        panel.animator = null;
        panel.setVisible(false);
        panel.content.notifyHidden();
        if (callbacks != null) {
            for (Runnable callback : callbacks) {
                callback.run();
            }
        }
    }

    public void repeat() {
    }
}
