/*
 * IntSlider built with a gap value, then made non-opaque with a white foreground by applyColors.
 */
package telvozo;

import java.awt.Color;

public class TransparentWhiteLabel extends IntSlider {

    public TransparentWhiteLabel(int gap) {
        super(gap);
        applyColors();
    }

    public void applyColors() {
        setOpaque(false);
        setForeground(Color.white);
    }
}
