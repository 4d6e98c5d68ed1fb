/*
 * Keeps the general slot panel's active state in step with its pane: expanding the pane enables
 * and refreshes the panel, and collapsing it disables the panel.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GeneralPaneListener
implements PropertyChangeListener
{
    GeneralPaneListener(SamplebankSidebar samplebankSidebar) {
        this.owner = samplebankSidebar;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        boolean flag;
        // Events with a null new value, and events for properties other than "collapsed", are
        // ignored.
        if (propertychangeevent.getNewValue() == null) {
            return;
        }
        if (!propertychangeevent.getPropertyName().equals("collapsed")) {
            return;
        }
        // The flag is true only when collapsed became FALSE, that is, when the pane was opened.
        flag = propertychangeevent.getNewValue().equals(Boolean.FALSE);
        owner.generalPanel.setActive(flag);
        if (flag)
            owner.generalPanel.refresh();
    }

    final SamplebankSidebar owner;
}
