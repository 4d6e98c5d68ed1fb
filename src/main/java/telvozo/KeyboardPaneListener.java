/*
 * Ties the keyboard shortcut panel to its pane's collapsed state: opening the pane enables and
 * refreshes the panel, and closing it disables the panel.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class KeyboardPaneListener
implements PropertyChangeListener
{
    KeyboardPaneListener(SamplebankSidebar samplebankSidebar) {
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
        // The flag is true only when the pane reports collapsed as FALSE.
        flag = propertychangeevent.getNewValue().equals(Boolean.FALSE);
        owner.keyboardPanel.setActive(flag);
        if (flag)
            owner.keyboardPanel.refresh();
    }

    final SamplebankSidebar owner;
}
