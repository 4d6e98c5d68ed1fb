/*
 * Action that hides the ChooserCombo it was built with each time it is performed; nothing in it
 * shows the combo again.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import telvozo.ChooserCombo;

class HideAction extends AbstractAction
{
    final ChooserCombo button;
    final RadioGroupTest outer;

    HideAction(RadioGroupTest rto, ChooserCombo b)
        {
        outer = rto;
        button = b;
        }

    public void actionPerformed(ActionEvent e)
        {
        button.setVisible(false);
        }
}
