/*
 * An action that removes the demo table's selected rows each time it fires.
 */
package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DemoAction extends AbstractAction {
    private final ColorTableDemo ctd;

    DemoAction(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    public void actionPerformed(ActionEvent e) {
        ctd.table.removeSelectedRows();
    }
}
