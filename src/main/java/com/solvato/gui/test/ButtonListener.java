/*
 * Forwards every button action to the owning GlassLayer's onButtonPressed, ignoring the event's
 * contents.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonListener implements ActionListener
{
    final GlassLayer outer;

    ButtonListener(GlassLayer glassLayer)
        {
        outer = glassLayer;
        }

    public void actionPerformed(ActionEvent e)
        {
        outer.onButtonPressed();
        }
}
