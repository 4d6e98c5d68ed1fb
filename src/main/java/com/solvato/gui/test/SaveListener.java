/*
 * Calls SaveLoadDemo.save on every action; needs the store created by SaveLoadDemo.main.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveListener implements ActionListener
{
    public void actionPerformed(ActionEvent e)
        {
        SaveLoadDemo.save();
        }
}
