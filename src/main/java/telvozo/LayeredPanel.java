/*
 * Wraps itself in a JXLayer whose LockableUI can apply effects to the panel and lock it while a
 * card is shown above. Showing and hiding a card go through GlassPaneTask, which runs at once or
 * after a delay on a one-shot Swing timer. hideCard fades or hides the current card and always
 * unlocks the UI. The locked flag is kept apart from the LockableUI's own lock state.
 */
package telvozo;

import java.awt.Color;

import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.effect.LayerEffect;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jdesktop.swingx.JXPanel;

/**
 * Panel that can be disabled (made a false layer rendering, as in modal dialog) by locking.
 */
public class LayeredPanel extends JXPanel {

    protected LockableUI lockableUI;
    protected CardPanel card;
    protected JXLayer layer;
    private float dimAmount = 0.8f;
    private Color dimColor = new Color(0xFFFFFF);
    private boolean locked = false;
    private LayerEffect[] effects;


    public boolean isLocked() {
        return locked;
    }

    /**
     * This only records the flag; the layer is not locked or unlocked here.
     */
    public void setLocked(boolean value) {
        locked = value;
    }

    public LayeredPanel() {
        lockableUI = new LockableUI();
        layer = new JXLayer(this, lockableUI);
    }

    public void setEffects(LayerEffect... effects) {
        this.effects = effects;
        // The effects are handed to the UI, which applies them while it is locked.
        lockableUI.setLockedEffects(effects);
    }

    public JXLayer getLayer() {
        return layer;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public Color getDimColor() {
        return dimColor;
    }

    public void dismissCard() {
        hideCard(true);
    }

    public void hideCard(boolean animating) {
        if (card != null) {
            if (animating) {
                // The unlock below happens at once and does not wait for the 400 ms fade to end.
                AnimationUtil.fadeOut(card, 400, true);
            } else {
                card.setVisible(false);
            }
        }
        lockableUI.setLocked(false);
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setDimColor(Color dimColor) {
        this.dimColor = dimColor;
    }

    public void setCardShown(boolean value, CardPanel card, int delay) {
        setCardShown(value, true, card, delay);
    }

    public void setCardShown(boolean value, CardPanel card) {
        setCardShown(value, true, card);
    }

    public void setCardShown(boolean value, boolean animating, CardPanel card) {
        setCardShown(value, animating, card, 0);
    }

    public void setCardShown(boolean value, boolean animating, CardPanel card, int delay) {
        Runnable DelayedTask = new GlassPaneTask(this, value, card, animating);
        // A zero or negative delay runs the task at once on the calling thread. A delay of 300
        // makes the timer fire once, about 300 ms later, on the event dispatch thread.
        if (delay <= 0) {
            DelayedTask.run();
        } else {
            // start a Timer Action to show up the card after the delay
            Timer displayTimer = new Timer(0, new RunnableActionListener(this, DelayedTask));
            displayTimer.setRepeats(false);
            displayTimer.setInitialDelay(delay);
            displayTimer.start();
        }
    }
}
