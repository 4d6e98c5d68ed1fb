package telvozo;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * Number spinner with typed accessors. Values set as int or double are stored in the number type
 * the model already holds.
 */
public class SpinnerField extends JSpinner {

	public SpinnerField() {
		super();
	}

	public SpinnerField(SpinnerModel model) {
		super(model);
	}

	public Number getNumber() {
		return (Number) getValue();
	}

	public int getIntValue() {
		return getNumber().intValue();
	}

	public Integer getIntegerValue() {
		return Integer.valueOf(getIntValue());
	}

	public double getDoubleValue() {
		return getNumber().doubleValue();
	}

	public void setValue(int value) {
		setNumber(Integer.valueOf(value));
	}

	public void setValue(double value) {
		setNumber(Double.valueOf(value));
	}

	private void setNumber(Number value) {
		if (getValue() instanceof Double) {
			setValue((Object) Double.valueOf(value.doubleValue()));
		} else {
			setValue((Object) Integer.valueOf(value.intValue()));
		}
	}

	public JFormattedTextField getTextField() {
		return ((JSpinner.DefaultEditor) getEditor()).getTextField();
	}
}
