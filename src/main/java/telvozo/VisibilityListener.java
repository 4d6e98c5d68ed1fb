/*
 * Callback pair that SlidingContent fires when a slide-in ends and when a slide-out ends.
 */
package telvozo;

public interface VisibilityListener {
        public void onShow();

        public void onHide();
    }
