/*
 * Rasterizes an SVG document into a BufferedImage with the Batik transcoder. Each constructor
 * wraps its source in a TranscoderInput, and the setters collect transcoding hints such as size,
 * resolution, language and styles. render passes both to an SvgImageTranscoder, which writes the
 * finished image back into this loader's result field.
 */
package telvozo;

import java.awt.Dimension;
import java.awt.Paint;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.apache.batik.apps.rasterizer.SVGConverter;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscodingHints;
import org.apache.batik.transcoder.image.ImageTranscoder;
import org.apache.batik.transcoder.keys.BooleanKey;
import org.w3c.dom.svg.SVGDocument;

/**
 * The loader to load SVG-Images into an BufferedImage.
 *
 */
public class SvgImageLoader {

	protected TranscoderInput input;
	protected TranscodingHints hints = new TranscodingHints();

	/** The hint key for preserving the aspect ratio. */
	protected static final TranscodingHints.Key KEY_PRESERVE_ASPECT_RATIO = new BooleanKey();

	/** The rendered result. */
	protected BufferedImage result;

	/** The converter. */
	private SVGConverter converter;

	public SvgImageLoader(String uri) {
		input = new TranscoderInput(uri);
	}

	/**
	 * The URL is passed as its string form, so the transcoder resolves it as a URI.
	 */
	public SvgImageLoader(URL svgIconUrl) {
		input = new TranscoderInput(svgIconUrl.toString());
	}

	public SvgImageLoader(InputStream input) {
		this.input = new TranscoderInput(input);
	}

	public SvgImageLoader(Reader input) {
		this.input = new TranscoderInput(input);
	}

	public SvgImageLoader(SVGDocument svg) {
		this.input = new TranscoderInput(svg);
	}

	/**
	 * Render the SVG-File into an BufferedImage
	 *
	 * @return the buffered image
	 */
	public BufferedImage render() throws TranscoderException {
		// The output is null because the transcoder stores the image directly in result instead of
		// writing to a stream. Each call builds a new transcoder, and result holds whatever image
		// was last written.
		SvgImageTranscoder transcoder = new SvgImageTranscoder(this);
		transcoder.setTranscodingHints(hints);
		transcoder.transcode(input, null);
		return result;
	}

	/**
	 * Zero or negative widths are ignored and keep any earlier width hint.
	 */
	public void setWidth(float width) {
		if (width > 0) {
			hints.put(ImageTranscoder.KEY_WIDTH, new Float(width));
		}
	}

	public void setPreserveAspectRatio(boolean preserveAspectRatio)

	{
		if (preserveAspectRatio) {
			// Stored under a boolean transcoder hint key.
			hints.put(KEY_PRESERVE_ASPECT_RATIO, Boolean.valueOf(preserveAspectRatio));
		} else {
			// Turning it off removes the hint rather than storing false.
			hints.remove(KEY_PRESERVE_ASPECT_RATIO);
		}
	}

	/**
	 * Zero or negative heights are ignored and keep any earlier height hint.
	 */
	public void setHeight(float height) {
		if (height > 0) {
			hints.put(ImageTranscoder.KEY_HEIGHT, new Float(height));
		}
	}

	public void setLanguage(String lang) {
		hints.put(ImageTranscoder.KEY_LANGUAGE, lang);
	}

	public void setPixelUnitToMillimeter(float millimeters) {
		hints.put(ImageTranscoder.KEY_PIXEL_UNIT_TO_MILLIMETER, new Float(millimeters));
	}

	/**
	 * Converts dots per inch into millimeters per pixel: 96 dpi gives 25.4 / 96, about 0.265 mm.
	 */
	public void setDpi(int dpi) {
		setPixelUnitToMillimeter(25.4f / dpi);
	}

	public void setUserStylesheetUri(String uri) {
		hints.put(ImageTranscoder.KEY_USER_STYLESHEET_URI, uri);
	}

	public void setValidating(boolean validate) {
		hints.put(ImageTranscoder.KEY_XML_PARSER_VALIDATING, (validate ? Boolean.TRUE : Boolean.FALSE));
	}

	public void setMedia(String media) {
		hints.put(ImageTranscoder.KEY_MEDIA, media);
	}

	public void setAlternateStylesheet(String alternatStylesheet) {
		hints.put(ImageTranscoder.KEY_ALTERNATE_STYLESHEET, alternatStylesheet);
	}

	public void setBackgroundColor(Paint paint) {
		hints.put(ImageTranscoder.KEY_BACKGROUND_COLOR, paint);
	}

	/**
	 * Only positive dimensions are applied, so 200x0 sets the width alone and leaves any earlier
	 * height hint.
	 */
	public void setSize(Dimension imageSize) {
		if (imageSize.width > 0)
			setWidth(imageSize.width);
		if (imageSize.height > 0)
			setHeight(imageSize.height);
	}

}
