/*
 * Keeps positions in tenths: setMaximum and setValues multiply by ten before JScrollBar sees them,
 * and getScaledValue divides by ten.
 */
package telvozo;

import javax.swing.JScrollBar;

/**
 * ScaledScrollBar - class for scrollbars where needed resolution beyond single
 * integral units
 */
public class ScaledScrollBar extends JScrollBar
{

  public ScaledScrollBar() {
    super();
  }

  public ScaledScrollBar(int arg0) {
    super(arg0);
  }

  public ScaledScrollBar(int orientation, int value, int extent, int min, int max) {
    super(orientation);
    setValues(value, extent, min, max);
  }

  public void setMaximum(int newMax) {
    super.setMaximum(newMax * 10);
  }

  public void setValues(int newValue, int newExtent, int min, int max) {
    // Value 3, extent 1 and max 5 become 30, 10 and 50; min passes unchanged.
    super.setValues(newValue * 10, newExtent * 10, min, max * 10);
  }

  public double getScaledValue() {
    return (this.getValue() / 10.0);
  }

  public void setScaledValue(double arg0) {
    // The cast truncates toward zero: 2.37 becomes 23, which reads back as 2.3.
    super.setValue((int)(10.0 * arg0));
  }
}
