/*
 * Base panel for content shown inside a SlidingPanel. It keeps a back-reference to that panel so
 * the content can slide itself in or out. It also holds an offset that the panel reads through
 * getPadding when placing itself. Finally, it keeps a lazily created list of VisibilityListeners
 * that the slide targets notify when a slide ends.
 */
package telvozo;

import java.awt.Point;
import java.util.ArrayList;

import org.jdesktop.swingx.JXPanel;

public abstract class SlidingContent extends JXPanel {

    /**
     * The sliding panel this content is shown in.
     */

    private SlidingPanel slidingPanel;
    /**
     * Created on the first registration; until then both notify methods return at once.
     */
    private ArrayList listeners;
    private Point offset2 = new Point(0, 0);

    /**
     * Returns the offset stored by setOffset. SlidingPanel uses its y to raise its position and
     * hidden spot, and its x to shift the hidden spot.
     */
    public Point getPadding() {
        return offset2;
    }

    public void setOffset(Point offset) {
        this.offset2 = offset;
    }

    protected SlidingContent() {

    }

    public void setSlidingPanel(SlidingPanel p) {
        this.slidingPanel = p;
    }

    /**
     * setSlidingPanel must have run first, as the SlidingPanel constructor does it; otherwise
     * these calls throw NullPointerException.
     */
    public void slideOut() {
        slidingPanel.slideOut();
    }

    public void slideIn() {
        slidingPanel.slideIn();
    }

    public void addVisibilityListener(VisibilityListener lsnr) {
        if (listeners == null) {
            listeners = new ArrayList(2);
        }
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners.add(lsnr);
    }

    public void notifyShown() {
        if (listeners == null) {
            return;
        }
        for (Object listener : listeners) {
            VisibilityListener v = (VisibilityListener) listener;
            v.onShow();
        }
    }

    public void notifyHidden() {
        if (listeners == null) {
            return;
        }
        for (Object listener : listeners) {
            VisibilityListener v = (VisibilityListener) listener;
            v.onHide();
        }
    }


}
