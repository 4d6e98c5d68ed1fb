package telvozo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.Timer;

import org.jdesktop.swingx.painter.TextPainter;

/**
 * A toggle button UI that renders state-dependent images (normal, pressed or
 * selected, rollover, disabled) scaled to the button size, as well as the
 * button's text.
 *
 * Usage:
 *
 *     <pre>
 *            if (button.getUI() instanceof IconButtonUI) {
 *               IconButtonUI ui = (IconButtonUI)button.getUI();
 *               ui.setInsets(new Insets(10,10,10,10));
 *               ui.setNormalUrl(normalUrl);
 *               ui.setSelectedUrl(selectedUrl);
 *               ui.setRolloverSource(rolloverUrl);
 *               ui.setExtraInsets(new Insets(0, 0, 0, 0));
 *            }
 *     </pre>
 */


public class IconButtonUI extends BasicImageToggleButtonUI implements ComponentListener {

    /** The normal state, corresponding to the normal button image. */
    public final static int STATE_NORMAL = 0;
    /** The pressed or selected state, corresponding to the pressed button image. */
    public final static int STATE_PRESSED = 1;
    /** The mouse is over the button, corresponding to the rollover image. */
    public final static int STATE_ROLLOVER = 2;

    /** debug mode "see" the margins */
    public static boolean debugBounds = false;
    /** insets passed to the image renderers */
    protected Insets insets;

    /** button we're inserted into */
    AbstractButton button;
    /**  Image used when the button is in a normal (non-pressed) state. */
    BufferedImage normalImage;
    /** Image used when the button is pressed. */
    BufferedImage pressedImage;
    /** Image used when the button is highlighted (rolled-over). */
    BufferedImage rolloverImage;
    /** Image used when the button is disabled */
    private BufferedImage disabledImage;
    /** Timer used for deferred rendering when the button is resized. */
    private Timer renderTimer;
    /** Flag enabling deferred rendering. */
    private boolean deferRendering = false;
    /** TextPainter used to render the button's text.  */
    TextPainter textPainter;
    /**
     * ImageRenderer used to create the normal button image.
     */
    BorderedImageRenderer normalRenderer;

    /**
     * ImageRenderer used to create the pressed button image.
     */
    BorderedImageRenderer pressedRenderer;

    /**
     * ImageRenderer used to create the rolloverImage image.
     */
    BorderedImageRenderer rolloverRenderer;

    /**
     * ImageRenderer used to create the disabled image.
     */
    private BorderedImageRenderer disabledRenderer;

    /** area passed to the image renderers */
    private Rectangle paintArea = null;

    /** how image is rendered to fill button image. */
    private int renderMode = 0;
    /** extra padding around the text area */
    private Insets extraInsets = new Insets(0, 0, 0, 0);
    /**
     * Size the images were last rendered for. It starts at 0x0, so the first non-empty size always
     * causes a render.
     */
    private Dimension lastSize = new Dimension(0, 0);

    private PropertyChangeListener fontListener;
    private PropertyChangeListener foregroundListener;
    private PropertyChangeListener textListener;
    /**
     * Last alpha given for each state by setStateAlpha or setStateAlphaAndRefresh.
     */
    private float normalAlpha = 0.0f;
    private float pressedAlpha = 0.0f;
    private float rolloverAlpha = 0.0f;

    /** Creates a new instance of IconButtonUI */
    public IconButtonUI() {
        // Default padding of 10 px on every side, handed to each renderer when installDefaults
        // creates it.
        this.insets = new Insets(10, 10, 10, 10);
    }

    /** Creates a new instance of IconButtonUI */
    public IconButtonUI(Insets insets) {
        this.insets = insets;
    }

    public BorderedImageRenderer getNormalRenderer() {
        return this.normalRenderer;
    }

    public Insets getInsets() {
        return insets;
    }

    /**
     * Only renderers created by a later installDefaults see the new insets. Existing renderers
     * keep the old ones.
     */
    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public Insets getExtraInsets() {
        return extraInsets;
    }

    /**
     * Read by getPreferredSize and computeTextBounds on every call, so a change applies from the
     * next layout or paint.
     */
    public void setExtraInsets(Insets insets) {
        this.extraInsets = insets;
    }

    public Rectangle getPaintArea() {
        return paintArea;
    }

    /**
     * Passed to the renderers only when installDefaults creates them.
     */
    public void setPaintArea(Rectangle rectangle) {
        this.paintArea = rectangle;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /**
     * Used as the renderers' fill mode, and only when installDefaults creates them.
     */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public TextPainter getTextPainter() {
        return this.textPainter;
    }

    public boolean isDeferRendering() {
        return this.deferRendering;
    }

    /**
     * Checked on each render request. A full render already scheduled by the timer still runs.
     */
    public void setDeferRendering(boolean deferRendering) {
        this.deferRendering = deferRendering;
    }

    @Override
    public void setNormalUrl(URL normalUrl) {
        this.normalUrl = normalUrl;
    }

    @Override
    public void setPressedUrl(URL pressedUrl) {
        this.pressedUrl = pressedUrl;
    }

    @Override
    public void setSelectedUrl(URL selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        // Renders again only if the size differs from the last one and both sides are above zero.
        refreshLayout();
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
     * Sets the hue adjustment on the renderer for the given state, then renders again at the
     * current size even if the size has not changed. The renderer must exist, meaning its URL was
     * set before installDefaults, because it is used without a null check. Any other state value
     * only triggers the forced render.
     */
    public void setStateAlphaAndRefresh(int state, boolean alphaEnabled, float alpha) {
        switch (state) {
            case STATE_NORMAL:
                normalAlpha = alpha;
                normalRenderer.setHueAdjustment(alphaEnabled, alpha);
                break;
            case STATE_PRESSED:
                pressedAlpha = alpha;
                pressedRenderer.setHueAdjustment(alphaEnabled, alpha);
                break;
            case STATE_ROLLOVER:
                rolloverAlpha = alpha;
                rolloverRenderer.setHueAdjustment(alphaEnabled, alpha);
        }
        // Forced so that a hue change at an unchanged size still produces new images.
        refreshIfResized(true);
    }

    /**
     * Renders when the size changed and is non-zero, or whenever forced; a forced render happens
     * even at a zero size. lastSize is updated either way. For example, with last 0x0 and size
     * 120x40 it renders. Called again at 120x40 unforced, it does nothing.
     */
    private void refreshIfResized(boolean forceRefresh) {
        Dimension size = button.getSize();
        if ((size.width != lastSize.width || size.height != lastSize.height || forceRefresh)
                && ((size.width > 0 && size.height > 0) || forceRefresh)) {
            renderForSize(size);
        }
        lastSize = size;
    }

    /**
     * Renders the button images using the given size, either deferred or
     * immediately depending on deferRendering.
     */
    private void renderForSize(Dimension size) {
        if (deferRendering) {
            renderDeferred(size);
        } else {
            renderImmediate(size);
        }
    }

    /**
     * Renders a quick scaled image for the current state right away and schedules
     * full rendering of the images after a short timeout.  The timer is restarted
     * every time rendering is requested.
     */
    private void renderDeferred(Dimension size) {
        // Pressed or selected takes precedence over rollover. The other state images keep their
        // previous content until the timer's full render replaces them.
        if (button.getModel().isPressed() || button.getModel().isSelected()) {
            if (pressedRenderer != null) {
                pressedImage = pressedRenderer.renderScaled(size);
            }
        } else {
            if (button.getModel().isRollover()) {
                rolloverImage = rolloverRenderer.renderScaled(size);
            } else {
                normalImage = normalRenderer.renderScaled(size);
            }
        }
        // Created once and reused. It fires a single time, 150 ms after the latest request, so a
        // burst of resizes closer together than that ends in one full render.
        if (renderTimer == null) {
            renderTimer = new Timer(0, new RenderTimerListener(this));
            renderTimer.setInitialDelay(150);
            renderTimer.setRepeats(false);
        }
        // Restarting resets the delay, so the full render waits 150 ms from this call.
        renderTimer.stop();
        renderTimer.restart();
    }

    /**
     * Renders all the images immediately.
     */
    private void renderImmediate(Dimension size) {
        // A renderer exists only if its URL was set before installDefaults.
        if (normalRenderer != null) {
            normalImage = normalRenderer.renderImage(size);
        }
        if (pressedRenderer != null) {
            pressedImage = pressedRenderer.renderImage(size);
        }
        if (rolloverRenderer != null) {
            rolloverImage = rolloverRenderer.renderImage(size);
        }
        if (disabledRenderer != null) {
            disabledImage = disabledRenderer.renderImage(size);
        }
    }

    private void renderPressedImage(Dimension size) {
        pressedImage = normalRenderer.renderImage(size);
    }

    /**
     * Adds the button's margin and the extra insets to the preferred size.
     */
    @Override
    public Dimension getPreferredSize(JComponent jcomponent) {
        // Example: super gives 100x40, the margin is 5 on all sides and the extra insets 2 →
        // 114x54. With a null margin, the extra insets are not added either.
        Dimension dimension = super.getPreferredSize(jcomponent);
        Insets margin = button.getMargin();
        if (margin != null) {
            dimension.width += margin.left + margin.right + extraInsets.left + extraInsets.right;
            dimension.height += margin.top + margin.bottom + extraInsets.top + extraInsets.bottom;
        }
        return dimension;
    }

    @Override
    public void installDefaults(AbstractButton button) {
        // Stored first, since every other method reads this.button.
        this.button = button;

        // A transparent button with no border or focus ring, so only the rendered images and the
        // text show.
        button.setContentAreaFilled(false);
        button.setOpaque(false);
        button.setBorderPainted(false);
        button.setFocusPainted(false);


        logger.finer("Loading Images...");
        if (normalUrl != null) {
            logger.finer("Loading Button Image nonpressed from " + normalUrl);
        }
        if (pressedUrl != null) {
            logger.finer("Loading Button Image pressed from " + pressedUrl);
        }
        if (selectedUrl != null) {
            logger.finer("loading Button Image selected from " + selectedUrl);
        }
        if (disabledSelectedUrl != null) {
            logger.finer("loading Button Image disabled selected from " + disabledSelectedUrl);
        }

        // Rollover is enabled only when a rollover URL is set, so otherwise the model never
        // reports rollover.
        if (rolloverUrl != null) {
            logger.finer("loading Button Image focus from " + rolloverUrl);
            button.setRolloverEnabled(true);
        } else {
            button.setRolloverEnabled(false);
        }
        if (this.button instanceof MultiFireButton) {
        }
        // This does not call super.installDefaults, so no icons are set on the button; paint draws
        // everything. normalUrl must be set, since normalRenderer is read below without a check.
        // The pressed renderer loads selectedUrl; pressedUrl is only logged.
        if (normalUrl != null) {
            this.normalRenderer = new BorderedImageRenderer(this.button, insets, paintArea);
            this.normalRenderer.setFillMode(renderMode);
            this.normalRenderer.loadImage(normalUrl);
        }
        if (selectedUrl != null) {
            this.pressedRenderer = new BorderedImageRenderer(this.button, insets, paintArea);
            this.pressedRenderer.setFillMode(renderMode);
            this.pressedRenderer.loadImage(selectedUrl);
        }
        if (rolloverUrl != null) {
            this.rolloverRenderer = new BorderedImageRenderer(this.button, insets, paintArea);
            this.rolloverRenderer.setFillMode(renderMode);
            this.rolloverRenderer.loadImage(rolloverUrl);
        }
        if (disabledUrl != null) {
            this.disabledRenderer = new BorderedImageRenderer(this.button, insets, paintArea);
            this.disabledRenderer.setFillMode(renderMode);
            this.disabledRenderer.loadImage(disabledUrl);
        }

        // automatically set size to image size
        Dimension dim = normalRenderer.getImageSize();
        // The button takes the normal image's natural size, which also becomes its preferred size.
        if (dim != null) {
            this.button.setSize(dim);
            this.button.setPreferredSize(this.button.getSize());
        }

        // Initialize the textPainter
        this.textPainter = new TextPainter();
        // Seeded from the button's current foreground and font. Later changes arrive through the
        // listeners added in installListeners.
        this.textPainter.setFillPaint(this.button.getForeground());
        this.textPainter.setFont(this.button.getFont());
        updateText();
        // Border insets apply to the text even though painting of the border was turned off above.
        if (this.button.getBorder() != null) {
            this.textPainter.setInsets(this.button.getBorder().getBorderInsets(button));
        }

        // Renders the first images if the button already has a non-zero size, such as the image
        // size set above.
        refreshLayout();
    }

    final void updateText() {
        String text = button.getText();
        textPainter.setText(text);
    }

    private void refreshLayout() {
        refreshIfResized(false);
    }

    /**
     * The property listeners keep the text painter in step with the button. This UI is not added
     * as a ComponentListener here, so resizes are caught by the size check in paint.
     */
    @Override
    protected void installListeners(AbstractButton button) {
        super.installListeners(button);

        createListeners();

        button.addPropertyChangeListener("text", textListener);
        button.addPropertyChangeListener("foreground", foregroundListener);
        button.addPropertyChangeListener("font", fontListener);
    }

    private void createListeners() {
        this.textListener = new TextChangeListener3(this);
        this.foregroundListener = new FillPaintChangeListener(this);
        this.fontListener = new FontChangeListener(this);
    }

    @Override
    public void paint(Graphics graphics, JComponent component) {
        if (button == null) {
            // nothing to paint before installDefaults
            return;
        }
        // Catches resizes that arrived without a componentResized call.
        if (component.getWidth() != lastSize.width || component.getHeight() != lastSize.height) {
            refreshLayout();
        }

        Graphics2D g2 = (Graphics2D) graphics;
        // Precedence: disabled, then pressed or selected, then rollover, then normal. Disabled or
        // pressed with no image draws nothing. Rollover falls back to the normal image.
        if (!button.isEnabled()) {
            if (disabledImage != null) {
                g2.drawImage(disabledImage, null, 0, 0);
            }
        } else if (button.getModel().isSelected() || button.getModel().isPressed()) {
            if (pressedImage != null) {
                g2.drawImage(pressedImage, null, 0, 0);
            }
        } else if (button.getModel().isRollover() && this.rolloverImage != null) {
            g2.drawImage(rolloverImage, null, 0, 0);
        } else if (normalImage != null) {
            g2.drawImage(normalImage, null, 0, 0);
        }
        // Text is drawn only when the button has a margin. The painter draws at its own origin, so
        // the graphics are translated into the text area and back, leaving later drawing
        // unaffected.
        if (button.getMargin() != null) {
            Rectangle textBounds = computeTextBounds(component);
            g2.translate(textBounds.x, textBounds.y);
            textPainter.paint(g2, null, textBounds.width, textBounds.height);
            g2.translate(-textBounds.x, -textBounds.y);
            // Drawn after translating back, so these coordinates are component coordinates.
            if (debugBounds) {
                g2.setColor(Color.red);
                g2.drawRect(textBounds.x, textBounds.y, textBounds.width, textBounds.height);
            }
        }
        // Recorded so the next paint at the same size does not render again.
        lastSize = component.getSize();
    }

    /**
     * Requires a non-null margin. Example: a 200x60 component with margin 5 and extra insets 2
     * gives x=7, y=7, w=186, h=46. Insets wider than the component give a negative width.
     */
    private Rectangle computeTextBounds(JComponent jcomponent) {
        Rectangle result = new Rectangle();
        result.width = jcomponent.getWidth() - button.getMargin().left - this.extraInsets.left
                - button.getMargin().right - this.extraInsets.right;
        result.height = jcomponent.getHeight() - button.getMargin().top - this.extraInsets.top
                - button.getMargin().bottom - this.extraInsets.bottom;
        result.x = button.getMargin().left + this.extraInsets.left;
        result.y = button.getMargin().top + this.extraInsets.top;
        return result;
    }

    /**
     * Sets the same field as setRolloverUrl. It must be called before installDefaults to take
     * effect.
     */
    public void setRolloverSource(URL rolloverUrl) {
        this.rolloverUrl = rolloverUrl;
    }

    /**
     * Stores the alpha level for the given state without refreshing the images.
     */
    public void setStateAlpha(int state, boolean enabled, float alpha) {
        switch (state) {
            case STATE_NORMAL:
                normalAlpha = alpha;
                break;
            case STATE_PRESSED:
                pressedAlpha = alpha;
                break;
            case STATE_ROLLOVER:
                rolloverAlpha = alpha;
        }
    }

    /**
     * Removes the instances made by the matching installListeners. createListeners replaces them
     * on each install, so uninstall must come before the next install.
     */
    @Override
    protected void uninstallListeners(AbstractButton button) {
        super.uninstallListeners(button);
        button.removePropertyChangeListener("font", fontListener);
        button.removePropertyChangeListener("text", textListener);
        button.removePropertyChangeListener("foreground", foregroundListener);
    }
}
