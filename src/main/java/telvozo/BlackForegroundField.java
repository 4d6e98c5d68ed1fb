/*
 * A search field whose foreground is pinned to black: whatever color setForeground receives is
 * replaced by black.
 */
package telvozo;

import java.awt.Color;

class BlackForegroundField extends SearchField2 {
    private final ColorTableDemo ctd;

    BlackForegroundField(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    @Override
    public void setForeground(Color fg) {
        super.setForeground(Color.black);
    }
}
