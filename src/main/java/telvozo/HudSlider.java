/*
 * Integer slider for the recording panel whose tooltip shows its current value. It uses the HUD
 * slider look on Mac OS X and the default look on other systems.
 */
package telvozo;

import com.explodingpixels.macwidgets.plaf.HudSliderUI;
import com.solvato.util.HC_OS;

class HudSlider extends IntSlider
{
    HudSlider(MixRecordingPanel mixRecordingPanel) {
        super();
        this.owner = mixRecordingPanel;
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    @Override
    public String getToolTipText() {
        return String.valueOf(this.getValue());
    }

    @Override
    public void updateUI() {
        // The UI is chosen again on every updateUI call, so a look-and-feel change keeps the HUD
        // look on Mac OS X.
        if (HC_OS.isMacOSX())
            setUI(new HudSliderUI(this));
        else
            super.updateUI();
    }

    final MixRecordingPanel owner;
}
