/*
 * Moves the slider's scaled value by 0.1 per wheel notch, and the sign of the rotation sets the
 * direction: a rotation of -2 lowers 55.5 to about 55.3.
 */
package telvozo;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class SliderWheelListener2 implements MouseWheelListener {

	final DecimalSlider slider;
	final SliderDemo owner;

	SliderWheelListener2 ( SliderDemo owner, DecimalSlider slider ) {
		this.owner	= owner;
		this.slider	= slider;
	}

	public void mouseWheelMoved ( MouseWheelEvent evt ) {
		double inc = 0.1;

		slider.setScaledValue( slider.getScaledValue() + evt.getWheelRotation()*inc);
	}
}
