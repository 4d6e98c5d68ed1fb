/*
 * On a column width change, marks the striped viewport's grid lines as stale and repaints it;
 * other column properties are ignored.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ColumnWidthListener implements PropertyChangeListener {
    final StripedViewport viewport;

    ColumnWidthListener(StripedViewport vw){
        viewport = vw;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName().equals("width")) {
            viewport.gridDirty = true;
            viewport.repaint();
        }
    }
}
