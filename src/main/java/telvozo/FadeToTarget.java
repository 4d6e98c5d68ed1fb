/*
 * Sets a panel's alpha to the animation fraction scaled by a factor, so a 0-to-1 run with factor
 * 0.85 ends at alpha 0.85.
 */
package telvozo;

import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.swingx.JXPanel;

final class FadeToTarget implements TimingTarget {
    final JXPanel panel;
    final float factor;

    FadeToTarget(JXPanel panel, float factor) {
        this.panel = panel;
        this.factor = factor;
    }

    public void timingEvent(float v) {
        panel.setAlpha((v * factor));
    }

    public void begin() {
    }

    public void end() {
    }

    public void repeat() {
    }
}
