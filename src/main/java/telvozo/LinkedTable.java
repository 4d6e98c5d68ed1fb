package telvozo;

import javax.swing.JTable;

/**
 * Selection model that clears the other table's selection when a new interval is selected.
 *
 */
public class LinkedTable extends TableSelectionDelegate {

    /**
     * Constructor for two linked tables.
     *
     * @param master
     * @param slave
     */
    public LinkedTable(JTable master, JTable slave)
    {
        super(master, slave);
    }

    /**
     * This method will clear the selection from the slave table.
     *
     * @param start
     * @param end
     */
    @Override
    public void setSelectionInterval(int start, int end) {
        // The other table is cleared before selecting here, so at most one of the linked tables
        // holds a selection after this call.
        this.otherTable.clearSelection();

        super.setSelectionInterval(start, end);
    }
}
