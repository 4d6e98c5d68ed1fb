/*
 * Paints a component background by cutting a loaded image into nine pieces along the insets. The
 * edges and center stretch to the painted size while the corners keep their own size. The image is
 * loaded once in the constructor; doPaint rebuilds the scaled image only when the painted size
 * differs from the last one, then draws it. Insets must be set first, because doPaint skips the
 * rebuild while they are null.
 */
package telvozo;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.jdesktop.swingx.painter.AbstractPainter;

/**
 * This class draws an background image for a panel in 9-Slice fashion.
 *
 */
public class NineSlicePainter extends AbstractPainter {

	/** The logger. */
	private Logger logger = Logger.getAnonymousLogger();

	/** The scaled image. */
	private Image scaledImage;

	/** The source image. */
	private Image sourceImage;

	/** The insets. */
	protected Insets insets;

	/** The use alternate. */
	private boolean useAlternate = false;

	/** The original image. */
	private Image originalImage;

	/**
	 * Instantiates a new nine slice painter.
	 * 
	 * @param component
	 *            the component
	 * @param bgImageUrl
	 *            the bg image url
	 */
	public NineSlicePainter(JComponent component, URL bgImageUrl) {

		new MediaTracker(component);
		logger.fine("Loading Panel Background from " + bgImageUrl);
		// When no image is loaded, updateScaledImage does nothing and nothing is painted.
		originalImage = ImageUtils.loadImage(bgImageUrl);

	}

	/**
	 * Builds the scaled image when the size changes, then draws it.
	 */
	@Override
	protected void doPaint(Graphics2D g, Object panel, int width, int height) {
		System.out.println("isDirty() = " + this.isDirty());
		// Keeps one image per size: repainting at 300x200 twice renders the slices once. A zero
		// width or height never triggers a render.
		if (insets != null && width > 0 && height > 0
				&& (scaledImage == null || scaledImage.getWidth(null) != width
						|| scaledImage.getHeight(null) != height)) {
			updateScaledImage(new Dimension(width, height));
		}

		if (useAlternate) {
			if (sourceImage != null)
				g.drawImage(sourceImage, 0, 0, null);
		} else {
			if (scaledImage != null)
				g.drawImage(scaledImage, 0, 0, null);
		}
	}

	public Insets getInsets() {
		return insets;
	}

	public void setInsets(Insets insets) {
		this.insets = insets;
	}

	/**
	 * Keeps the previous scaled image when there is no original image.
	 */
	private void updateScaledImage(Dimension size) {
		if (originalImage != null) {
			BufferedImage newScaledImage = renderSlices(originalImage, size);
			this.scaledImage = newScaledImage;
		}
	}

	/**
	 * Copying to a buffer makes getSubimage available for any Image type. The image's size must
	 * already be known, since getWidth returns -1 while an image is still loading.
	 */
	protected BufferedImage copyToBuffered(Image image) {
		BufferedImage bufferedImage = ImageUtils.createCompatibleImage(image.getWidth(null),
				image.getHeight(null), Transparency.TRANSLUCENT);

		Graphics2D imageGraphics = (Graphics2D) bufferedImage.getGraphics();
		imageGraphics.drawImage(image, 0, 0, image.getWidth(null), image.getHeight(null), null);
		imageGraphics.dispose();
		return bufferedImage;

	}

	/**
	 * Source offsets come from the source size and destination offsets from the target size, with
	 * the same insets for both. A 60x40 source drawn at 300x200 with insets of 10 cuts a 40x20
	 * center and stretches it to 280x180, with the right column at x 290 and the bottom row at y
	 * 190.
	 */
	private BufferedImage renderSlices(Image image, Dimension size) {
		// Create the target image in the requested size.

		BufferedImage scaledImage = ImageUtils.createCompatibleImage(size.width, size.height,
				Transparency.TRANSLUCENT);

		Graphics2D g2 = scaledImage.createGraphics();

		BufferedImage source = copyToBuffered(image);
		final int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		// - specify the width and height of each rectangle and the center
		// width/height
		int centerX = insets.left;
		int rightX = sourceWidth - insets.right;
		int centerY = insets.top;
		int bottomY = sourceHeight - insets.bottom;

		// Source (Original) dimensions
		int leftWidth = insets.left;
		int centerWidth = sourceWidth - insets.right - insets.left;
		int rightWidth = insets.right;
		int topHeight = insets.top;
		int centerHeight = sourceHeight - insets.bottom - insets.top;
		int bottomHeight = insets.bottom;

		// Destination dimensions (Scaled)

		int sCenterWidth = size.width - insets.right - insets.left;
		// As with the source sizes, both the top and bottom insets are subtracted here.
		int sCenterHeight = size.height - insets.bottom - insets.top;
		int sRightX = size.width - insets.right;
		int sBottomY = size.height - insets.bottom;


		// Extract the 9 images
		final BufferedImage topLeft = source.getSubimage(0, 0, leftWidth, topHeight);
		// getSubimage needs a positive width and height, so every inset and both source center
		// dimensions must be above zero.
		final BufferedImage topCenter = source.getSubimage(centerX, 0, centerWidth, topHeight);
		final BufferedImage topRight = source.getSubimage(rightX, 0, rightWidth, topHeight);
		final BufferedImage middleLeft = source.getSubimage(0, centerY, leftWidth, centerHeight);
		final BufferedImage middleCenter = source.getSubimage(centerX, centerY, centerWidth,
				centerHeight);
		final BufferedImage middleRight = source.getSubimage(rightX, centerY, rightWidth,
				centerHeight);
		final BufferedImage bottomLeft = source.getSubimage(0, bottomY, leftWidth, bottomHeight);
		final BufferedImage bottomCenter = source.getSubimage(centerX, bottomY, centerWidth,
				bottomHeight);
		final BufferedImage bottomRight = source.getSubimage(rightX, bottomY, rightWidth,
				bottomHeight);

		// Draw tiles
		g2.drawImage(topLeft, 0, 0, topLeft.getWidth(), topLeft.getHeight(), null);
		// Top and bottom edges stretch only horizontally, the side edges only vertically, and the
		// center in both directions.
		g2.drawImage(topCenter, centerX, 0, sCenterWidth, topCenter.getHeight(), null);
		g2.drawImage(topRight, sRightX, 0, topRight.getWidth(), topRight.getHeight(), null);
		g2.drawImage(middleLeft, 0, centerY, middleLeft.getWidth(), sCenterHeight, null);
		g2.drawImage(middleCenter, centerX, centerY, sCenterWidth, sCenterHeight, null);
		g2.drawImage(middleRight, sRightX, centerY, middleRight.getWidth(), sCenterHeight, null);
		g2.drawImage(bottomLeft, 0, sBottomY, bottomLeft.getWidth(), bottomLeft.getHeight(), null);
		g2.drawImage(bottomCenter, centerX, sBottomY, sCenterWidth, bottomCenter.getHeight(), null);
		g2.drawImage(bottomRight, sRightX, sBottomY, middleRight.getWidth(),
				bottomRight.getHeight(), null);

		g2.dispose();

		return scaledImage;
	}
}
