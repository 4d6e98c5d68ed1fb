/*
 * Shows a SlidingContent inside a drop-shadowed wrapper that slides up into view from the bottom
 * of a parent container and back down out of it. resizeToContent sizes the wrapper to the content
 * plus padding. updatePosition centres the panel horizontally at the parent's bottom, raised by
 * the content's offset. The size and location setters ignore their arguments and reapply
 * paddedSize and offset. slideIn and slideOut cancel any running Animator and start a new one
 * whose duration scales with the distance left to travel.
 */
package telvozo;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.border.DropShadowBorder;

public class SlidingPanel extends JXPanel implements AncestorListener {

    /**
     * Time in milliseconds for a full slide between the bottom and top positions; shorter
     * remaining slides get a proportional share.
     */
    private int duration = 200;
    private Container parent;
    SlidingContent content;
    private Integer cornerSize;
    private Color shadowColor;
    /**
     * Set on the first slideIn, after the wrapper has been placed at the hidden location.
     */
    private boolean initialized = false;
    /**
     * Holds the running slide, or null when none is running; the slide targets reset it when they
     * end.
     */
    Animator animator = null;
    private float alpha;
    /**
     * The size the overridden setSize pins the panel to; it is recomputed only in resizeToContent.
     */
    private Dimension paddedSize = new Dimension(0, 0);
    /**
     * The location the overridden setLocation pins the panel to; it is recomputed in
     * updatePosition.
     */
    private Point offset = new Point(0, 0);
    /**
     * Holds the content and carries the shadow border; the animations move this inner panel, not
     * the SlidingPanel itself.
     */
    JPanel wrapper;
    private int padding = 20;
    private Float shadowOpacity = 1.0f;

    private MouseAdapter mouseHandler;


    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public Point getOffset() {
        return offset;
    }

    public void setOffset(Point offset) {
        this.offset = offset;
    }

    public SlidingPanel(Container parent, SlidingContent content) {
        this(parent, content, 20, null, null, null);
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // JPanel's constructor calls updateUI while mouseHandler is still null, and AWT ignores
        // null listeners. Removing before adding keeps a single registration each time the look
        // and feel is reapplied.
        removeMouseListener(mouseHandler);
        removeMouseMotionListener(mouseHandler);
        addMouseListener(mouseHandler);
        addMouseMotionListener(mouseHandler);

    }

    void consumeMouseEvent(MouseEvent evt) {
        Point p = evt.getPoint();
        // Converts the point into the parent's coordinates and consumes the event only when it
        // lies within the parent's bounds.
        Point pn = SwingUtilities.convertPoint(this, p.x, p.y, parent);
        if (parent.contains(pn)) {
            evt.consume();
        }
    }


    /**
     * A null cornerSize, shadowColor or shadowOpacity leaves the DropShadowBorder default for that
     * property.
     */
    public SlidingPanel(Container parent, SlidingContent content, int padding, Integer cornerSize,
                        Color shadowColor, Float shadowOpacity) {
        this.parent = parent;
        this.content = content;
        this.cornerSize = cornerSize;
        this.shadowColor = shadowColor;
        this.alpha = content.getAlpha();
        this.padding = padding;
        this.shadowOpacity = shadowOpacity;
        mouseHandler = new SlidingPanelMouseListener(this);
        DropShadowBorder dropShadow = new DropShadowBorder();
        if (shadowColor != null) {
            dropShadow.setShadowColor(shadowColor);
        }
        if (shadowOpacity != null) {
            dropShadow.setShadowOpacity(shadowOpacity);
        }

        if (this.cornerSize != null) {
            dropShadow.setCornerSize(cornerSize);
        }

        // The shadow is as wide as the padding, so it fills the gap around the content.
        dropShadow.setShadowSize(padding);

        dropShadow.setShowBottomShadow(true);
        dropShadow.setShowTopShadow(true);
        dropShadow.setShowLeftShadow(true);
        dropShadow.setShowRightShadow(true);

        // The content sits padding pixels in from the wrapper's top-left corner, inside the
        // shadow.
        content.setLocation(padding, padding);
        content.addComponentListener(new SlidingPanelContentListener(this));
        // Whenever the parent is resized, the panel re-centres itself through updatePosition.
        parent.addComponentListener(new SlidingPanelParentListener(this));


        wrapper = new JPanel();
        wrapper.setLayout(null);

        wrapper.setOpaque(false);
        Dimension d = content.getSize();
        // For example, content of 300x100 with padding 20 gives a 340x140 wrapper; resizeToContent
        // later redoes this.
        wrapper.setSize(d.width + padding * 2, d.height + padding * 2);
        wrapper.add(content);

        wrapper.setBorder(dropShadow);
        content.setSlidingPanel(this);
        setOpaque(false);
        // --- absolute positioning is used for the layering system
        setLayout(null);
        add(wrapper);

        // Sizes from a zero content size, so padding 20 gives a 40x40 wrapper and an 80x60 panel.
        // The real size comes on the first slideIn or content resize.
        resizeToContent(new Dimension(0, 0));
        addAncestorListener(this);
        // Starts hidden; SlideInTarget.begin makes it visible.
        setVisible(false);
        // Runs again now that mouseHandler exists, so the handler actually gets registered.
        updateUI();
    }

    void resizeToContent(Dimension d) {
        content.revalidate();

        int requiredHeight = d.height + padding * 2;
        // Adjust our imposed dimension
        wrapper.setSize(d.width + padding * 2, d.height + padding * 2);
        // The panel adds another 2*padding of width and one padding of height around the wrapper.
        // For example, content 300x100 with padding 20 gives a 340x140 wrapper and a 380x160
        // panel.
        paddedSize = wrapper.getSize();
        paddedSize.width += padding * 2;
        paddedSize.height += padding ;
        // setSize is overridden to apply paddedSize, whatever value is passed.
        setSize(paddedSize);
        // A new size changes the centred position, so the position is recomputed.
        updatePosition();
    }

    final void updatePosition() {
        // For example, a parent of 800x600, a panel of 380x160 and a content offset y of 0 give
        // offset (210, 440). The panel's bottom then meets the parent's bottom.
        setOffset(new Point((parent.getWidth() - getWidth()) / 2,
                parent.getHeight() - getHeight() - content.getPadding().y));
        // setLocation is overridden to apply offset, so the field set just above is what takes
        // effect.
        setLocation(offset);
    }

    // freeze any attempt to set our size.
    @Override
    public void setSize(int w, int h) {
        super.setSize(paddedSize.width, paddedSize.height);
    }

    // freeze any attempt to set our location
    @Override
    public void setLocation(int x, int y) {
        super.setLocation(offset.x, offset.y);
    }

    public void slideIn(Runnable... callbacks) {
        // Resizes first, so the top and bottom positions computed below use the current sizes.
        resizeToContent(content.getSize());

        // Only the first call parks the wrapper at the hidden location. Later calls start from
        // wherever the wrapper is, including mid-slide.
        if (!initialized) {
            Point newLocation = computeHiddenLocation();
            wrapper.setLocation(newLocation);
            initialized = true;
        }
        
        // how far do we need to animate?
        Point wrapperLoc = wrapper.getLocation();
        // The starting point is the wrapper's current location.

        int distance = wrapperLoc.y - computeTopLocation().y;
        // cancel any existing animation
        if (animator != null) {
            // Cancelling first means only one animation moves the wrapper at a time, and the new
            // one starts where the old one stopped.
            animator.cancel();
        }
        // Duration is scaled by the share of the full slide still to cover. With 200 ms, 60 of 120
        // pixels gives 100 ms.
        double fraction = (double) distance / (double) computeSlideDistance().y;
        int newDuration = (int) ((double) duration * fraction);
        animator = new Animator(newDuration,
                new SlideInTarget(this, wrapperLoc, distance, callbacks));
        animator.start();
    }

    public void slideOut(Runnable... callbacks) {
        Point bottomLocation = wrapper.getLocation();
        // Measured from the wrapper's current y, so reversing mid-slide travels only the rest of
        // the way down.
        int distance = computeBottomLocation().y - bottomLocation.y;
        if (animator != null) {
            animator.cancel();
        }
        double fraction =
                (double) distance / (double) computeSlideDistance().y;
        int newDuration = (int) ((double) duration * fraction);
        animator = new Animator(newDuration,
                new SlideOutTarget(this, bottomLocation, distance, callbacks));
        animator.start();
    }

    private Point computeHiddenLocation() {
        // Same y as computeBottomLocation, but x is also shifted left by the content's x offset.
        int x = (getWidth() - wrapper.getWidth()) / 2 - content.getPadding().x;
        int y = getHeight() - content.getPadding().y;
        return new Point(x, y);
    }

    public Point computeTopLocation() {
        Point p = new Point();
        // In the fully shown position, the wrapper's top sits 2*padding below the panel's top,
        // centred horizontally.
        p.y = padding * 2;
        p.x = (getWidth() - wrapper.getWidth()) / 2;
        return p;
    }

    public Point computeBottomLocation() {
        Point p = new Point();
        // In the hidden position, the wrapper's top is at the panel's bottom edge, raised by the
        // content's y offset.
        p.y = getHeight() - content.getPadding().y;
        p.x = (getWidth() - wrapper.getWidth()) / 2;
        return p;
    }

    @Override
    public void paint(Graphics g) {
        super.paint((Graphics2D) g);

    }

    public Point computeSlideDistance() {
        Point p = new Point();
        // For example, a panel height of 160, padding 20 and content offset 0 give bottom y 160
        // and top y 40, a distance of 120.
        p.y = Math.abs(computeBottomLocation().y - computeTopLocation().y);
        p.x = Math.abs(computeBottomLocation().x - computeTopLocation().x);
        return p;
    }

    public void ancestorAdded(AncestorEvent event) {
        // Re-centres whenever the panel gains a showing ancestor.
        updatePosition();
    }

    public void ancestorRemoved(AncestorEvent event) {
    }

    public void ancestorMoved(AncestorEvent event) {
    }


}
