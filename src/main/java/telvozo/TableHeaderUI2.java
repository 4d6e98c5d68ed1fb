package telvozo;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;

/**
 * Header UI that repaints the stripes below a striped table when its columns change.
 */
class TableHeaderUI2 extends BasicTableHeaderUI {

    /** The header this UI is installed on, read by StripedTableListener. */
    JTableHeader header;

    private StripedTableListener stripedListener;

    @Override
    public void installUI(JComponent c) {
        header = (JTableHeader) c;
        super.installUI(c);
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        stripedListener = new StripedTableListener(this);
        header.getColumnModel().addColumnModelListener(stripedListener);
    }

    @Override
    protected void uninstallListeners() {
        header.getColumnModel().removeColumnModelListener(stripedListener);
        super.uninstallListeners();
    }
}
