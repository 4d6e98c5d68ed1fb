package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SecondaryToggleListener
implements ItemListener
{
    SecondaryToggleListener(MixRecordingPanel mixRecordingPanel) {
        this.owner = mixRecordingPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        // Switching the toggle on shows the on icon and asks for an output directory.
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            this.owner.setupToggle.setIcon(this.owner.setupOnIcon);
            this.owner.chooseOutputDirectory();
        }
        else if (itemEvent.getStateChange() == ItemEvent.DESELECTED) {
            // Only the icon is reset, the chosen directory stays.
            this.owner.setupToggle.setIcon(this.owner.setupOffIcon);
        }
    }

    final MixRecordingPanel owner;
}
