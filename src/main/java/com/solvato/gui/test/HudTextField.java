/*
 * Search field whose look is chosen per platform on every updateUI call: on macOS it installs the
 * HUD text field UI, elsewhere the superclass's own.
 */
package com.solvato.gui.test;

import com.explodingpixels.macwidgets.plaf.HudTextFieldUI;
import com.solvato.util.HC_OS;

import telvozo.SearchField2;

class HudTextField extends SearchField2
{
    final SearchPanel outer;

    HudTextField(SearchPanel searchPanel)
        {
        outer = searchPanel;
        }

    @Override
    public void updateUI()
        {
        if (HC_OS.isMacOSX())
            setUI(new HudTextFieldUI());
        else
            super.updateUI();

        }
}
