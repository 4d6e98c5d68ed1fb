/*
 * Toggle button that keeps its owner and installs a fresh HUD button UI whenever its look is
 * refreshed.
 */
package telvozo;

import com.explodingpixels.macwidgets.plaf.HudButtonUI;

class HudToggleButton extends SkinnedToggleButton {

    final ChooserOwner outer;

    HudToggleButton(ChooserOwner owner, String t) {
        super(t);
        outer = owner;
    }

    @Override
    public void updateUI() {
        HudButtonUI u = new HudButtonUI();
        setUI(u);
    }
}
