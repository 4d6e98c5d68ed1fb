/*
 * Action listener that disposes the dialog it was built with and then terminates the JVM with exit
 * status zero.
 */
package com.solvato.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogExitListener implements ActionListener {

    final JDialog dialog;

    DialogExitListener(JDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
        System.exit(0);
    }

}
