/*
 * Builds a close button on MultiFireButton using icons loaded from classpath resources. The
 * pressed icon reuses the normal one and the disabled-selected icon reuses the disabled one.
 */
package telvozo;

import javax.swing.ImageIcon;

public class CloseButton extends MultiFireButton {
  public CloseButton(){
    super();

    this.setIcon(new ImageIcon(
        getClass().getResource("/com/solvato/gui/res/pics/icon-close.png")));
    this.setDisabledIcon(new ImageIcon(
        getClass().getResource("/com/solvato/gui/res/pics/icon-close-disabled.png")));
    this.setDisabledSelectedIcon(this.getDisabledIcon());
    this.setPressedIcon(this.getIcon());

    setIsSkinnedButton();

  }
}
