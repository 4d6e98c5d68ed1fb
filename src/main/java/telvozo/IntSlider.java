package telvozo;

/**
 * IntSlider - Extension of JSlider providing (Horizontal|Vertical) Slider
 * widget support with mousewheel support for left, -- (-) and right, ++
 * (scrollUp)
 * 
 * 
 * Dependencies: WheelSlider
 */
public class IntSlider extends WheelSlider
{

  protected int scale = 10;

  /**
   * <p>
   * Empty Constructor
   * </p>
   */
  public IntSlider() {
    super(); // installs the mousewheel listener in WheelSlider
  }

  public IntSlider( int orientation ) {
    super( orientation );
  }

  /**
   * <p>
   * Constructor
   * </p>
   * 
   * @param min
   * @param max
   * @param currentValue
   */
  public IntSlider( int min, int max, int currentValue ) {
    super( min, max, currentValue );
  }

  /**
   * <p>
   * Returns number of values from minimum to maximum inclusive
   * </p>
   * 
   * @return
   */
  public int getRange() {
    return getMaximum() - getMinimum() + 1;
  }

  /**
   * <p>
   * Increments internal value by argument int amount
   * </p>
   * 
   * @param increment
   */
  public void increaseValue( int increment ) {
    // Multiplying by scale and dividing again cancels out, so this is getValue() + increment,
    // apart from int overflow.
    setValue( ( ( getValue() * scale ) + ( increment * scale ) ) / scale );
  }

  /**
   * <p>
   * Increments internal value by size of major tick
   * </p>
   */
  public void increaseValueByMajorTickSpacing() {
    // JSlider's model clamps the result, so stepping past a bound stops at that bound.
    setValue( getValue() + getMajorTickSpacing() );
  }

  /**
   * <p>
   * Increments internal value by size of minor tick
   * </p>
   */
  public void increaseValueByMinorTickSpacing() {
    setValue( getValue() + getMinorTickSpacing() );
  }

  /**
   * <p>
   * Decrements internal value by size of minor tick
   * </p>
   */
  public void decreaseValueByMinorTickSpacing() {
    setValue( getValue() - getMinorTickSpacing() );
  }

  /**
   * <p>
   * Decrements internal value by size of major tick
   * </p>
   */
  public void decreaseValueByMajorTickSpacing() {
    setValue( getValue() - getMajorTickSpacing() );
  }

  /**
   * <p>
   * Resets value to center of range for this slider
   * </p>
   */
  public void setValueCenter() {
    setValue( getCenterValue() );
  }

  public int getCenterValue() {
    // Minimum plus half the inclusive count: 0..10 gives 5, 10..20 gives 15.
    return getMinimum() + getRange() / 2;
  }

}
