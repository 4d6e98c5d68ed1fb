package telvozo;

import java.awt.event.MouseWheelListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

/**
 * WheelSlider - Base JSlider for classes adding mousewheel support for left, --
 * (-) and right, ++ (scrollUp) movement Also adds support for change in logical
 * direction of higher up and higher down
 * 
 * Dependencies: WheelHandler
 * 
 */

public abstract class WheelSlider extends JSlider
{

  protected MouseWheelListener wheelListener;
  protected boolean            changeMousewheelDirection = false;
  /**
   * This flag stays set until it is next assigned, so a later user change still reads as system
   * driven unless it is cleared.
   */
  protected boolean            systemDrivenValueChange   = false;

  /**
   * <p>
   * Constructor for SubClasses, installs the mousewheel listener
   * </p>
   */
  protected WheelSlider() {
    // Only the no-argument constructor installs the wheel listener; the other constructors give a
    // slider that ignores the mouse wheel.
    wheelListener = new WheelHandler( this );
    addMouseWheelListener( wheelListener );
  }

  /**
   * <p>
   * Increments internal value by size of major tick, doing so, updates change
   * listeners
   * </p>
   */
  public abstract void increaseValueByMajorTickSpacing();

  /**
   * <p>
   * Decrements internal value by size of major tick, doing so, updates change
   * listeners
   * </p>
   */
  public abstract void decreaseValueByMajorTickSpacing();

  /**
   * <p>
   * Increments internal value by size of minor tick, doing so, updates change
   * listeners
   * </p>
   */
  public abstract void increaseValueByMinorTickSpacing();

  /**
   * <p>
   * Decrements internal value by size of minor tick, doing so, updates change
   * listeners
   * </p>
   */
  public abstract void decreaseValueByMinorTickSpacing();

  /**
   * <p>
   * Constructor
   * </p>
   * 
   * @param orientation
   */
  protected WheelSlider( int orientation ) {
    super( orientation );
  }

  /**
   * <p>
   * Constructor
   * </p>
   * 
   * @param brm
   */
  protected WheelSlider( BoundedRangeModel brm ) {
    super( brm );
  }

  /**
   * <p>
   * Constructor
   * </p>
   * 
   * @param min
   * @param max
   */
  protected WheelSlider( int min, int max ) {
    super( min, max );
  }

  /**
   * <p>
   * Constructor
   * </p>
   * 
   * @param min
   * @param max
   * @param value
   */
  protected WheelSlider( int min, int max, int value ) {
    super( min, max, value );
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
  protected WheelSlider( int orientation, int min, int max, int value ) {
    super( orientation, min, max, value );
  }

  /**
   * <p>
   * Retrieves true if the mousewheel direction inverted
   * </p>
   * 
   * @return
   */
  public boolean isChangeMousewheelDirection() {
    return changeMousewheelDirection;
  }

  public void setChangeMousewheelDirection( boolean state ) {
    changeMousewheelDirection = state;
  }

  /**
   * <p>
   * Retrieve true if the slider is a system driven value change
   * </p>
   * 
   * @return
   */
  public boolean isSystemDrivenValueChange() {
    return systemDrivenValueChange;
  }

  /**
   * <p>
   * Set to true if the slider is a system driven value change
   * </p>
   * 
   * @param flipped
   */
  public void setSystemDrivenValueChange( boolean flipped ) {
    systemDrivenValueChange = flipped;
  }

  /**
   * <p>
   * Returns number of possible valid values for this slider
   * </p>
   * 
   * @return
   */
  public abstract int getRange();

  public void setValue( int newValue, boolean systemDriven ) {
    // The flag is set before the value changes so that change listeners fired by super.setValue
    // already see it.
    systemDrivenValueChange = systemDriven;
    super.setValue( newValue );
  }

  public abstract void setValueCenter();
}
