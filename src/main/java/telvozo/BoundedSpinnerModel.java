/*
 * Spinner number model whose primitive constructors raise a start value below the minimum up to
 * it. For example, value 2 with min 5 starts at 5.
 */
package telvozo;

import javax.swing.SpinnerNumberModel;

public class BoundedSpinnerModel extends SpinnerNumberModel
{
    public BoundedSpinnerModel()
    {
    }

    public BoundedSpinnerModel(Number ivalue, Comparable minimum, Comparable maximum, Number stepSize)
    {
        super(ivalue, minimum, maximum, stepSize);
    }

    public BoundedSpinnerModel(double value, double min, double max, double stepSize)
    {
        if (value < min)
            value = min;
        // Bounds and step are set before the value, so the value is applied last.
        setMinimum(min);
        setMaximum(max);
        setStepSize(stepSize);
        setValue(value);
    }

    public BoundedSpinnerModel(int value, int min, int max, int stepSize)
    {
        if (value < min)
            value = min;
        setMinimum(min);
        setMaximum(max);
        setStepSize(stepSize);
        setValue(value);
    }
}
