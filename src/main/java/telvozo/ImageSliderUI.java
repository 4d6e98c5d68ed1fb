/*
 * Base slider look that draws its track and thumb from images. The images are either loaded from
 * URLs or, in paint style, rendered into buffers by a subclass through renderTrackImage. installUI
 * fills in missing hover and fill URLs from the plain ones, loads the images and pins the slider's
 * size to the track image, so URLs and styles must be set before installation. The geometry
 * overrides put content at the origin and shrink the track by the thumb size so the thumb centre
 * can reach both ends. The hovered flag, set by ImageSliderTrackListener, switches painting to the
 * hover thumb and track images.
 */
package telvozo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

public abstract class ImageSliderUI extends BasicSliderUI {
	public static final String PAINT_STYLE = "paint";
	public static final String IMAGES_STYLE = "images";

	public static final int MODE_NONE = 0;
	public static final int MODE_ONE = 1;

	public String thumbStyle = PAINT_STYLE;
	public String trackStyle = PAINT_STYLE;
	/**
	 * MODE_ONE makes paintTrackOn fill from the middle even when the range has no negative part.
	 */
	protected int centerMode = MODE_NONE;

	protected Image trackImage;
	protected Image trackOnImage;
	protected Image trackOverImage;
	protected Image thumbImage;
	protected Image thumbFocusImage;
	protected boolean hovered = false;

	protected URL trackUrl;
	protected URL trackOverUrl;
	protected URL thumbUrl;
	protected URL thumbFocusUrl;
	protected URL trackOnUrl;

	protected Rectangle thumbSize = new Rectangle(0, 0, 0, 0);
	protected int sliderRange;

	protected RenderingHints renderingHints;
	protected Color backgroundColor = Color.white;
	protected Color tickColor = Color.red;

	protected Logger logger;

	public ImageSliderUI(JSlider slider) {
		super(slider);
		this.slider = slider;
		logger = Logger.getLogger(getClass().getName());
		focusInsets = new Insets(0, 0, 0, 0);

	}

	JSlider getSlider() {
		return slider;
	}

	Rectangle getThumbRect() {
		return thumbRect;
	}

	public String getThumbStyle() {
		return thumbStyle;
	}

	public void setThumbStyle(String thumbStyle) {
		this.thumbStyle = thumbStyle;
	}

	public String getTrackStyle() {
		return trackStyle;
	}

	public void setTrackStyle(String trackStyle) {
		this.trackStyle = trackStyle;
	}

	public int getCenterMode() {
		return centerMode;
	}

	public void setCenterMode(int centerMode) {
		this.centerMode = centerMode;
	}

	public Image getThumbImage() {
		Image img = thumbImage;
		if (hovered) {
			img = thumbFocusImage;
		}
		return img;
	}

	public void setThumbFocusUrl(URL thumbFocusUrl) {
		this.thumbFocusUrl = thumbFocusUrl;
	}

	public void setThumbUrl(URL thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setTrackOverUrl(URL trackOverUrl) {
		this.trackOverUrl = trackOverUrl;
	}

	public void setTrackOnUrl(URL trackOnUrl) {
		this.trackOnUrl = trackOnUrl;
	}

	public void setTrackUrl(URL trackUrl) {
		this.trackUrl = trackUrl;
	}

	public void setThumbSize(Rectangle thumbSize) {
		this.thumbSize = thumbSize;
	}

	@Override
	protected void calculateContentRect() {
		// Focus insets are zeroed before the base calculation so no padding is reserved; the
		// content rect is then forced to the track image size at the origin.
		focusInsets = new Insets(0, 0, 0, 0);

		super.calculateContentRect();

		if (trackImage != null) {
			contentRect.width = trackImage.getWidth(null);
			contentRect.height = trackImage.getHeight(null);
		}

		contentRect.x = 0;
		contentRect.y = 0;
	}

	@Override
	protected void calculateThumbSize() {
		super.calculateThumbSize();

		if (thumbImage != null) {
			thumbRect.width = thumbImage.getWidth(null);
			thumbRect.height = thumbImage.getHeight(null);
		}

		thumbRect.x = 0;
		thumbRect.y = 0;
	}

	@Override
	protected void calculateTrackRect() {
		super.calculateTrackRect();

		if (trackImage != null) {
			// Track rect is the image minus the thumb, offset by half a thumb: a 200-wide track
			// image with a 20-wide thumb gives x 10 and width 180, so thumb centres run from 10 to
			// 190.
			trackRect.width = trackImage.getWidth(null) - thumbRect.width;
			trackRect.height = trackImage.getHeight(null) - thumbRect.height;
		}

		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			trackRect.x = thumbRect.width / 2;
			trackRect.y = 0;
		} else {
			trackRect.y = thumbRect.height / 2;
			trackRect.x = 0;

		}

	}

	@Override
	protected void calculateGeometry() {
		// Thumb size must come first because the track rect subtracts it.
		calculateThumbSize();
		calculateTrackBuffer();

		calculateTrackRect();
		calculateTickRect();
		calculateLabelRect();
		calculateFocusRect();
		calculateContentRect();
		calculateThumbLocation();
	}

	@Override
	protected TrackListener createTrackListener(JSlider s) {
		return new ImageSliderTrackListener(this);
	}

	public abstract void setFocused(boolean explodeSamples);

	/**
	 * Centres the current thumb image horizontally on the track and vertically on the value's y
	 * position, which fits a vertical slider.
	 */
	public Point getThumbLocation() {
		Point location = new Point(0, 0);
		Image im = thumbImage;
		if (hovered) {
			im = thumbFocusImage;
		}
		location.x = trackImage.getWidth(null) / 2 - im.getWidth(null) / 2;
		location.y = yPositionForValue(slider.getValue())
				- (im.getHeight(null) / 2) - 1;
		return location;
	}

	protected int getTrackWidth() {
		return trackImage.getWidth(null);
	}

	public double getCurrentValue() {
		// Only works when the slider is a DecimalSlider; the cast throws ClassCastException for
		// any other JSlider.
		return ((DecimalSlider) slider).getScaledValue();
	}

	@Override
	public void installUI(JComponent c) {
		focusInsets = new Insets(0, 0, 0, 0);

		super.installUI(c);

		// Range as it stands at install, e.g. 0 to 100 gives 100; later model changes do not
		// update it.
		sliderRange = slider.getMaximum() - slider.getMinimum();

		logger.info("Loading Images...");

		// Missing variants fall back to the plain URLs, so with only thumb and track URLs set, the
		// hover and fill images are copies of the plain ones.
		if (thumbFocusUrl == null) {
			thumbFocusUrl = thumbUrl;
		}

		if (trackOverUrl == null) {
			trackOverUrl = trackUrl;
		}

		if (trackOnUrl == null) {
			trackOnUrl = trackUrl;
		}

		// load thumb image
		if (thumbStyle.equals(IMAGES_STYLE)) {
			if (thumbUrl == null) {
				logger.info("Failed loading slider thumb image");

			} else {
				thumbImage = ImageUtils.loadImage(thumbUrl);
				logger.fine("PitchThumb image loaded: " + thumbImage);

				thumbFocusImage = ImageUtils.loadImage(thumbFocusUrl);
				logger.fine("PitchThumbFocus image loaded: " + thumbFocusImage);
			}

		} else if (thumbStyle.equals(PAINT_STYLE)) {
		}

		if (trackStyle.equals(IMAGES_STYLE)) {

			// load track img
			if (trackUrl == null) {
				logger.info("Failed loading slider track");

			} else {
				trackImage = ImageUtils.loadImage(trackUrl);
				logger.fine("trackImg image loaded: " + trackImage);

				trackOverImage = ImageUtils.loadImage(trackOverUrl);
				logger.fine("trackOverImg image loaded: " + trackOverImage);

				if (trackOnUrl != null) {
					trackOnImage = ImageUtils.loadImage(trackOnUrl);
					logger.fine("trackOnImg image loaded: " + trackOnImage);
				}

				// A horizontal slider takes the track width and the taller of the track and thumb
				// heights, e.g. a 200 by 10 track with a 20-high thumb gives 200 by 20; a vertical
				// one takes the track size as is.
				if (slider.getOrientation() == JSlider.HORIZONTAL) {
					int h = trackImage.getHeight(null);
					int w = trackImage.getWidth(null);

					// make the slider as tall as the thumb but only if the thumb is taller then the track
					if (thumbImage.getHeight(null) > trackImage.getHeight(null)) {
						h = thumbImage.getHeight(null);
					}

					slider.setSize(w, h);

				} else {
					slider.setSize(trackImage.getWidth(null), trackImage
							.getHeight(null));
				}
			}

		} else if (trackStyle.equals(PAINT_STYLE)) {
			//create and render the track image buffers
			trackImage = ImageUtils.createComponentCompatibleImage(slider,
					slider.getWidth(), slider.getHeight(),
					Transparency.TRANSLUCENT);

			renderTrackImage(false);
			trackOverImage = ImageUtils.createComponentCompatibleImage(slider,
					slider.getWidth(), slider.getHeight(),
					Transparency.TRANSLUCENT);

			renderTrackImage(true);
		}

		// set thumb size
		thumbSize.width = thumbImage.getWidth(null);
		thumbSize.height = thumbImage.getHeight(null);
		thumbRect.width = thumbSize.width;
		thumbRect.height = thumbSize.height;

		// calc track widths/heights and real size of slider
		trackRect.width = trackImage.getWidth(null) - thumbRect.width;
		trackRect.height = trackImage.getHeight(null) - thumbRect.height;

		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			trackRect.x = thumbRect.width / 2;
			trackRect.y = 0;
		} else {
			trackRect.y = thumbRect.height / 2;
			trackRect.x = 0;
		}

		// Pins the slider to the size set above so layout cannot resize it away from its images.
		slider.setMinimumSize(slider.getSize());
		slider.setMaximumSize(slider.getSize());
		slider.setPreferredSize(slider.getSize());
	}

	public abstract void renderTrackImage(boolean over);

	protected boolean isOverThumb(Point p) {
		return thumbRect.contains(p);
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
		paintTrack(g);
		paintThumb(g);
	}

	@Override
	public void paintTrack(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// paint track
		if (!hovered) {
			g.drawImage(trackImage, 0, 0, null);
		} else {
			g.drawImage(trackOverImage, 0, 0, null);
		}

		if (trackOnImage != null) {
			paintTrackOn(g2);
		}
	}

	/**
	 * Draws the track-on image through a clip that shows how far the value reaches, using scaled
	 * values for a DecimalSlider and raw ints otherwise.
	 */
	public void paintTrackOn(Graphics2D g2) {
		int h = trackOnImage.getHeight(null);
		int w = trackOnImage.getWidth(null);

		DecimalSlider ds = null;

		if (slider instanceof DecimalSlider) {
			ds = (DecimalSlider) slider;
		}

		double maxvalue = 0;
		if (ds != null) {
			maxvalue = ds.getMaximumValue();

		} else {
			maxvalue = slider.getMaximum();
		}

		double minvalue = 0;
		if (ds != null) {
			minvalue = ds.getMinimumValue();

		} else {
			minvalue = slider.getMinimum();
		}

		double value = 0;
		if (ds != null) {
			value = ds.getScaledValue();

		} else {
			value = slider.getValue();
		}

		// Bipolar fill, from the middle outward, when the range spans zero or centre mode is on;
		// in centre mode on a non-negative range the value is first shifted by half the maximum,
		// e.g. 8 in 0..10 becomes 3.
		if (((minvalue < 0) && (maxvalue > 0)) || (centerMode == MODE_ONE)) {
			if ((centerMode == MODE_ONE) && (minvalue >= 0) && (maxvalue >= 0)) {
				value = value - (maxvalue / 2);
			}

			if (slider.getOrientation() == JSlider.VERTICAL) {
				int offset = (int) ((value * (double) h / 2) / maxvalue);

				if (offset >= 0) {
					g2.clipRect(0, (h / 2) - offset, w, offset);

				} else {
					g2.clipRect(0, h / 2, w, Math.abs(offset));
				}

			} else {
				// Example: range -10..10, value 5, width 100 gives halfRange 10 and offset 25,
				// clipping x 50 to 75; range 0..10 in centre mode with value 8 gives halfRange 5
				// and offset 30.
				double halfRange = (minvalue >= 0) ? maxvalue / 2 : maxvalue;
				int offset = (int) ((value * (double) w / 2) / halfRange);

				if (offset >= 0) {
					g2.clipRect(w / 2, 0, offset, h);

				} else {
					g2.clipRect((w / 2) + offset, 0, Math.abs(offset), h);
				}
			}

		} else {
			if (slider.getOrientation() == JSlider.VERTICAL) {
				// One-sided fill: vertical grows up from the bottom; horizontal shows from offset
				// to the right edge, e.g. value 25 in 0..100 at width 200 clips from x 50.
				int offset = (int) ((value * (double) h) / (maxvalue - minvalue));

				g2.clipRect(0, h - offset, w, offset);

			} else {
				int offset = (int) ((value * (double) w) / (double) (maxvalue - minvalue));

				g2.clipRect(offset, 0, w, h);
			}
		}

		g2.drawImage(trackOnImage, 0, 0, null);
		// clipRect narrows the shared Graphics in place, so the clip is reset to the image bounds
		// before the thumb is painted.
		g2.setClip(0, 0, w, h);
	}

	@Override
	public void paintFocus(Graphics g) {
		paintThumb(g);
	}

	@Override
	public void paintThumb(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		Image im = thumbImage;

		if (hovered) {
			im = thumbFocusImage;
		}

		// The thumb is centred across the track and on the value's position along it, shifted one
		// pixel back.
		if (slider.getOrientation() == JSlider.VERTICAL) {
			g2.drawImage(im, (trackImage.getWidth(null) / 2)
					- (im.getWidth(null) / 2), yPositionForValue(slider
					.getValue())
					- (im.getHeight(null) / 2) - 1, null);
		} else {
			int y = (trackImage.getHeight(null) / 2) - (im.getHeight(null) / 2);
			g2.drawImage(im, xPositionForValue(slider.getValue())
					- (im.getWidth(null) / 2) - 1, y, null);
		}
	}
}
