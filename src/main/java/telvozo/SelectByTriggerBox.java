/*
 * Header checkbox for select-by-trigger whose text colour is set to pure white again after every
 * look-and-feel update.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;

class SelectByTriggerBox extends SmallThemedLabel
{
    SelectByTriggerBox(SamplebankSidebar samplebankSidebar, String s) {
        super(s);
        this.owner = samplebankSidebar;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        setForeground(Theme.pureWhite);
    }

    final SamplebankSidebar owner;
}
