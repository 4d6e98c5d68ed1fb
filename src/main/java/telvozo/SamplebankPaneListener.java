/*
 * Couples the sample bank settings panel to its pane: expanding the pane enables the panel and
 * reloads the current bank into it, and collapsing it disables the panel.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SamplebankPaneListener
implements PropertyChangeListener
{
    SamplebankPaneListener(SamplebankSidebar samplebankSidebar) {
        this.owner = samplebankSidebar;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        boolean flag;

        // Null new values, and properties other than "collapsed", are ignored.
        if (propertychangeevent.getNewValue() == null) {
            return;
        }
        if (!propertychangeevent.getPropertyName().equals("collapsed")) {
            return;
        }
        // The flag is true only when collapsed changed to FALSE, that is, when the pane opened.
        flag = propertychangeevent.getNewValue().equals(Boolean.FALSE);
        owner.samplebankPanel.setActive(flag);
        if (flag)
            owner.samplebankPanel.refresh();
    }

    final SamplebankSidebar owner;
}
