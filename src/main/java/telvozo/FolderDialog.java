/*
 * Asks the user for a folder and picks the chooser by platform each time showDialog runs. On macOS
 * it opens a PlatformFileChooser limited to directories and returns the file that chooser
 * recorded. Elsewhere it opens a JIDE FolderChooser as an open or save dialog, depending on mode.
 * The setters only change fields, so they take effect on the next showDialog call.
 */
package telvozo;

import com.jidesoft.swing.FolderChooser;
import com.solvato.util.HC_OS;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

public class FolderDialog {

    private Frame parent;

    private int mode;

    private String title;

    private String approveText;

    private File startDirectory;

    private boolean multiSelect;

    private boolean enabled = true;

    private boolean acceptAllFilter = true;

    public FolderDialog(Frame parent, int mode, String title, File startDirectory, boolean multiSelect) {
        // Uses "OK" as the approve button text.
        this(parent, mode, title, "OK", startDirectory, multiSelect);
    }

    public FolderDialog(Frame parent, int mode, String title, String approveText,
                        File startDirectory, boolean multiSelect) {
        this.parent = parent;
        this.mode = mode;
        this.title = title;
        this.approveText = approveText;
        this.startDirectory = startDirectory;
        this.multiSelect = multiSelect;
    }

    public File showDialog() {

        if (HC_OS.isMacOSX()) {
            // mode and multiSelect are not used on this branch: the chooser is built single-select
            // and always shown as an open dialog.
            PlatformFileChooser chooser = new PlatformFileChooser(parent, startDirectory, false, false);
            chooser.setDialogTitle(title);
            chooser.setApproveButtonText(approveText);
            chooser.setVisible(acceptAllFilter);

            chooser.setSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser.showOpenDialog();
            // Null when the user cancelled, because showOpenDialog then records no selection.
            return chooser.getSelectedFile();
        }
        else {
            // approveText is applied only on the macOS branch, not here.
            FolderChooser folderChooser = new FolderChooser();
            folderChooser.setDialogTitle(title);
            folderChooser.setCurrentDirectory(startDirectory);
            folderChooser.setMultiSelectionEnabled(multiSelect);
            folderChooser.setRecentListVisible(false);

            int selectMode = JFileChooser.DIRECTORIES_ONLY;

            int result = 0;

            // Only JFileChooser.SAVE_DIALOG gives a save dialog; any other mode value opens an
            // open dialog.
            if (mode == JFileChooser.SAVE_DIALOG) {
                result = folderChooser.showSaveDialog(parent);
            }
            else {
                result = folderChooser.showOpenDialog(parent);
            }
            if (result == JFileChooser.APPROVE_OPTION) {
                // getSelectedFolder yields a single File, so one folder comes back even with
                // multiSelect on.
                return folderChooser.getSelectedFolder();
            }
            else {
                return null;
            }
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setApproveText(String approveText) {
        this.approveText = approveText;
    }

    public void setAcceptAllFilter(boolean acceptAllFilter) {
        this.acceptAllFilter = acceptAllFilter;
    }
}
