/*
 * A SwingX table that reinstalls TableHeaderUI2 on its header after every UI update, so
 * look-and-feel changes keep that header.
 */
package telvozo;

import org.jdesktop.swingx.JXTable;

class CustomHeaderTable extends JXTable {

    private final ColorTableDemo ctd;

    CustomHeaderTable(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        getTableHeader().setUI(new TableHeaderUI2());
    }
}
