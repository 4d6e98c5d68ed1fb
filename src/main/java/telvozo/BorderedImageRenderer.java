/*
 * Slices a source image into a three-by-three grid of corner, edge and center pieces and composes
 * them into a new image of any requested size. loadImage fetches the source through
 * ImageCacheUtil, optionally shifts its hue, and then computeSlices cuts the pieces along the
 * insets. renderImage later reads those pieces and the slice offsets to draw the grid, an optional
 * content sub-image and debug outlines. Corners keep their own size while edges and the center are
 * stretched or tiled according to the fill mode, and finished images can be stored on disk and
 * reused when image caching is enabled.
 */
package telvozo;

import com.jhlabs.image.HSBAdjustFilter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Logger;

import org.jdesktop.swingx.painter.RectanglePainter;

/**
 * This class draws an background image for a panel in 9-Slice fashion
 *
 */

public class BorderedImageRenderer {
	/**
	 * The nine pieces are null until computeSlices assigns them as sub-images of the source;
	 * renderImage skips any piece that is null.
	 */
	public BufferedImage topLeft = null;
	public BufferedImage topCenter = null;
	public BufferedImage topRight = null;

	public BufferedImage middleLeft = null;
	public BufferedImage middleCenter = null;
	public BufferedImage middleRight = null;

	public BufferedImage bottomLeft = null;
	public BufferedImage bottomCenter = null;
	public BufferedImage bottomRight = null;

	/**
	 * Slice offsets and sizes measured in the source image by computeSlices. renderImage reads
	 * centerX and centerY from here but computes its own local center width, center height, right
	 * x and bottom y for the target size.
	 */
	public int centerX;
	public int rightX;
	public int centerY;
	public int bottomY;
	public int leftWidth;
	public int centerWidth;
	public int rightWidth;
	public int topHeight;
	public int centerHeight;
	public int bottomHeight;
	/**
	 * Set by loadImage even when the URL is null; it is part of the disk cache key and is re-read
	 * by setHueAdjustment.
	 */
	private URL sourceUrl;

	private Component component;
	private Logger logger = Logger.getLogger(getClass().getName());
	private BufferedImage unusedImage;
	/**
	 * The loaded image, replaced by its hue-filtered copy when hue adjustment is on; every slice
	 * is a sub-image of it.
	 */
	private BufferedImage sourceImage;
	/**
	 * Border widths in source pixels: left and right give the fixed column widths, top and bottom
	 * the fixed row heights.
	 */
	private Insets insets;
	/**
	 * Optional source region that computeSlices copies out as contentImage; renderImage draws that
	 * copy on top of the grid. Only the three-argument constructor sets it.
	 */
	private Rectangle contentRect;
	private BufferedImage contentImage;

	/**
	 * Fill-mode and alignment codes share one int range, so several names are equal: STRETCH and
	 * FIT are both 2, ALIGN_TOP and ALIGN_BOTTOM are both 1, NONE and ALIGN_CENTER are both 0.
	 * Compare each field only against its own group.
	 */
	public static final int TILE_VERTICAL = 4;
	public static final int TILE_HORIZONTAL = 3;
	public static final int STRETCH = 2;
	public static final int ALIGN_TOP = 1;
	public static final int FIT = 2;
	public static final int ALIGN_CENTER = 0;
	public static final int NONE = 0;
	public static final int ALIGN_BOTTOM = 1;

	private int fillMode = NONE;

	public int getFillMode() {
		return fillMode;
	}

	/**
	 * Takes effect at the next renderImage and also changes the disk cache key.
	 */
	public void setFillMode(int fillMode) {
		this.fillMode = fillMode;
	}

	/**
	 * Shared by all instances; when true, renderImage outlines each slice in the outline color
	 * from UpdateController.
	 */
	public static boolean debugOutline = false;
	private float hueFactor = 0;
	private boolean hueEnabled = false;
	/**
	 * Shared pixel adjustment. At the default -1 it shortens the center by one pixel and moves the
	 * right column one pixel left. In the tiling loops it is subtracted from the tile count, which
	 * adds one tile.
	 */
	public static int gap = -1;
	/**
	 * Vertical placement of contentImage: ALIGN_CENTER centers it, and any other value keeps
	 * contentRect.y.
	 */
	private int alignment = ALIGN_CENTER;

	/**
	 * Uses a 10-pixel inset on every side.
	 */
	public BorderedImageRenderer(Component component) {
		this(component, new Insets(10, 10, 10, 10));
	}

	public BorderedImageRenderer(Component component, Insets insets) {
		this.component = component;
		if (insets != null)
			this.insets = insets;
		else
			this.insets = new Insets(10, 10, 10, 10);
	}

	/**
	 * Stores the insets as given, with no default applied. contentRect later narrows the center
	 * column in computeSlices and is cut out as the content image.
	 */
	public BorderedImageRenderer(Component component, Insets insets, Rectangle contentRect) {
		this.component = component;
		this.insets = insets;
		this.contentRect = contentRect;
	}

	public URL getSourceUrl() {
		return sourceUrl;
	}

	public Insets getInsets() {
		return insets;
	}

	public void setInsets(Insets insets) {
		this.insets = insets;
	}

	/**
	 * Builds the nine-slice image at the requested size, or returns the cached copy for this
	 * source URL, size, hue, fill mode and insets when caching is on.
	 */
	public BufferedImage renderImage(Dimension size) {
		// Find if the image already exists in cache
		BufferedImage result = null;
		// The cache name starts from the source URL and target size. The hue factor (blank when
		// hue is off), the fill mode and the top, left, bottom and right insets are then inserted
		// before the .png suffix, e.g. ending in _0.5_2_10-10-10-10.png.
		String cacheFilename = ImageCacheUtil.scaledCachePath(sourceUrl, size);
		if (cacheFilename != null)
			cacheFilename = cacheFilename.replaceFirst("\\.png$", "_" + (hueEnabled ? hueFactor : "") + "_" + fillMode + "_"
					+ insets.top + "-" + insets.left + "-" + insets.bottom + "-" + insets.right + ".png");
		// The lookup runs only when caching is enabled; a hit skips all drawing.
		if (ImageUtils.getCacheEnabled())
			result = ImageCacheUtil.loadCachedImage(cacheFilename);
		if (result != null)
			return result;

		// Not in cache

		result = ImageUtils.createCompatibleImage(size.width, size.height, Transparency.TRANSLUCENT);

		Graphics2D g2 = result.createGraphics();
		// In fill modes 1, NONE, TILE_HORIZONTAL and FIT (which also covers STRETCH) the center
		// spans the target width between the insets plus gap: a width of 200 with insets of 10
		// gives 179. Any other mode keeps the source's center width, or 0 when no image is loaded.
		int centerWidth = 0;
		if (fillMode == 1 || fillMode == NONE || fillMode == TILE_HORIZONTAL || fillMode == FIT) {
			centerWidth = size.width - insets.right - insets.left + gap;
		} else if (sourceImage != null) // Tiled modes dont scale
			centerWidth = sourceImage.getWidth(null) - insets.right - insets.left + gap;

		// Modes STRETCH/FIT, NONE and TILE_VERTICAL fill the target height: a height of 100 with
		// insets of 10 gives a center of 80 and a bottom row at 90. Other modes keep the source
		// center height and place the bottom row after the top and middle pieces plus gap. Both
		// values stay 0 when there is no middle piece.
		int centerHeight = 0;
		int bottomY = 0;
		if (fillMode == STRETCH || fillMode == NONE || fillMode == TILE_VERTICAL || fillMode == FIT) {
			centerHeight = size.height - insets.top - insets.bottom;
			bottomY = size.height - insets.bottom;
		} else {
			// Tiled mode?
			if (middleCenter != null) {
				centerHeight = middleCenter.getHeight();
				bottomY = topCenter.getHeight() + middleCenter.getHeight() + gap;
			}

		}
		// A width of 200 with a right inset of 10 puts the right column at 189 at the default gap.
		int rightX = size.width - insets.right + gap;

		// Top row (top)
		if (topLeft != null)
			g2.drawImage(topLeft, 0, 0, topLeft.getWidth(), topLeft.getHeight(), null);

		// Corners are drawn at their own size; the edge pieces between them start at the
		// source-based centerX and stretch to centerWidth.
		if (topCenter != null)
			g2.drawImage(topCenter, centerX, 0, centerWidth, topCenter.getHeight(), null);

		if (topRight != null)
			g2.drawImage(topRight, rightX, 0, topRight.getWidth(), topRight.getHeight(), null);

		// Middle row
		if (middleLeft != null)
			g2.drawImage(middleLeft, 0, centerY, middleLeft.getWidth(), centerHeight, null);

		if (middleCenter != null) {
			// Only whole tiles are drawn, each stretched to centerHeight. For example, 179 / 40 =
			// 4 tiles, and subtracting a gap of -1 gives 5.
			if (fillMode == TILE_HORIZONTAL) {
				// TODO: precompute once
				int count = centerWidth / middleCenter.getWidth() - gap;
				int i = 0;
				while (count > 0) {
					g2.drawImage(middleCenter, centerX + i * middleCenter.getWidth(), centerY, middleCenter.getWidth(), centerHeight, null);
					count--;
					i++;
				}
			} else if (fillMode == TILE_VERTICAL) {
				// TODO: precompute once
				int count = centerHeight / middleCenter.getHeight() - gap;
				// Vertical tiling works the same way, stacking tiles of the source center height,
				// each stretched to centerWidth.
				int i = 0;
				while (count > 0) {
					g2.drawImage(middleCenter, centerX, centerY + i * middleCenter.getHeight(), centerWidth, middleCenter.getHeight(), null);
					count--;
					i++;
				}
			} else {
				// All other modes stretch the single center piece over the whole center area.
				g2.drawImage(middleCenter, centerX, centerY, centerWidth, centerHeight, null);
			}
		}

		if (middleRight != null)
			g2.drawImage(middleRight, rightX, centerY, middleRight.getWidth(), centerHeight, null);

		// Bottom row
		if (bottomLeft != null)
			g2.drawImage(bottomLeft, 0, bottomY, bottomLeft.getWidth(), bottomLeft.getHeight(), null);

		if (bottomCenter != null)
			g2.drawImage(bottomCenter, centerX, bottomY, centerWidth, bottomCenter.getHeight(),
					null);

		if (bottomRight != null)
			g2.drawImage(bottomRight, rightX, bottomY, bottomRight.getWidth(), bottomRight.getHeight(),
					null);

		// Draw content
		if (contentImage != null) {
			// Content is centered horizontally; vertical position depends on the alignment
			int contentOffsetX = (int) (size.width / 2 - contentRect.getWidth() / 2.0);
			int contentOffsetY = contentRect.y;

			// A 200x100 target with a 50x20 content rectangle puts the content at x 75 and, when
			// centered, at y 40.
			if (alignment == ALIGN_CENTER) {
				contentOffsetY = (int) (size.height / 2 - contentRect.getHeight() / 2.0);
			} else if (alignment == ALIGN_TOP)
				contentOffsetY = contentRect.y;
			g2.drawImage(contentImage, contentOffsetX, contentOffsetY, null);
		}

		// Each outline is a transparent-filled rectangle in the current color. The painter draws
		// at the origin, so the graphics are translated to the slice position and back, and the
		// clip is cleared after each slice.
		if (debugOutline) {
			// paint outline
			final Color outlinePaint = new Color(0, 0, 0, 0);

			g2.setColor(UpdateController.getOutlineColor());

			if (topLeft != null) {
				new RectanglePainter(outlinePaint, g2.getColor()).paint(g2, null, topLeft.getWidth(), topLeft.getHeight());
				g2.setClip(null);
			}
			if (topCenter != null) {
				RectanglePainter centerFiller = (new RectanglePainter(outlinePaint, g2.getColor()));
				g2.translate(centerX, 0);
				centerFiller.paint(g2, null, centerWidth, topCenter.getHeight());
				g2.translate(-centerX, 0);
				g2.setClip(null);
			}
			if (topRight != null) {
				RectanglePainter centerFiller = (new RectanglePainter(outlinePaint, g2.getColor()));
				// The right-column outlines use the source-based field rightX, not the local
				// target value.
				g2.translate(this.rightX, 0);
				centerFiller.paint(g2, null, topRight.getWidth(), topRight.getHeight());
				g2.translate(-this.rightX, 0);
				g2.setClip(null);
			}
			if (middleLeft != null) {
				RectanglePainter centerFiller = (new RectanglePainter(outlinePaint, g2.getColor()));
				g2.translate(0, centerY);
				centerFiller.paint(g2, null, middleLeft.getWidth(), centerHeight);
				g2.translate(0, -centerY);
				g2.setClip(null);
			}
			// The center outline is drawn even when there is no middle piece.
			RectanglePainter centerFiller = (new RectanglePainter(outlinePaint, g2.getColor()));
			g2.translate(centerX, centerY);
			centerFiller.paint(g2, null, centerWidth, centerHeight);
			g2.translate(-centerX, -centerY);
			g2.setClip(null);
			if (middleRight != null) {
				RectanglePainter clipping2 = (new RectanglePainter(outlinePaint, g2.getColor()));
				g2.translate(this.rightX, centerY);
				clipping2.paint(g2, null, middleRight.getWidth(), centerHeight);
				g2.translate(-this.rightX, -centerY);

				g2.setClip(null);
			}
			if (bottomLeft != null) {
				RectanglePainter clipping3 = (new RectanglePainter(outlinePaint, g2.getColor()));
				g2.translate(0, bottomY);
				clipping3.paint(g2, null, bottomLeft.getWidth(), bottomLeft.getHeight());
				g2.translate(0, -bottomY);
				g2.setClip(null);
			}
			if (bottomCenter != null) {
				RectanglePainter clipping4 = (new RectanglePainter(outlinePaint, g2.getColor()));
				g2.translate(centerX, bottomY);
				clipping4.paint(g2, null, centerWidth, bottomCenter.getHeight());
				g2.translate(-centerX, -bottomY);
				g2.setClip(null);
			}
			if (bottomRight != null) {
				RectanglePainter clipping4 = (new RectanglePainter(outlinePaint, g2.getColor()));
				g2.translate(this.rightX, bottomY);
				clipping4.paint(g2, null, bottomRight.getWidth(), bottomRight.getHeight());
				g2.translate(-this.rightX, -bottomY);
				g2.setClip(null);
			}
		}

		g2.dispose();

		// The image is saved under the same name used for the lookup, so the next call with the
		// same size and settings loads it from disk.
		if (ImageUtils.getCacheEnabled())
			ImageCacheUtil.savePng(cacheFilename, result);

		return result;
	}

	/**
	 * Scales the whole source without slicing, so the borders scale too. The result is copied into
	 * a bitmask-transparent BufferedImage, and an image must already be loaded.
	 */
	public BufferedImage renderScaled(Dimension size) {
		Image scaled = sourceImage.getScaledInstance(size.width, size.height, Image.SCALE_FAST);
		return toBufferedImage(scaled);
	}

	/**
	 * Returns null until an image has been loaded.
	 */
	public Dimension getImageSize() {
		if (sourceImage == null)
			return null;

		return new Dimension(sourceImage.getWidth(null), sourceImage.getHeight(null));
	}

	/**
	 * A null URL only clears the stored URL and keeps the previous image and slices. If the loaded
	 * image reports a negative size, the failure is logged and the slices are not recut.
	 */
	public void loadImage(URL source) {
		this.sourceUrl = source;
		if (source == null)
			return;

		sourceImage = ImageCacheUtil.loadBufferedImage(source);

		if (sourceImage.getWidth(null) >= 0 && sourceImage.getHeight(null) >= 0) {
			if (hueEnabled)
				applyHueFilter();
			computeSlices();
		} else
			logger.warning("Failed loading image =" + source);

	}

	/**
	 * Replaces sourceImage with a copy of the same size and pixel type whose hue is adjusted by
	 * hueFactor. It must run before computeSlices for the slices to carry the shift.
	 */
	private void applyHueFilter() {
		HSBAdjustFilter hsbAdjustFilter = new HSBAdjustFilter();
		hsbAdjustFilter.setHFactor(hueFactor);
		BufferedImage bufferedImage = new BufferedImage(sourceImage.getWidth(null), sourceImage.getHeight(null),
				sourceImage.getType());

		sourceImage = hsbAdjustFilter.filter(sourceImage, bufferedImage);
	}

	public BufferedImage getSourceImage() {
		return sourceImage;
	}

	/**
	 * Redraws any Image into a compatible buffer of the same size with bitmask transparency, so
	 * each pixel ends up fully opaque or fully transparent. Returns null for null input.
	 */
	public static BufferedImage toBufferedImage(Image image) {
		if (image == null)
			return null;

		BufferedImage bufferedImage = ImageUtils.createCompatibleImage(image.getWidth(null),
				image.getHeight(null), Transparency.BITMASK);

		Graphics2D imageGraphics = (Graphics2D) bufferedImage.getGraphics();
		imageGraphics.drawImage(image, 0, 0, image.getWidth(null), image.getHeight(null), null);
		imageGraphics.dispose();

		return bufferedImage;
	}

	/**
	 * The pieces are sub-images and share the source's pixels. A 100x60 source with insets of 10
	 * gives center x 10, right x 90, center y 10, bottom y 50 and an 80x40 center. With a content
	 * rectangle, the center column instead ends where that rectangle starts.
	 */
	private void computeSlices() {
		if (sourceImage == null)
			return;

		final int sourceWidth = sourceImage.getWidth();
		int sourceHeight = sourceImage.getHeight();

		// Specify the inner rectangle.
		centerX = insets.left;
		rightX = sourceWidth - insets.right;
		centerY = insets.top;
		bottomY = sourceHeight - insets.bottom;

		// - specify the width and height of each rectangle and the center width/height
		leftWidth = insets.left;

		centerWidth = 0;
		if (contentRect != null) {
			centerWidth = contentRect.x - centerX;
			// Cache the content image
			contentImage = sourceImage.getSubimage(contentRect.x, contentRect.y, contentRect.width, contentRect.height);
		} else {
			centerWidth = sourceWidth - insets.right - insets.left;
		}

		rightWidth = insets.right;
		topHeight = insets.top;
		centerHeight = sourceHeight - insets.bottom - insets.top;
		bottomHeight = insets.bottom;

		// Extract the 9 images.
		if (topHeight > 0) {
			// A row with zero height is skipped and its fields are not reassigned. Corner and side
			// pieces also need a nonzero side inset.
			if (leftWidth > 0)
				topLeft = sourceImage.getSubimage(0, 0, leftWidth, topHeight);
			topCenter = sourceImage.getSubimage(centerX, 0, centerWidth, topHeight);
			if (rightWidth > 0)
				topRight = sourceImage.getSubimage(rightX, 0, rightWidth, topHeight);
		}

		if (centerHeight > 0) {
			if (leftWidth > 0 && centerHeight > 0)
				middleLeft = sourceImage.getSubimage(0, centerY, leftWidth, centerHeight);
			middleCenter = sourceImage.getSubimage(centerX, centerY, centerWidth, centerHeight);
			if (rightWidth > 0 && centerHeight > 0)
				middleRight = sourceImage.getSubimage(rightX, centerY, rightWidth, centerHeight);
		}

		if (bottomHeight > 0) {
			if (leftWidth > 0)
				bottomLeft = sourceImage.getSubimage(0, bottomY, leftWidth, bottomHeight);
			bottomCenter = sourceImage.getSubimage(centerX, bottomY, centerWidth, bottomHeight);
			if (rightWidth > 0)
				bottomRight = sourceImage.getSubimage(rightX, bottomY, rightWidth, bottomHeight);
		}
	}

	/**
	 * Acts immediately only when an image is loaded. The source is reloaded from the stored URL so
	 * the filter works on unfiltered pixels instead of stacking on an earlier shift, then the
	 * slices are recut and the component repainted. Otherwise the settings apply at the next
	 * loadImage.
	 */
	public void setHueAdjustment(boolean hueEnabled, float hueFactor) {
		this.hueFactor = hueFactor;
		this.hueEnabled = hueEnabled;
		// Reload -> clear images
		if (sourceImage != null) {
			sourceImage = ImageCacheUtil.loadBufferedImage(getSourceUrl());
			if (hueEnabled)
				applyHueFilter();
			computeSlices();

			component.repaint();
		}
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

}
