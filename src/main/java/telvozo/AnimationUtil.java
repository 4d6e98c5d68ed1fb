/*
 * Fades a JXPanel's alpha property with Timing Framework animators that hold their final value.
 * Fade-outs run backward from the panel's current alpha down to zero through FadeOutTarget, which
 * can hide the panel and run callbacks. Fade-ins run forward from zero, and FadeToTarget scales
 * each step to a target alpha.
 */
package telvozo;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.Animator.Direction;
import org.jdesktop.animation.timing.Animator.EndBehavior;
import org.jdesktop.swingx.JXPanel;

/**
 * Utility class for elementary animations.
 * See JXPanel for use of alpha property.
 */
public class AnimationUtil {
    public static void fadeOut(final JXPanel panel) {
        fadeOut(panel, 700);
    }

    public static void fadeOut(final JXPanel panel, int duration) {
        fadeOut(panel, duration, false);
    }

    public static void fadeOut(final JXPanel panel, int duration, boolean makeInvisibleAtEnd, Runnable... onComplete) {
        Animator fadeOut;
        fadeOut = new Animator(duration);
        fadeOut.setEndBehavior(EndBehavior.HOLD);
        fadeOut.addTarget(new FadeOutTarget(panel, makeInvisibleAtEnd, onComplete));
        fadeOut.setStartDirection(Direction.BACKWARD);
        // Starting the backward run at the current alpha avoids a jump, so a panel at 0.85 fades
        // from 0.85 and not from 1.
        fadeOut.setStartFraction(panel.getAlpha());
        fadeOut.start();
    }

    public static void fadeIn(final JXPanel panel) {
        fadeIn(panel, 700);
    }

    public static void fadeIn(final JXPanel panel, int duration) {
        float targetAlpha = 1f;
        fadeTo(panel, duration, targetAlpha);
    }

    public static void fadeTo(final JXPanel panel, int duration, float targetAlpha) {
        Animator fadeIn;
        fadeIn = new Animator(duration);
        fadeIn.setEndBehavior(EndBehavior.HOLD);
        fadeIn.addTarget(new FadeToTarget(panel, targetAlpha));
        fadeIn.setStartDirection(Direction.FORWARD);
        // The fade always starts from zero, whatever the panel's current alpha.
        fadeIn.setStartFraction(0f);
        fadeIn.start();
    }

}
