/*
 * Serves table cells straight from the owner TableDemo's artists list rather than from
 * DefaultTableModel's own storage. Column 0 shows the row index, column 1 shows the row's selected
 * flag, and every other column shows the artist text.
 */
package telvozo;

import javax.swing.table.DefaultTableModel;

class ArtistTableModel extends DefaultTableModel {
    final TableDemo owner;

    ArtistTableModel(TableDemo tableDemo) {
        owner = tableDemo;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return rowIndex;
            case 1:
                return ((ArtistRow) owner.artists.get(rowIndex)).selected;
            default:
                return ((ArtistRow) owner.artists.get(rowIndex)).artist;
        }
    }

    @Override
    public int getRowCount() {
        // DefaultTableModel's constructor asks for the row count before owner is set.
        return owner == null ? 0 : owner.artists.size();
    }

    @Override
    public int getColumnCount() {
        // Ten columns are reported, so columns 2 through 9 all repeat the same artist text.
        return 10;
    }
}
