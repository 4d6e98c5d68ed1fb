package telvozo;

import org.jdesktop.swingworker.SwingWorker;

class ImageRenderWorker extends SwingWorker {

    final RenderTimerListener trigger;

    ImageRenderWorker(RenderTimerListener timerListener) {
        super();
        this.trigger = timerListener;
    }

    /**
     * Requires the normal and rollover renderers; the selected one may be missing. The button size
     * is read when the worker runs, not when the timer was started.
     */
    @Override
    protected Object doInBackground() {
        (trigger.owner).rolloverImage = trigger.owner.rolloverRenderer.renderImage(trigger.owner.button.getSize());
        (trigger.owner).normalImage = trigger.owner.normalRenderer.renderImage(trigger.owner.button.getSize());
        if (trigger.owner.pressedRenderer != null) {
            (trigger.owner).pressedImage = trigger.owner.pressedRenderer.renderImage(trigger.owner.button.getSize());
        }

        return true;
    }

    /**
     * Repaints so the newly rendered images are drawn.
     */
    @Override
    protected void done() {
        //done on EDT
        trigger.owner.button.repaint();
    }
}
