package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PlaybackToggleListener
implements ItemListener
{
    PlaybackToggleListener(MixRecordingPanel mixRecordingPanel) {
        this.owner = mixRecordingPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        // The toggle switched on, so the icon becomes the stop icon and recording is prepared.
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            this.owner.recordToggle.setIcon(this.owner.stopIcon);
            this.owner.prepareRecording();
        }
        else if (itemEvent.getStateChange() == ItemEvent.DESELECTED) {
            // Restore the record icon and go back to monitoring.
            this.owner.recordToggle.setIcon(this.owner.recordIcon);
            this.owner.setMonitoring(true);
        }
    }

    final MixRecordingPanel owner;
}
