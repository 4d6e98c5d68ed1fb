/*
 * Implements FileChooser on top of a single AWT FileDialog, which the four-argument constructor
 * creates with a starting directory and a load or save mode. The show methods make the dialog
 * visible, which blocks until the user closes it. They then build a File from the dialog's
 * directory and file name, or return null when the user cancels. Filters are installed on the
 * dialog as an ExtensionFilenameFilter, and the first extension of the first filter serves as the
 * default extension.
 */
package telvozo;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

public class AwtFileChooser implements FileChooser {

    private FileDialog dialog;

    private boolean saveMode;

    private boolean allowMulti;

    private FileNameExtensionFilter[] filters;

    /**
     * Leaves dialog null, and showOpenDialog, showSaveDialog, setDialogTitle, setFileFilters and
     * setSelectedFileName all dereference it.
     */
    public AwtFileChooser() {
    }

    public AwtFileChooser(Window parent, File dir, boolean save, boolean multi) {
        this.saveMode = save;
        this.allowMulti = multi;
        // FileDialog is given a Frame owner here; any other Window, such as a Dialog, becomes a
        // null owner.
        dialog = new FileDialog(parent instanceof Frame ? (Frame)parent : null);

        if (dir != null) {
            dialog.setDirectory(dir.getAbsolutePath());
        }

        if (save) {
            dialog.setMode(FileDialog.SAVE);
        }
        else {
            dialog.setMode(FileDialog.LOAD);
        }
    }

    public File getDirectory() {
        return null;
    }

    public void setVisible(boolean vis) {

    }

    public File[] showOpenDialog() {
        dialog.setVisible(true);
        // getFile is null when the dialog was cancelled; otherwise the result holds exactly one
        // file.
        if (dialog.getFile() != null) {
            File file = new File(dialog.getDirectory(), dialog.getFile());
            File[] files = new File[]{file};
            if (files.length == 0) {
                return null;
            }
            else {
                return files;
            }
        }
        else {
            return null;
        }
    }

    public File showSaveDialog() {
        dialog.setVisible(true);
        String file = dialog.getFile();
        if (file == null) {
            return null;
        }
        else {
            return new File(dialog.getDirectory(), file);
        }
    }

    public void setDialogTitle(String title) {
        dialog.setTitle(title);
    }

    @Deprecated
    public void setFilters(ExtensionFilterSpec... filterSpecs) {

    }

    public void setFileFilters(FileNameExtensionFilter... filters) {
        this.filters = filters;
        ExtensionFilenameFilter fnf = new ExtensionFilenameFilter(this, filters);
        dialog.setFilenameFilter(fnf);
    }

    public boolean isAcceptAllFilterUsed() {
        return false;
    }

    public void setAcceptAllFilterUsed(boolean setting) {

    }

    public Object getNativeComponent() {
        return null;
    }

    public void setSelectionMode(int fileSelectionMode) {

    }

    public void setApproveButtonText(String buttonLabel) {

    }

    public void setApproveButtonToolTip(String buttonToolTip) {

    }

    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {

    }

    public String getDefaultExtension() {
        // Each check guards the next, so a null or empty filter array, or a first filter without
        // extensions, yields null; only the first filter is consulted.
        if (filters != null && filters.length > 0
                && filters[0].getExtensions() != null && filters[0].getExtensions().length > 0) {
            return filters[0].getExtensions()[0];
        }
        return null;
    }

    public void setSelectedFileName(String fileName) {
        dialog.setFile(fileName);
    }
}
