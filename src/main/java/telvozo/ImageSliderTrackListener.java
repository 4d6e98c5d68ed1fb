package telvozo;

import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Mouse handling for ImageSliderUI: dragging keeps the grab point under the cursor, a shift-click
 * undoes a track jump, and double or non-left clicks re-centre wheel sliders.
 */
public class ImageSliderTrackListener extends BasicSliderUI.TrackListener {
	protected transient int dragOffset;
	protected transient int savedHorizontalValue;
	protected transient int savedVerticalValue;
	final ImageSliderUI sliderUi;

	public ImageSliderTrackListener(ImageSliderUI sui) {
		sui.super();
		sliderUi = sui;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (!sliderUi.slider.isEnabled()) {
			return;
		}

		if (e.getClickCount() < 2) {
			if (SwingUtilities.isLeftMouseButton(e)) {
				// A shift-release puts back the value saved when the press jumped along the track.
				if (e.isShiftDown()) {
					// restore the old value
					if (sliderUi.slider.getOrientation() == SwingConstants.HORIZONTAL) {
						sliderUi.slider.setValue(savedHorizontalValue);

					} else {
						sliderUi.slider.setValue(savedVerticalValue);
					}

				} else {
					// A release on the track jumps there; a release on the thumb keeps the value
					// the drag set.
					if (!sliderUi.isOverThumb(e.getPoint())) {
						if (sliderUi.slider.getOrientation() == SwingConstants.HORIZONTAL) {
							sliderUi.slider.setValue(sliderUi
									.valueForXPosition(e.getX()));

						} else {
							sliderUi.slider.setValue(sliderUi
									.valueForYPosition(e.getY()));
						}
					}
				}
			} else {
				if (sliderUi.slider instanceof WheelSlider) {
					((WheelSlider) sliderUi.slider).setValueCenter();
				}
			}

			sliderUi.slider.repaint();
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		sliderUi.hovered = true;
		sliderUi.slider.repaint();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		sliderUi.hovered = false;
		sliderUi.slider.repaint();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// A double click without shift re-centres a wheel slider instead of moving it.
		if ((e.getClickCount() >= 2) && !e.isShiftDown()) {
			if (sliderUi.slider instanceof WheelSlider) {
				((WheelSlider) sliderUi.slider).setValueCenter();
			}
		} else if (SwingUtilities.isLeftMouseButton(e)) {
			if (sliderUi.isOverThumb(e.getPoint())) {
				if (sliderUi.slider.getOrientation() == SwingConstants.HORIZONTAL) {
					// Remember how far off the thumb centre the press was, so a drag does not snap
					// the centre to the cursor.
					dragOffset = e.getX()
							- (int) sliderUi.thumbRect.getCenterX();
				} else {
					dragOffset = e.getY()
							- (int) sliderUi.thumbRect.getCenterY();
				}
			} else {
				// A press on the track saves the old value for a later shift undo, then jumps the
				// thumb.
				dragOffset = 0;
				if (sliderUi.slider.getOrientation() == SwingConstants.HORIZONTAL) {
					savedHorizontalValue = sliderUi.slider.getValue();
					sliderUi.slider.setValue(sliderUi.valueForXPosition(e
							.getX()));
				} else {
					savedVerticalValue = sliderUi.slider.getValue();
					sliderUi.slider.setValue(sliderUi.valueForYPosition(e
							.getY()));
				}

			}
		}
	}

	@Override
	public boolean shouldScroll(int direction) {
		return true;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (!sliderUi.slider.isEnabled()) {
			return;
		}

		// The adjusting flag is set on each drag and is not cleared when the mouse is released.
		sliderUi.slider.setValueIsAdjusting(true);
		if (sliderUi.slider.getOrientation() == SwingConstants.HORIZONTAL) {
			sliderUi.slider.setValue(sliderUi.valueForXPosition(e.getX()
					- dragOffset));
		} else {
			sliderUi.slider.setValue(sliderUi.valueForYPosition(e.getY()
					- dragOffset));
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {

	}

}
