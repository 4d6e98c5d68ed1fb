/*
 * Calls SaveLoadDemo.load on every action; SaveLoadDemo.main must have created the store first.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadListener implements ActionListener
{
    public void actionPerformed(ActionEvent e)
        {
        SaveLoadDemo.load();
        }
}
