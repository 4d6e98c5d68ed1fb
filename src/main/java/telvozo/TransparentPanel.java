/*
 * AntialiasedLabel made non-opaque: each constructor calls makeTransparent after the superclass
 * constructor.
 */
package telvozo;

public class TransparentPanel extends AntialiasedLabel {

    public TransparentPanel() {
        makeTransparent();
    }

    public void makeTransparent() {
        setOpaque(false);
    }

    public TransparentPanel(String text) {
        super(text);
        makeTransparent();
    }
}
