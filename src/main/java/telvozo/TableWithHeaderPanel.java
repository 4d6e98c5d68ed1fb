/*
 * Panel stacking one table's header above a second table in a one-column MigLayout grid with no
 * insets or gaps, both stretched to full width.
 */
package telvozo;

import javax.swing.JPanel;
import javax.swing.JTable;

import net.miginfocom.swing.MigLayout;

class TableWithHeaderPanel extends JPanel {
    final TableComponent owner;

    TableWithHeaderPanel(TableComponent st, JTable hd, JTable tbl){
        super();
        owner = st;
        headerSource = hd;
        dataTable = tbl;

        this.setLayout(
                new MigLayout("insets 0 0 0 0,gap 0 0 0, fill", "[]", "[][]"));

        // Adding the header here removes it from any container it was already in, because Swing
        // allows each component only one parent.
        this.add(headerSource.getTableHeader(), "cell 0 0, growx");
        this.add(dataTable, "cell 0 1, growx");
    }

    private JTable headerSource;
    private JTable dataTable;

}
