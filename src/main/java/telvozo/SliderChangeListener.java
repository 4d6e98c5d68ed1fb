/*
 * On every change, writes the slider's scaled value as text into the owner's label, so the label
 * follows the slider.
 */
package telvozo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {

	final DecimalSlider slider;
	final SliderDemo owner;

	SliderChangeListener ( SliderDemo owner, DecimalSlider slider ) {
		this.owner	= owner;
		this.slider	= slider;
	}

	public void stateChanged ( ChangeEvent evt ) {
		owner.label.setText( "" + slider.getScaledValue());
	}
}
