package telvozo;

import javax.swing.JProgressBar;

/**
 * Horizontal bar that shows a value between a minimum and a maximum, or an indeterminate state.
 */
public class ValueSlider extends JProgressBar {

	public ValueSlider() {
		super();
	}

	public ValueSlider(int min, int max) {
		super(min, max);
	}
}
