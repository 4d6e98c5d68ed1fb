/*
 * Mouse handling for an ImageSliderUI slider. A left press off the thumb jumps the value to the
 * pointer. A drag moves the value while keeping the grab point under the pointer. Shift on release
 * restores the value from before the jump. Double presses and single non-left releases recentre a
 * WheelSlider, and enter and exit toggle the UI's hovered flag so it swaps to the hover images.
 */
package telvozo;

import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSliderUI;

public class ImageSliderTrackListener extends BasicSliderUI.TrackListener {
	protected transient int dragOffset;
	protected transient int savedHorizontalValue;
	protected transient int savedVerticalValue;
	final ImageSliderUI sliderUi;

	public ImageSliderTrackListener(ImageSliderUI sui) {
		// Superclass constructor call qualified with the enclosing UI instance, as TrackListener
		// is a non-static inner class of BasicSliderUI.
		sui.super();
		sliderUi = sui;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Cleared before the enabled check so a drag that ends on a disabled slider still stops
		// adjusting.
		sliderUi.getSlider().setValueIsAdjusting(false);
		if (!sliderUi.getSlider().isEnabled()) {
			return;
		}

		if (e.getClickCount() < 2) {
			if (SwingUtilities.isLeftMouseButton(e)) {
				// Shift-release undoes the jump made in mousePressed, using the value saved for
				// the slider's orientation.
				if (e.isShiftDown()) {
					// restore the old value
					if (sliderUi.getSlider().getOrientation() == SwingConstants.HORIZONTAL) {
						sliderUi.getSlider().setValue(savedHorizontalValue);

					} else {
						sliderUi.getSlider().setValue(savedVerticalValue);
					}

				} else {
					if (!sliderUi.isOverThumb(e.getPoint())) {
						if (sliderUi.getSlider().getOrientation() == SwingConstants.HORIZONTAL) {
							sliderUi.getSlider().setValue(sliderUi
									.valueForXPosition(e.getX()));

						} else {
							sliderUi.getSlider().setValue(sliderUi
									.valueForYPosition(e.getY()));
						}
					}
				}
			} else {
				// A single release of any non-left button recentres a WheelSlider; other sliders
				// only repaint.
				if (sliderUi.getSlider() instanceof WheelSlider) {
					((WheelSlider) sliderUi.getSlider()).setValueCenter();
				}
			}

			sliderUi.getSlider().repaint();
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		sliderUi.hovered = true;
		sliderUi.getSlider().repaint();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		sliderUi.hovered = false;
		sliderUi.getSlider().repaint();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (!sliderUi.getSlider().isEnabled()) {
			return;
		}

		if ((e.getClickCount() >= 2) && !e.isShiftDown()) {
			if (sliderUi.getSlider() instanceof WheelSlider) {
				((WheelSlider) sliderUi.getSlider()).setValueCenter();
			}
		} else if (SwingUtilities.isLeftMouseButton(e)) {
			if (sliderUi.isOverThumb(e.getPoint())) {
				if (sliderUi.getSlider().getOrientation() == SwingConstants.HORIZONTAL) {
					// Distance from the thumb centre to the press point. For example, a press at x
					// 105 with the centre at 100 gives 5, so a later drag to x 125 sets the value
					// for 120 and the thumb does not jump.
					dragOffset = e.getX()
							- (int) sliderUi.getThumbRect().getCenterX();
				} else {
					dragOffset = e.getY()
							- (int) sliderUi.getThumbRect().getCenterY();
				}
			} else {
				// A press off the thumb jumps straight to the pointer and drags from there with no
				// offset.
				dragOffset = 0;
				if (sliderUi.getSlider().getOrientation() == SwingConstants.HORIZONTAL) {
					savedHorizontalValue = sliderUi.getSlider().getValue();
					sliderUi.getSlider().setValue(sliderUi.valueForXPosition(e
							.getX()));
				} else {
					savedVerticalValue = sliderUi.getSlider().getValue();
					sliderUi.getSlider().setValue(sliderUi.valueForYPosition(e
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
		if (!sliderUi.getSlider().isEnabled()) {
			return;
		}

		// The adjusting flag is set on each drag and is cleared when the mouse is released.
		sliderUi.getSlider().setValueIsAdjusting(true);
		if (sliderUi.getSlider().getOrientation() == SwingConstants.HORIZONTAL) {
			sliderUi.getSlider().setValue(sliderUi.valueForXPosition(e.getX()
					- dragOffset));
		} else {
			sliderUi.getSlider().setValue(sliderUi.valueForYPosition(e.getY()
					- dragOffset));
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {

	}

}
