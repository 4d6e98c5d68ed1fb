/*
 * Writes the auto-update checkbox's current selection into the shared JSparkle2Preferences
 * singleton each time the box's item state changes.
 */
package com.solvato.jsparkle2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import telvozo.SkinnedCheckBox;

class AutoUpdateListener implements ItemListener
{
    final SkinnedCheckBox checkBox;
    final UpdateDialog dialog;

    AutoUpdateListener( final UpdateDialog dialog, final SkinnedCheckBox checkBox )
    {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    public void itemStateChanged( ItemEvent e )
    {
        // Reads isSelected() rather than the event's state, so the stored preference always
        // matches the box as it is now.
        JSparkle2Preferences.getInstance().setUpdateAutomatically( checkBox.isSelected() );
    }
}
