/*
 * Non-opaque SkinnedCheckBox: every constructor passes its arguments to the matching superclass
 * constructor and then calls setup, which only turns opacity off.
 */
package telvozo;

import javax.swing.Action;
import javax.swing.Icon;

public class TransparentButton extends SkinnedCheckBox {

    /**
     * Overrides the superclass setup; each constructor here calls it after super returns, so the
     * non-opaque setting is applied last.
     */
    @Override
    public void setup() {
        setOpaque(false);
    }

    public TransparentButton() {
        super();
        setup();
    }

    public TransparentButton(Icon icon) {
        super(icon);
        setup();
    }

    public TransparentButton(Action action) {
        super(action);
        setup();
    }

    public TransparentButton(String text) {
        super(text);
        setup();
    }

    public TransparentButton(String text, Icon icon) {
        super(text, icon);
        setup();
    }

    public TransparentButton(Icon icon, boolean selected) {
        super(icon, selected);
        setup();
    }

    public TransparentButton(String text, boolean selected) {
        super(text, selected);
        setup();
    }

    public TransparentButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        setup();
    }
}
