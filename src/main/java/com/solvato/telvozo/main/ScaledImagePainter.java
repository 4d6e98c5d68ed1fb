/*
 * Paints a BufferedImage scaled into a component's area by drawing a cached VolatileImage. When
 * paint sees a new size, it re-renders quickly with nearest-neighbor interpolation and restarts a
 * one-shot timer. If no other size change arrives within 500 ms, ScaleTimerListener re-renders
 * with bilinear interpolation at the last size and repaints the target. The size and position of
 * the scaled image come from computeBounds, based on the scale type and the alignments. A new
 * image drops the buffer and forces a re-render on the next paint.
 */
package com.solvato.telvozo.main;

import java.awt.AWTException;
import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.ImageCapabilities;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.Timer;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.Painter;

import telvozo.Stopwatch;

public class ScaledImagePainter implements Painter {

    /**
     * Delay before a smooth re-render after resizing (in ms).
     */
    private static final int ANIMATION_DELAY_MS = 500;
    /**
     * The timer fires only once per start. Every render stops it, and only a fast render starts it
     * again, so a burst of resizes produces a single smooth render after the last one.
     */
    private final Timer timer;
    /**
     * The image, or null if no image has been specified.
     */
    private BufferedImage image;
    /**
     * Volatile image.
     */
    private VolatileImage buffer;
    /**
     * smooth
     */
    private boolean smooth = true;
    /**
     * Tiling
     */
    private boolean tiled = true;
    /**
     * Is scaling enabled?
     */
    private boolean scaleEnabled = true;
    /**
     * The scaleType.
     */
    private ImagePainter.ScaleType scaleType;
    /**
     * The horizontal alignment.
     */
    private AbstractLayoutPainter.HorizontalAlignment horizontalAlignment;
    /**
     * The scale factor.
     */
    private double scaleFactor;
    /**
     * Not read by any method.
     */
    private Stopwatch imageCache = new Stopwatch(true);
    /**
     * The vertical alignment.
     */
    private AbstractLayoutPainter.VerticalAlignment verticalAlignment;

    /**
     * Package-private so ScaleTimerListener can re-render at the size that was last painted.
     */
    int lastWidth = 0;
    int lastHeight = 0;
    private Logger logger = Logger.getLogger(this.getClass().getName());

    /**
     * Captured once when the class loads. Every buffer is created to be compatible with the
     * default screen's configuration.
     */
    private final static GraphicsConfiguration screenConfig = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();

    /**
     * The component from the most recent paint call, which the timer listener repaints after a
     * smooth render.
     */
    JComponent target;


    /**
     * Get the value of image
     *
     * @return the value of image
     */
    public BufferedImage getImage() {
        return image;
    }

    /**
     * Set the value of image
     *
     * @param newimage new value of image
     */
    public void setImage(BufferedImage newimage) {
        // Setting lastWidth to -1 makes the next paint's size check fail for any real width, so
        // the new image is rendered even when the size has not changed.
        this.image=newimage;
        buffer = null;
        lastWidth = -1;
    }

    /**
     * The position and size at which paint draws the buffer. renderScaled sets it from
     * computeBounds.
     */
    private Rectangle bounds = new Rectangle(0,0,0,0);



    /**
     * Creates a new painter whose timer re-renders the image smoothly
     * once resizing has paused.
     */
    public ScaledImagePainter() {

        // The zero delay is not used because the timer does not repeat. The initial delay decides
        // when the smooth render fires.
        timer = new Timer(0, new ScaleTimerListener(this));
        timer.setInitialDelay(ANIMATION_DELAY_MS);
        timer.setRepeats(false);

    }

    /**
     * The buffer is rebuilt when the size or the image changes. Without an image, buffer stays null
     * and drawImage draws nothing.
     */
    public void paint(final Graphics2D g, final Object component, final int width, final int height) {
        // The painter has to be used on a JComponent, because any other object makes this cast
        // throw.
        target = (JComponent) component;

        // The buffer is rebuilt only when the size changes. Changing the scale type or the
        // alignment alone does not re-render it until the size changes or a new image is set.
        if (width != lastWidth || height != lastHeight) {
            renderScaled(width, height, false);
        }
        // The size is recorded even when there is no image, so the fast render does not run again
        // until the size changes.
        lastHeight = height;
        lastWidth = width;

        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        g.drawImage(buffer, bounds.x, bounds.y, null);

    }

    final void renderScaled(int width, int height, boolean smooth) {

        // Without an image the method returns before stopping the timer, and any existing buffer
        // and bounds are kept.
        if (image == null) return;

        timer.stop();

        bounds = computeBounds(width, height);
        // An empty rectangle leaves no buffer, so paint draws nothing. An empty rectangle results
        // when there is no usable image size, or when scaling is disabled.
        if (bounds.width <= 0 || bounds.height <= 0) {
            buffer = null;
            return;
        }

        try {
            // The method first requests an accelerated buffer. If those capabilities cannot be
            // met, it logs the error and creates a buffer with the default capabilities.
            buffer = screenConfig.createCompatibleVolatileImage(bounds.width, bounds.height, new ImageCapabilities(true), VolatileImage.TRANSLUCENT);
        } catch (AWTException e) {
            logger.log(Level.WARNING, "", e);
            buffer = screenConfig.createCompatibleVolatileImage(bounds.width, bounds.height, VolatileImage.TRANSLUCENT);
        }

        Graphics2D bg = buffer.createGraphics();
        if (smooth) {
            bg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        } else {
            bg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        }

        // Filling with DstOut multiplies each destination pixel by one minus the source alpha, so
        // an opaque fill clears the whole buffer to transparent. Src then copies the image's
        // pixels, including their alpha, instead of blending them over the old content.
        bg.setComposite(AlphaComposite.DstOut);
        bg.fillRect(0, 0, bounds.width, bounds.height);
        bg.setComposite(AlphaComposite.Src);
        bg.drawImage(image, 0, 0, bounds.width, bounds.height, null);
        bg.dispose();

        // Only the fast render schedules the smooth render. The smooth render never restarts the
        // timer, so it cannot cause a loop.
        if (!smooth) {
            timer.restart();
        }

    }

    /**
     * Computes the drawing rectangle from the image's natural size, the scale type and the
     * alignments. The result is an empty rectangle when there is no image, when the image size is
     * unknown, or when scaling is disabled.
     */
    private Rectangle computeBounds(int width, int height) {

        Rectangle bound = new Rectangle();
        if (image == null) {
            return bound;
        }

        int natWidth = image.getWidth(null);
        int natHeight = image.getHeight(null);

        // The Image API reports -1 when a dimension is not yet known.
        if (natWidth == -1 || natHeight == -1) {
            return bound;
        }


        if (scaleEnabled) {
            int scaledWidth = natWidth;
            int scaledHeight = natHeight;

            // InsideFit shrinks the image, keeping its proportions, until it fits in both
            // directions. For example, a 400×200 image in a 300×300 area gets a factor of 0.75 and
            // becomes 300×150. Since its height already fits, the second step does nothing. The
            // compound *= truncates each result to an int.
            if (scaleType == ImagePainter.ScaleType.InsideFit) {
                if (scaledWidth > width) {
                    float f = (float) width / scaledWidth;
                    scaledWidth *= f;
                    scaledHeight *= f;
                }
                if (scaledHeight > height) {
                    float f = (float) height / scaledHeight;
                    scaledWidth *= f;
                    scaledHeight *= f;
                }
            }

            // OutsideFit first shrinks the image to the width, then enlarges it until it covers
            // the height. The same 400×200 image in a 300×300 area becomes 300×150, then 600×300,
            // so it overflows horizontally.
            if (scaleType == ImagePainter.ScaleType.OutsideFit) {
                if (scaledWidth > width) {
                    float f = (float) width / scaledWidth;
                    scaledWidth *= f;
                    scaledHeight *= f;
                }
                if (scaledHeight < height) {
                    float f = (float) height / scaledHeight;
                    scaledWidth *= f;
                    scaledHeight *= f;
                }
            }

            // Distort ignores the proportions and fills the area exactly. A null scale type keeps
            // the natural size.
            if (scaleType == ImagePainter.ScaleType.Distort) {
                scaledWidth = width;
                scaledHeight = height;
            }

            // CENTER and RIGHT move the image horizontally. LEFT, a null alignment, or any other
            // value leaves x at 0. For example, centering 150 pixels in 300 gives 150 − 75 = 75,
            // and centering the 600-pixel OutsideFit result gives −150, which crops both sides
            // equally.
            if (getHorizontalAlignment() != null) switch (getHorizontalAlignment()) {
                case CENTER:
                    bound.x = (width / 2) - (scaledWidth / 2);
                    break;
                case RIGHT:
                    bound.x = width - scaledWidth;
                    break;
            }

            // Vertical placement follows the same pattern, with CENTER and BOTTOM as the only
            // values that move the image down from 0.
            if (getVerticalAlignment() != null) switch (getVerticalAlignment()) {
                case CENTER:
                    bound.y = (height / 2) - (scaledHeight / 2);
                    break;
                case BOTTOM:
                    bound.y = height - scaledHeight;
                    break;
            }

            bound.width = scaledWidth;
            bound.height = scaledHeight;
        }

        return bound;
    }

    /**
     * Returns whether scaling is enabled.
     *
     * @return the value of scaleEnabled property
     */
    public boolean isScaleEnabled() {
        return this.scaleEnabled;
    }

    /**
     * Sets whether scaling is enabled.
     *
     * @param newscaleEnabled new scaleEnabled value
     */
    public void setScaleEnabled(boolean newscaleEnabled) {
        // The previous value is read but has no effect. A change takes effect only at the next
        // re-render.
        boolean oldScaleEnabled = this.isScaleEnabled();

        this.scaleEnabled = newscaleEnabled;
    }

    /**
     * Returns the scaleType.
     *
     * @return the scaleType
     */
    public ImagePainter.ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * Sets the scale type.
     *
     * @param newScaleType new scale type
     */
    public void setScaleType(ImagePainter.ScaleType newScaleType) {
        // This does not re-render by itself. The new type applies the next time the size changes
        // or a new image is set.
        this.scaleType = newScaleType;
    }

    /**
     * Returns the scale factor.
     *
     * @return the value of scaleFactor property
     */
    public double getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Sets the scale factor.
     *
     * @param newscaleFactor the scale factor
     */
    public void setScaleFactor(double newscaleFactor) {
        double oldScaleFactor = this.getScaleFactor();

        this.scaleFactor = newscaleFactor;
    }


    /**
     * Returns whether the image is tiled to fill the surface.
     *
     * @return the value of tiled property
     */
    public boolean isTiled() {
        return this.tiled;
    }

    /**
     * Sets the tiling property.
     *
     * @param newtiled newtiled value
     */
    public void setTiled(boolean newtiled) {
        boolean oldTiled = this.isTiled();

        this.tiled = newtiled;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public void setSmooth(boolean smooth) {
        boolean oldSmooth = this.isSmooth();

        this.smooth = smooth;
    }

    public String toString() {
        return this.getClass().getSimpleName() + "[img=" + image + "]";
    }

    public void setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment horizontalAlignment) {
        // Read by computeBounds only at the next re-render.
        this.horizontalAlignment = horizontalAlignment;
    }

    public AbstractLayoutPainter.HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public AbstractLayoutPainter.VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }
}
