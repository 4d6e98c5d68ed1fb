package telvozo;

/**
 * DecimalSlider - General Purpose decimal value slider input widget
 * (Horizontal|Vertical) Widget (JSlider) (with mousewheel, arrow key) support
 * 
 */
public class DecimalSlider extends WheelSlider
{

  protected double minorTick;
  protected double majorTick;
  protected int    scale = 10;

  /**
   * <p>
   * Empty constructor
   * </p>
   */
  public DecimalSlider() {
  }

  /**
   * <p>
   * Constructor with orientation and scale exponent
   * </p>
   * 
   * @param orientation
   * @param scaleExponent
   */
  public DecimalSlider( int orientation, int scaleExponent ) {
    super( orientation );
    setScaleExponent( scaleExponent );
  }

  /**
   * <p>
   * method sets the scaling exponent - by default it is one
   * </p>
   * 
   * @param exponent
   */
  public void setScaleExponent( int exponent ) {
    // The exponent becomes a power of ten: 1 gives 10, 2 gives 100. Large exponents overflow int.
    scale = (int)Math.pow( 10.0, exponent );
  }

  /**
   * <p>
   * Constructor
   * </p>
   * 
   * @param min
   * @param max
   */
  public DecimalSlider( double min, double max ) {
    this( min, max, 1 );
  }

  /**
   * <p>
   * Constructor allowing for construction with specified scale exponent
   * </p>
   * 
   * @param min
   * @param max
   * @param scaleExponent
   */
  public DecimalSlider( double min, double max, int scaleExponent ) {
    // The scale must be set before the bounds, because the bounds are multiplied by it.
    setScaleExponent( scaleExponent );
    // the slider's own bounds are integers in scaled units
    setMinimumValue( min );
    setMaximumValue( max );
  }

  /**
   * <p>
   * Method sets minimum value
   * </p>
   * 
   * @param min
   */
  public void setMinimumValue( double min ) {
    // min 1.25 at scale 10 is stored as 13, so bounds are rounded to the scale's precision.
    super.setMinimum( (int)Math.round( min * scale ) );
  }

  /**
   * <p>
   * Method for setting maximum value
   * </p>
   * 
   * @param max
   */
  public void setMaximumValue( double max ) {
    super.setMaximum( (int)Math.round( max * scale ) );
  }

  /**
   * <p>
   * Constructor which also allows setting of value
   * </p>
   * 
   * @param min
   * @param max
   * @param value
   */
  public DecimalSlider( double min, double max, double value ) {
    this( min, max );
    setScaledValue( value );
  }

  /**
   * <p>
   * set scaled value, but also notes whether the value change was system driven
   * </p>
   * 
   * @param value
   * @param systemDrivenChange
   */
  public void setValueSystemDriven( double value, boolean systemDrivenChange ) {
    setSystemDrivenValueChange( systemDrivenChange );
    setScaledValue( value );
  }

  public void setScaledValue( double value ) {
    // At scale 10, a value of 2.34 is stored as 23 and reads back as 2.3.
    super.setValue( (int)Math.round( value * scale ) );
  }

  /**
   * <p>
   * Constructor
   * </p>
   * 
   * @param orientation
   * @param min
   * @param max
   * @param value
   */
  public DecimalSlider( int orientation, double min, double max, double value ) {
    this( min, max, value );
    // Orientation is applied after the value, once the range exists.
    setOrientation( orientation );
  }

  /**
   * <p>
   * getter for major tick
   * </p>
   * 
   * @return
   */
  public double getMajorTick() {
    return majorTick;
  }

  /**
   * <p>
   * getter for minor tick
   * </p>
   * 
   * @return
   */
  public double getMinorTick() {
    return minorTick;
  }

  /**
   * <p>
   * Method decreases value by one major tick interval
   * </p>
   */
  public void decreaseValueByMajorTickSpacing() {
    adjustValue( -1.0 * getMajorTick() );
  }

  /**
   * <p>
   * Decrements internal value by on minor tick interval
   * </p>
   */
  public void decreaseValueByMinorTickSpacing() {
    adjustValue( -1.0 * getMinorTick() );
  }

  /**
   * <p>
   * Returns number of scaled units from minimum to maximum inclusive
   * </p>
   */
  public int getRange() {
    return getMaximum() - getMinimum() + 1;
  }

  public double getSpan() {
    double span = getMaximumValue() - getMinimumValue();
    if ( getMinimumValue() < 0 ) {
      // When the minimum is negative, one is added: -5..5 gives 11, while 0..10 gives 10.
      span++;
    }
    return span;
  }

  public double getMaximumValue() {
    return (double)super.getMaximum() / scale;
  }

  public double getMinimumValue() {
    return (double)super.getMinimum() / scale;
  }

  /**
   * <p>
   * Method increases value by one major tick interval
   * </p>
   */

  public void increaseValueByMajorTickSpacing() {
    adjustValue( getMajorTick() );
  }

  public void adjustValue( double amount ) {
    // Scaling up and back down cancels out, so this is the current value plus amount;
    // setScaledValue then rounds to the scale.
    setScaledValue( ( ( getScaledValue() * scale ) + ( amount * scale ) ) / scale );
  }

  public void subtractValue( double amount ) {
    setScaledValue( ( ( getScaledValue() * scale ) - ( amount * scale ) ) / scale );
  }

  public double getScaledValue() {
    return (double)getValue() / scale;
  }

  public double getScaledMinimum() {
    return (double)getMinimum() / scale;
  }

  public double getScaledMaximum() {
    return (double)getMaximum() / scale;
  }

  public void increaseValueByMinorTickSpacing() {
    adjustValue( getMinorTick() );
  } 

  public void setMajorTick( double majorTick ) {
    this.majorTick = majorTick;
    // Spacing is converted to whole internal units: at scale 10, 2.7 gives 27, which is 2.7
    // displayed units.
    setMajorTickSpacing( (int)Math.round( majorTick * scale ) );
  }

  public void setMaximum( int maximum ) {
    // These int overloads take display units and scale them; super.setMaximum takes raw units.
    super.setMaximum( maximum * scale );
  }

  public void setMinimum( int minimum ) {
    super.setMinimum( minimum * scale );
  }

  public void setMinorTick( double tick ) {
    minorTick = tick;
    setMinorTickSpacing( (int)Math.round( tick * scale ) );
  }

  public double getHalfSpan() {
    return getSpan() / 2;
  }

  public void setValueCenter() {
    // The value is the midpoint between the minimum and the maximum: 10..20 gives 15.
    setScaledValue( ( getMinimumValue() + getMaximumValue() ) / 2 );
  }

}
