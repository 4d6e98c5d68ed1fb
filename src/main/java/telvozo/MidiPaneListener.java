/*
 * Follows the MIDI pane's collapsed state. Opening the pane enables and refreshes the MIDI panel;
 * closing it disables the panel and also clears the panel's manual toggle.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class MidiPaneListener
implements PropertyChangeListener
{
    MidiPaneListener(SamplebankSidebar samplebankSidebar) {
        this.owner = samplebankSidebar;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        boolean flag;
        // Only events that carry a non-null value for "collapsed" are handled.
        if (propertychangeevent.getNewValue() == null) {
            return;
        }
        if (!propertychangeevent.getPropertyName().equals("collapsed")) {
            return;
        }
        flag = propertychangeevent.getNewValue().equals(Boolean.FALSE);
        owner.midiPanel.setActive(flag);
        if (flag) {
            owner.midiPanel.refresh();
        } else {
            // Collapsing unselects the manual toggle, just as hiding the whole sidebar does in
            // setVisible(false).
            owner.midiPanel.getManualToggle().setSelected(false);
        }
    }

    final SamplebankSidebar owner;
}
