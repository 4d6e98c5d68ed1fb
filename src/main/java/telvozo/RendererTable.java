/*
 * Splits one table's data across two tables: this one gets a PartialTableModel built with true and
 * the split index, the base table one built with false. Both share one column model and header,
 * and each gets a selection model tied to the other table.
 */
package telvozo;

import javax.swing.JTable;

import org.jdesktop.swingx.JXTable;

class RendererTable extends JXTable {
    final TableComponent owner;

    RendererTable(TableComponent st, JTable t, int splitIndex){
        super();
        owner = st;
        baseTable = t;
        PartialTableModel pt1m = new PartialTableModel(baseTable, true, splitIndex);
        PartialTableModel pt2m = new PartialTableModel(baseTable, false, splitIndex);

        setModel(pt1m);
        baseTable.setModel(pt2m);
        // Set after setModel, so the columns created for the new model are replaced by the base
        // table's own columns.
        setColumnModel(baseTable.getColumnModel());
        setTableHeader(baseTable.getTableHeader());
        setSelectionModel(new TableSelectionDelegate(baseTable, this));
        LinkedTable linkedSelection = new LinkedTable(baseTable, this);
        baseTable.setSelectionModel(linkedSelection);
    }

    private JTable baseTable;

}
