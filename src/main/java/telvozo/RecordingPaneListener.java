/*
 * Activates the recording panel while its pane is expanded and deactivates it when the pane
 * collapses. Unlike the other pane listeners here, it never calls refresh.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RecordingPaneListener
implements PropertyChangeListener
{
    RecordingPaneListener(SamplebankSidebar samplebankSidebar) {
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
        flag = propertychangeevent.getNewValue().equals(Boolean.FALSE);
        owner.recordingPanel.setActive(flag);
    }

    final SamplebankSidebar owner;
}
