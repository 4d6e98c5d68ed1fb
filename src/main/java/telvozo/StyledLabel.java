/*
 * Each constructor defers to the matching JLabel constructor and then applies the fixed style. As
 * a result, left alignment replaces any horizontalAlignment argument passed in.
 */
package telvozo;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A label with a preset style.
 */
public class StyledLabel extends JLabel {

  public StyledLabel(String text, Icon icon, int horizontalAlignment) {
    super(text, icon, horizontalAlignment);
    applyDefaultStyle();
  }

  public StyledLabel(String text, int horizontalAlignment) {
    super(text, horizontalAlignment);
    applyDefaultStyle();
  }

  public StyledLabel(String text) {
    super(text);
    applyDefaultStyle();
  }

  public StyledLabel(Icon image, int horizontalAlignment) {
    super(image, horizontalAlignment);
    applyDefaultStyle();
  }

  public StyledLabel(Icon image) {
    super(image);
    applyDefaultStyle();
  }

  public StyledLabel() {
    super();
    applyDefaultStyle();
  }


  /**
   * Because each constructor calls this, an override in a subclass runs before that subclass's
   * fields are initialised. Opaque must be set for the background colour to be painted, and the
   * empty border insets the content by 10 pixels on the left.
   */
  protected void applyDefaultStyle() {
    setHorizontalAlignment(JLabel.LEFT);
    setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
    setOpaque(true);
    setBackground(new Color(153, 168, 189));
    setForeground(new Color(234, 238, 239));
  }

}
