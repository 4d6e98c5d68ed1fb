/*
 * Forwards each action event to SearchPanel.onDebug, which prints the HUD search field's text and
 * then clears it.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DebugListener implements ActionListener
{
    final SearchPanel outer;

    DebugListener(SearchPanel searchPanel)
        {
        outer = searchPanel;
        }

    public void actionPerformed(ActionEvent e)
        {
        outer.onDebug();
        }
}
