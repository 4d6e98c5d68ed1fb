/*
 * Sets a panel's alpha to each animation fraction. When the animation ends, it can hide the panel
 * and then runs the completion callbacks in array order.
 */
package telvozo;

import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.swingx.JXPanel;

final class FadeOutTarget implements TimingTarget {
    final JXPanel panel;
    final boolean makeInvisibleAtEnd;
    final Runnable[] onComplete;

    FadeOutTarget(JXPanel targetPanel, boolean makeInvisibleAtEnd, Runnable[] onComplete) {
        this.panel = targetPanel;
        this.makeInvisibleAtEnd = makeInvisibleAtEnd;
        this.onComplete = onComplete;
    }

    public void timingEvent(float v) {
        panel.setAlpha(v);
    }

    public void begin() {
    }

    /**
     * Hiding comes before the callbacks, so each callback sees the panel already invisible.
     */
    public void end() {
        if (makeInvisibleAtEnd) {
            panel.setVisible(false);
        }
        if (onComplete != null)
            for (Runnable runnable : onComplete) {
                runnable.run();
            }
    }

    public void repeat() {
    }
}
