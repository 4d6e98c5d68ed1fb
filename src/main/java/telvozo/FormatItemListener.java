/*
 * Runs RecordingSetupPanel.saveSettings on every item event from the format combo; one selection
 * change fires both a deselect and a select event.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FormatItemListener implements ItemListener {
    final RecordingSetupPanel panel;

    FormatItemListener(RecordingSetupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        panel.saveSettings();
    }
}
