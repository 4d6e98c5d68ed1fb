package telvozo;

import org.jdesktop.swingx.JXPanel;

/**
 * Panel which can be associated with (shown above) a LayeredPanel and have some modal focus.
 */
public class CardPanel extends JXPanel {

    protected LayeredPanel owner;

    /**
     * @param targetPanel the panel this card belongs to
     */
    public CardPanel(LayeredPanel targetPanel) {
        owner = targetPanel;
    }

    public void fadeCard(boolean value, Runnable... onComplete) {
        if (value) {
            // Starts fully transparent before showing, to avoid a visible flash before the fade
            // begins.
            setAlpha(0f);
            super.setVisible(value);
            // Fades in to 0.85, not fully opaque.
            AnimationUtil.fadeTo(this, 200, 0.85f);
        } else {
            // Fade-out hides the card when done, then runs the callbacks.
            AnimationUtil.fadeOut(this, 400, true, onComplete);
        }
    }

    public void showCard() {
        setCardShown(true);
    }

    public void setCardShown(boolean value) {
        if (value) {
            // Showing the card calls the fade-out path, which hides it; hiding hides at once.
            fadeCard(false);
        } else {
            this.setVisible(false);
        }
    }
}
