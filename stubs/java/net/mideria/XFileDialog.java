package net.mideria;

import java.awt.FileDialog;
import java.awt.Frame;

/**
 * Stand-in for a Windows-only native file dialog library (not available here): a plain AWT
 * open dialog with the called members. c() shows it and returns the chosen file's path (null if
 * cancelled); a() returns the folder of the last choice.
 */
public class XFileDialog {

    private final FileDialog dialog;

    public XFileDialog(Frame owner) {
        dialog = new FileDialog(owner, "", FileDialog.LOAD);
    }

    public void initWithWindowTitle(String title) {
        dialog.setTitle(title);
    }

    public void setFilename(String name) {
        dialog.setFile(name);
    }

    public String c() {
        dialog.setVisible(true);
        if (dialog.getFile() == null) {
            return null;
        }
        return new java.io.File(dialog.getDirectory(), dialog.getFile()).getPath();
    }

    public String a() {
        return dialog.getDirectory();
    }
}
