/*
 * A searchable table whose setDefaultSortRowSorter presets a sorter to sort ascending by column 0,
 * then by column 1, and installs it.
 */
package telvozo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;

class SortedTable extends SearchableTable {
    private final ColorTableDemo ctd;

    SortedTable(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    public void setDefaultSortRowSorter(RowSorter sorter) {
        // A model with fewer than three columns returns early, and the sorter is not installed at
        // all.
        if (getModel().getColumnCount() < 3) return;
        System.out.println("setRowSorter: sorter = " + sorter);

        List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>();
        keys.add(new RowSorter.SortKey(0, SortOrder.ASCENDING));
        keys.add(new RowSorter.SortKey(1, SortOrder.ASCENDING));
        // A null sorter skips the keys but still reaches setRowSorter, which removes any current
        // sorter.
        if (sorter != null) {
            sorter.setSortKeys(keys);
        }
        super.setRowSorter(sorter);
    }
}
