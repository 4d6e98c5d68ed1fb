/*
 * Closes the other panes of a TaskPaneGroup when one ExclusiveTaskPane announces it is about to
 * expand.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TaskPaneExpandListener implements PropertyChangeListener {

    final TaskPaneGroup group;

    TaskPaneExpandListener(TaskPaneGroup group) {
        this.group = group;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals(ExclusiveTaskPane.BEFORE_EXPAND_PROPERTY)) {
            // Only a true value from an ExclusiveTaskPane counts, which is what
            // setCollapsed(false) sends.
            if ((Boolean) evt.getNewValue() && (evt.getSource() instanceof ExclusiveTaskPane)) {
                ExclusiveTaskPane source = (ExclusiveTaskPane) evt.getSource();
                group.collapseOthers(source);
            }
        }
    }
}
