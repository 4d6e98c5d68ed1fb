/*
 * Action listener for a hyperlink that, on click, reads the link's action command as a file path
 * and passes that File to DesktopHelper.revealFile.
 */
package com.solvato.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.jdesktop.swingx.JXHyperlink;

import telvozo.DesktopHelper;

final class OpenFileListener implements ActionListener {

    final JXHyperlink label;

    OpenFileListener(JXHyperlink label) {
        this.label = label;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // No action command is ever set explicitly, so AbstractButton falls back to the link text,
        // which XercesJarChecker sets to the file's absolute path.
        String filePath = label.getActionCommand();

        DesktopHelper.revealFile(new File(filePath));
    }

}
