/*
 * Paints a panel with a normal image and an optional overlay image, both rendered to the panel's
 * current size. installDefaults builds one BorderedImageRenderer per configured URL, passing the
 * insets and clip rectangle and applying xOffset as fill mode and yOffset as alignment. It then
 * sizes the panel to the normal image and renders once. refreshImages re-renders both images only
 * when the panel size differs from lastSize, and it is called on resize and at the start of every
 * paint, so both paths share lastSize. paint then chooses the images by the alpha and overlay
 * flags.
 */
package telvozo;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel painter that renders a normal image and an optional overlay image
 * scaled to the panel size.
 *
 * <pre>
 * Rules:
 * - if alphaEnabled paint the normal image, then the overlay (if enabled)
 *   with the given alpha
 * - else paint the overlay if enabled, otherwise the normal image
 * </pre>
 */
public class ImagePanelPainter extends BasePaintPanel implements ComponentListener {

    /**
     * Stored and returned only; painting in this class does not draw it.
     */
    protected String text = "";
    /** image renderer from which images are generated. */
    private BorderedImageRenderer normalRenderer;
    /**
     * Renders the overlay image from overlayUrl.
     */
    private BorderedImageRenderer pressedRenderer;
    private Insets insets;
    private BufferedImage normalImage;
    private BufferedImage overlayImage;
    /**
     * Size the images were last checked against; starting at 0x0 means the first positive size
     * triggers rendering.
     */
    private Dimension lastSize = new Dimension(0, 0);
    /**
     * Read only in installDefaults, so it must be set before then to take effect.
     */
    private boolean minimumSizeEnabled = false;
    /**
     * Read only in installDefaults; unlike insets and the offsets, later changes are not pushed to
     * existing renderers.
     */
    private Rectangle clipRect;
    /**
     * Handed to each renderer's setFillMode, at install time and in setXOffset.
     */
    private int xOffset = 0;
    /**
     * Handed to each renderer's setAlignment, at install time and in setYOffset.
     */
    private int yOffset = 0;

    /** Creates a new instance of ImagePanelPainter */
    public ImagePanelPainter() {
        // Defaults to 10 pixels of insets on every side.
        this(new Insets(10, 10, 10, 10));
    }

    /** Creates a new instance of ImagePanelPainter */
    public ImagePanelPainter(Insets insets) {
        this.insets = insets;
        // Replaces the inherited logger with one named after the runtime class.
        logger = Logger.getLogger(getClass().getName());
    }

    /**
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * @param text the text to set
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the rectangle within the image which should be rendered.
     */
    public Rectangle getClipRect() {
        return clipRect;
    }

    /**
     * Sets the rectangle within the image which should be rendered.  It is
     * passed to the image renderers when the defaults are installed.
     */
    public void setClipRect(Rectangle clipRect) {
        this.clipRect = clipRect;
    }

    public int getXOffset() {
        return xOffset;
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        // Cheap when the size has not really changed, because refreshImages compares against
        // lastSize.
        refreshImages();
    }

    @Override
    public void componentMoved(ComponentEvent componentEvent) {
        //unimplemented
    }

    @Override
    public void componentShown(ComponentEvent componentEvent) {
        //unimplemented
    }

    @Override
    public void componentHidden(ComponentEvent componentEvent) {
        //unimplemented
    }

    /**
     * Null before installDefaults or when no normal URL was set.
     */
    public Insets getRendererInsets() {
        if (normalRenderer != null) {
            return normalRenderer.getInsets();
        }
        return null;
    }

    @Override
    protected void installDefaults(JPanel component) {
        // Stored first because the renderers and refreshImages both read it.
        this.panel = component;


        logger.info("Loading Images...");

        // URLs must be set before this point. Without a normal URL there is no renderer,
        // refreshImages returns at once and nothing is painted.
        if (normalUrl != null) {
            this.normalRenderer = new BorderedImageRenderer(this.panel, insets, clipRect);
            this.normalRenderer.setFillMode(xOffset);
            this.normalRenderer.setAlignment(yOffset);


            this.normalRenderer.loadImage(this.normalUrl);
        }

        if (overlayUrl != null) {
            this.pressedRenderer = new BorderedImageRenderer(this.panel, insets, clipRect);
            this.pressedRenderer.setFillMode(xOffset);
            this.pressedRenderer.setAlignment(yOffset);

            this.pressedRenderer.loadImage(this.overlayUrl);
        }

        // automatically set size to image size
        if (normalRenderer != null) {
            // A null image size leaves the panel size untouched.
            Dimension dim = normalRenderer.getImageSize();
            if (dim != null) {
                this.panel.setSize(dim);
                this.panel.setPreferredSize(this.panel.getSize());
                if (minimumSizeEnabled) {
                    this.panel.setMinimumSize(dim);
                }
            }
        }

        // Renders immediately at the size just applied.
        refreshImages();

    }

    private void refreshImages() {
        if ((panel == null) || (normalRenderer == null)) {
            return;
        }

        Dimension size = panel.getSize();
        // Example: lastSize 0x0 and a 200x100 panel render both images; a second call at 200x100
        // skips; a 0x100 panel skips because both sides must be positive.
        if ((lastSize == null || size.width != lastSize.width || size.height != lastSize.height) && (size.width > 0 && size.height > 0)) {
            if (normalRenderer != null) {
                normalImage = normalRenderer.renderImage(size);
            }
            if (pressedRenderer != null) {
                overlayImage = pressedRenderer.renderImage(size);
            }
        }
        // Updated even when nothing was rendered, so shrinking to zero and growing back renders
        // again.
        lastSize = size;
    }

    @Override
    public void paint(Graphics graphics, JComponent component) {
        // Catches size changes that arrived without a resize event.
        refreshImages();

        Graphics2D g2 = (Graphics2D) graphics;
        if (alphaEnabled) {
            if (normalImage != null) {
                g2.drawImage(normalImage, 0, 0, component);
            }
            // Set after the normal image, so the normal image is drawn opaque and only the overlay
            // is blended. Example: alpha 0.5 draws the overlay at half opacity over it.
            g2.setComposite(
                    AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
            if (overlayEnabled && overlayImage != null) {
                g2.drawImage(overlayImage, 0, 0, component);
            }
        } else if (overlayEnabled && overlayImage != null) {
            g2.drawImage(overlayImage, 0, 0, component);
        } else if (normalImage != null) {
            g2.drawImage(normalImage, 0, 0, component);
        }
    }

    /**
     * Pushes the insets to existing renderers without re-rendering; the images pick them up at the
     * next size change.
     */
    public void setInsets(Insets insets) {
        this.insets = insets;
        if (this.normalRenderer != null) {
            this.normalRenderer.setInsets(insets);
        }
        if (this.pressedRenderer != null) {
            this.pressedRenderer.setInsets(insets);
        }
    }

    public void setMinimumSizeEnabled(boolean minimumSizeEnabled) {
        this.minimumSizeEnabled = minimumSizeEnabled;
    }

    /**
     * Like setYOffset, this updates existing renderers but does not re-render until the size
     * changes.
     */
    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
        if (this.normalRenderer != null) {
            this.normalRenderer.setFillMode(xOffset);
        }
        if (this.pressedRenderer != null) {
            this.pressedRenderer.setFillMode(xOffset);
        }
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
        if (this.normalRenderer != null) {
            this.normalRenderer.setAlignment(yOffset);
        }
        if (this.pressedRenderer != null) {
            this.pressedRenderer.setAlignment(yOffset);
        }
    }
}
