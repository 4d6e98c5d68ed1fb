/*
 * On any drop: runs the default handling, logs the event, accepts it as copy or move, then appends
 * a record with fixed values to the sortable table's model. The dropped data itself is not read.
 */
package telvozo;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;

class PersonDropTarget extends DropTarget {
    private final ColorTableDemo ctd;

    PersonDropTarget(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
        super.drop(dtde);
        System.out.println("dtde = " + dtde);
        dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

        // Requires the sortable table's model to be a SampleTableModel; anything else throws
        // ClassCastException.
        SampleTableModel model = (SampleTableModel) ctd.sortableTable.getModel();
        int row = 0;
        TrackRecord tr = new TrackRecord();
        tr.first = "Alex";
        tr.second = "31";
        tr.third = "Sam";
        model.addRecord(tr);

    }
}
