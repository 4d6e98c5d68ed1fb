package telvozo;

import java.awt.Color;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

class HeaderLabel extends AntialiasedLabel
{
    HeaderLabel(MixRecordingPanel mixRecordingPanel, String s) {
        super(s);
        this.owner = mixRecordingPanel;
    }

    @Override
    public void updateUI() {
        // Styling is reapplied after super.updateUI() so a look-and-feel change does not reset it.
        super.updateUI();
        setHorizontalAlignment(SwingConstants.CENTER);
        setFont(UIManager.getFont("Label.font").deriveFont(10F));
        setForeground(Color.white);
    }

    final MixRecordingPanel owner;
}
