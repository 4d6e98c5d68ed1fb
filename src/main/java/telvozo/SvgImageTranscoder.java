package telvozo;

import java.awt.image.BufferedImage;

import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.ImageTranscoder;

/**
 * This class translate the imported SVG-Input to in-memory Image.
 *
 */

public class SvgImageTranscoder extends ImageTranscoder {

	final SvgImageLoader owner;

	/**
	 * Instantiates a new SvgImageTranscoder
	 *
	 * @param owner
	 *            the owner
	 */
	protected SvgImageTranscoder(SvgImageLoader owner) {

		super();
		this.owner = owner;
	}

	/**
	 * ARGB keeps the SVG's transparency.
	 */
	@Override
	public BufferedImage createImage(int width, int height) {

		return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * Stores the rendered image as the result of the owning loader.
	 */
	public void writeImage(BufferedImage img, TranscoderOutput output) {
		// This is the only place the loader's result is set; the output argument is not used.
		owner.result = img;
	}
}
