/*
 * Turns mouse wheel rotation into tick-sized steps on one WheelSlider: Shift picks major ticks,
 * otherwise minor ticks, and the slider's changeMousewheelDirection flag swaps which rotation sign
 * raises the value.
 */
package telvozo;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelHandler implements MouseWheelListener
{
  final WheelSlider slider;
  WheelHandler( WheelSlider slider ) {
    this.slider = slider;
  }
  public void mouseWheelMoved( MouseWheelEvent e ) {
    // A negative rotation means the wheel turned up, away from the user; zero takes the else
    // branch, like a positive rotation.
    int direction = e.getWheelRotation();
    if ( e.isShiftDown() ) {
      if ( direction < 0 ) {
        if ( slider.changeMousewheelDirection ) {
          slider.decreaseValueByMajorTickSpacing();
        } else {
          slider.increaseValueByMajorTickSpacing();
        }
      } else {
        if ( slider.changeMousewheelDirection ) {
          slider.increaseValueByMajorTickSpacing();
        } else {
          slider.decreaseValueByMajorTickSpacing();
        }
      }
    } else {
      if ( direction < 0 ) {
        if ( slider.changeMousewheelDirection ) {
          slider.decreaseValueByMinorTickSpacing();
        } else {
          slider.increaseValueByMinorTickSpacing();
        }
      } else {
        if ( slider.changeMousewheelDirection ) {
          slider.increaseValueByMinorTickSpacing();
        } else {
          slider.decreaseValueByMinorTickSpacing();
        }
      }
    }
  }
}
