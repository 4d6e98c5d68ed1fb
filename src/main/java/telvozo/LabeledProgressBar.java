/*
 * Progress bar with a range of 0 to 10000, so a fraction maps at 0.01 % steps. For example, 37.5 %
 * is the value 3750.
 */
package telvozo;

import java.util.logging.Logger;

import javax.swing.JProgressBar;

public class LabeledProgressBar extends JProgressBar {

	protected Logger logger = Logger.getLogger(getClass().getName());
	protected String labelText;
	protected String suffixText;
	private String name;

	
	public LabeledProgressBar(String s) {
		name = s;
		setMinimum(0);
		setMaximum(10000);
	}
	

}
