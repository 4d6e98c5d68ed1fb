package telvozo;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Compound border that can also be created without inside and outside border.
 */
public class LayeredBorder extends CompoundBorder {

    /**
     * Creates a compound border with null outside and inside border.
     */
    public LayeredBorder() {
    }

    /**
     * Same as the border super constructor.
     *
     * @param outside the outer border object
     * @param inside  the inside border object
     */
    public LayeredBorder(final Border outside, final Border inside) {
        // Either border may be null, as with the no-argument constructor.
        super(outside, inside);
    }
}
